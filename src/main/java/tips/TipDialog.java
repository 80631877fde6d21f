/*
 * Builds a banner from a layout, fills its title and text through chained setters, and on show
 * lays it across the top of the activity's decor view. A tap or a 3-second delayed post removes it
 * again. Both paths go through hide, which does nothing once the banner is detached, so whichever
 * of the two comes second does no harm.
 */
package tips;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.dornera.extractor.R;

/**
 * A tip banner with a title and a text over the top of the screen, closed by a tap or after a
 * few seconds.
 */
public class TipDialog {

    /**
     * Time in milliseconds before the banner removes itself.
     */
    private static final long DURATION = 3000;

    private final Activity activity;
    private final View banner;
    private final TextView title;
    private final TextView text;

    private TipDialog(Activity activity) {
        this.activity = activity;
        // Inflated with no parent, so its width, height and gravity come only from the layout
        // params given in show.
        banner = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        title = banner.findViewById(R.id.tv_tip_title);
        text = banner.findViewById(R.id.tv_tip_text);
    }

    public static TipDialog create(Activity activity) {
        return new TipDialog(activity);
    }

    public TipDialog setTitle(String title) {
        this.title.setText(title);
        return this;
    }

    public TipDialog setTitle(int titleRes) {
        return setTitle(activity.getString(titleRes));
    }

    public TipDialog setText(String text) {
        this.text.setText(text);
        return this;
    }

    public TipDialog setText(int textRes) {
        return setText(activity.getString(textRes));
    }

    public TipDialog setTextRes(int textRes) {
        return setText(textRes);
    }

    public TipDialog setBackgroundColor(int color) {
        banner.setBackgroundColor(color);
        return this;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Call show once per shown banner, because Android rejects adding a view that still has a
        // parent.
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.setOnClickListener(v -> hide());
        banner.postDelayed(this::hide, DURATION);
    }

    private void hide() {
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
