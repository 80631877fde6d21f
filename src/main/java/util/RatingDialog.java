/*
 * Builds a titleless dialog from the rating layout and lets callers set its message, the two
 * buttons and a star-tap listener through chained setters before show. Each button first dismisses
 * the dialog and then runs its listener, so a listener finds the dialog already closed; a null
 * listener only closes it. The static dismiss lets a caller close a dialog it may never have
 * created.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.dornera.extractor.R;
import cn.dornera.extractor.others.view.RatingStar;

/**
 * The rating dialog: a message, five stars and two buttons. A button closes the dialog, then runs
 * its listener.
 */
public class RatingDialog {

    private final Dialog dialog;
    private final TextView message;
    private final TextView positive;
    private final TextView negative;
    private final RatingStar ratingStar;

    private RatingDialog(Activity activity) {
        dialog = new Dialog(activity);
        // The window feature must be requested before setContentView, because Android refuses to
        // change window features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating);
        message = dialog.findViewById(R.id.tv_rating_message);
        positive = dialog.findViewById(R.id.tv_rating_positive);
        negative = dialog.findViewById(R.id.tv_rating_negative);
        // The views are looked up only after setContentView, since before it the dialog has no
        // content to search.
        ratingStar = dialog.findViewById(R.id.rating_star);
    }

    public static RatingDialog create(Activity activity) {
        return new RatingDialog(activity);
    }

    /** Closes the dialog; null is allowed. */
    public static void dismiss(RatingDialog ratingDialog) {
        if (ratingDialog != null) {
            ratingDialog.dialog.dismiss();
        }
    }

    public RatingDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public RatingDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positive, text, listener);
    }

    public RatingDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(negative, text, listener);
    }

    private RatingDialog setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public RatingDialog setOnStarSelectedListener(RatingStar.OnStarClickListener listener) {
        // The listener goes straight to the RatingStar view; this class neither reads nor stores
        // the chosen star.
        ratingStar.setOnStarClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
