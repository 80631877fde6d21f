/*
 * Changes a RectF in place: rotateAround moves its center around a pivot without changing its
 * size, and scaleFromCenter resizes it about its center.
 */
package app.image;

import android.graphics.RectF;

/**
 * Classe di utilit√† per i RectF.
 */
public class RectUtils {

    public static void rotateAround(RectF src, float pivotX, float pivotY, float angle) {
        float cx = src.centerX();
        float cy = src.centerY();

        float a = (float) Math.sin(Math.toRadians(angle));
        float b = (float) Math.cos(Math.toRadians(angle));

        // Rotating the center (1, 0) by 90 degrees around (0, 0) gives nx 0 and ny 1.
        float nx = pivotX + (cx - pivotX) * b - (cy - pivotY) * a;
        float ny = pivotY + (cy - pivotY) * b + (cx - pivotX) * a;

        src.offset(nx - cx, ny - cy);
    }

    public static void scaleFromCenter(RectF src, float scale) {
        float w = src.width();
        float h = src.height();

        // Half of the size change goes to each side: width 10 at scale 2 moves left and right out
        // by 5 each.
        float deltaW = (scale * w - w) / 2.0f;
        float deltaH = (scale * h - h) / 2.0f;

        src.left -= deltaW;
        src.top -= deltaH;
        src.right += deltaW;
        src.bottom += deltaH;
    }
}
