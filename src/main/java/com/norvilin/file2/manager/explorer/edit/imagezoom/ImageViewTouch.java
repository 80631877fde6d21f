/*
 * Shows an image that starts fitted and can then be zoomed and panned. Every touch event goes to
 * both a scale detector and a gesture detector. The first pinch or drag copies the fitted image
 * matrix into zoom and switches the view to MATRIX mode, and later gestures post-multiply that
 * matrix. A double tap returns the view to FIT_CENTER, so the next gesture copies the fitted
 * matrix again.
 */
package com.norvilin.file2.manager.explorer.edit.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view, fitted at first, that the user zooms with two fingers (1x to 4x), pans with one
 * while zoomed and fits again with a double tap.
 */
public class ImageViewTouch extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix zoom = new Matrix();
    /**
     * Total zoom relative to the fitted picture, kept between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so that the new total stays in range. For example, at
                // scale 3.5 a pinch of 1.5 gives 5.25, which is capped to 4, so the factor is
                // 4/3.5, about 1.14; at scale 1 a pinch of 0.8 gives factor 1, which changes
                // nothing.
                float factor = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                // This must run before postScale, so the scaling is applied on top of the fitted
                // matrix.
                startZoom();
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x a drag is consumed without moving the image.
                if (scale > 1f) {
                    startZoom();
                    // The distances are the previous position minus the current one, so they are
                    // negated to move the image with the finger.
                    zoom.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(zoom);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = 1f;
                setScaleType(ScaleType.FIT_CENTER);
                return true;
            }
        });
    }

    /** Zooming starts from the fitted picture the view shows. */
    private void startZoom() {
        // The fitted matrix is copied only when leaving a non-matrix mode, so an ongoing zoom
        // keeps building on zoom.
        if (getScaleType() != ScaleType.MATRIX) {
            zoom.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the later events of a gesture coming to this view.
        return true;
    }
}
