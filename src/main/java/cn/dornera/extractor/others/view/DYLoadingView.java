/*
 * The animator sweeps fraction from 0 to 1 and back every 350 ms without end, and each update
 * redraws the view. The two dots then move along the same line in opposite directions.
 */
package cn.dornera.extractor.others.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Loading animation: two dots, one red and one blue, swap places over and over while it runs.
 */
public class DYLoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float fraction;

    public DYLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(350);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void start() {
        // Calling start while the animation runs does nothing, so the animation does not restart
        // from its beginning.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        animator.cancel();
        // Resetting fraction puts the dots back at their starting sides.
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the updates, which would otherwise keep invalidating a view that is no longer in a
        // window.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dot centres lie 3 radii apart. For a 120 by 40 view the radius is 20 and the centres are
        // at 30 and 90; at fraction 1 each dot has moved 60, into the other's place.
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f);
        float left = getWidth() / 2f - radius * 1.5f;
        float right = getWidth() / 2f + radius * 1.5f;
        float y = getHeight() / 2f;
        float shift = (right - left) * fraction;
        paint.setColor(Color.parseColor("#FF3B5C"));
        canvas.drawCircle(left + shift, y, radius, paint);
        paint.setColor(Color.parseColor("#2BC4FF"));
        canvas.drawCircle(right - shift, y, radius, paint);
    }
}
