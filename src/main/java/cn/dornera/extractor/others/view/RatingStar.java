/*
 * Builds its five stars in code, not from a layout. A tap first recolours the stars through select
 * and then notifies the listener, if one is set.
 */
package cn.dornera.extractor.others.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.dornera.extractor.R;

/**
 * A row of five stars. A tap on a star lights it and the stars before it, then tells the listener
 * its position (0 to 4).
 */
public class RatingStar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private OnStarClickListener onStarClickListener;

    public RatingStar(Context context) {
        this(context, null);
    }

    public RatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 36 dp in pixels, so on a screen of density 2.0 each star is 72 px square.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied to a final local so that each star's click handler keeps its own index.
            final int position = i;
            ImageView star = new ImageView(context);
            star.setImageResource(R.drawable.ic_star_gray);
            star.setColorFilter(ContextCompat.getColor(context, R.color.star_off));
            star.setOnClickListener(v -> {
                select(position);
                if (onStarClickListener != null) {
                    onStarClickListener.onStarClick(position);
                }
            });
            addView(star, new LayoutParams(size, size));
        }
    }

    /** Lights the stars up to and including position. */
    public void select(int position) {
        // Recolours every child: a position of -1 turns all stars off, and 4 or more lights all
        // five.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setColorFilter(ContextCompat.getColor(getContext(),
                    i <= position ? R.color.star_on : R.color.star_off));
        }
    }

    /**
     * May be null, in which case taps only recolour the stars.
     */
    public void setOnStarClickListener(OnStarClickListener listener) {
        this.onStarClickListener = listener;
    }

    public interface OnStarClickListener {
        void onStarClick(int position);
    }
}
