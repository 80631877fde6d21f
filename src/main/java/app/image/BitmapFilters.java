/*
 * Produces recolored copies of a bitmap. Each method builds a ColorMatrix, copies the input into a
 * new mutable ARGB_8888 bitmap, and draws that copy onto itself through a ColorMatrixColorFilter.
 * The input bitmap is not drawn on.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class BitmapFilters {

    public static Bitmap applyFade(Bitmap bitmap, float scale) {
        // Identity on red, green and blue plus a constant offset of scale on each. For example,
        // scale 50 adds 50 to every color channel, capped at 255, while alpha keeps its value.
        float[] fadeMatrix =
            new float[]{1, 0, 0, 0, scale, 0, 1, 0, 0, scale, 0, 0, 1, 0, scale, 0, 0, 0, 1, 0};
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        cm.set(fadeMatrix);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);

        Paint paint = new Paint();
        paint.setColorFilter(filter);
        // SRC replaces each pixel of the copy with its filtered self instead of blending over it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        // The copy must be mutable for a Canvas to draw into it.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(result, 0, 0, paint);
        return result;
    }

    public static Bitmap applySaturation(Bitmap bitmap, float saturation) {
        ColorMatrix cm = new ColorMatrix();
        // A saturation of 0 gives grayscale, 1 leaves colors unchanged, and values above 1
        // strengthen them.
        cm.setSaturation(saturation);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);

        Paint paint = new Paint();
        paint.setColorFilter(filter);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(result, 0, 0, paint);
        return result;
    }
}
