/*
 * Static helpers that read the given context's display metrics to give the screen size in pixels
 * and to convert between dp and px, plus one that detaches a view from its parent.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Screen sizes, dp/px conversion and detaching a view. */
public class ScreenUtils {

    /**
     * Does nothing when the view is null or its parent is not a ViewGroup, so it is harmless to
     * call on a view that was never attached.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel for non-negative input: 10dp at
     * density 2.75 gives 27.5 + 0.5, which truncates to 28.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Rounds the same way in the other direction: 100px at density 2.75 gives 36.36 + 0.5, which
     * truncates to 36.
     */
    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
