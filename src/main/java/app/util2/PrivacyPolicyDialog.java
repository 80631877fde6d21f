/*
 * The title and both buttons are written to their views as soon as they are set. The content and
 * the two links are only stored, and are combined into one spanned text at each show, so those
 * setters must be called before show to take effect. The builder methods return the same object
 * for chaining. getInstance keeps returning that object, with its first activity, until
 * setInstance swaps it.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dornera.extractor.R;

/**
 * The first-run privacy consent dialog: a title, the content followed by the two link texts (the
 * user agreement and the privacy policy, each opening its document) and the agree and decline
 * buttons. One instance is kept for the activity that shows it; setInstance(null) drops it.
 */
public class PrivacyPolicyDialog {

    /**
     * Holds the Dialog built for the activity given to the first getInstance call.
     */
    private static PrivacyPolicyDialog instance;

    private final Dialog dialog;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView positiveView;
    private final TextView negativeView;
    /**
     * The empty defaults let show run when a setter was skipped: an empty link appends nothing and
     * gets a zero-length span.
     */
    private String content = "";
    private String agreementText = "";
    private String privacyText = "";
    private View.OnClickListener agreementListener;
    private View.OnClickListener privacyListener;

    private PrivacyPolicyDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_privacy_policy);
        titleView = dialog.findViewById(R.id.tv_privacy_title);
        contentView = dialog.findViewById(R.id.tv_privacy_content);
        positiveView = dialog.findViewById(R.id.tv_privacy_agree);
        negativeView = dialog.findViewById(R.id.tv_privacy_disagree);
        // Without LinkMovementMethod, taps on the ClickableSpans in the content never reach their
        // onClick.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static PrivacyPolicyDialog getInstance(Activity activity) {
        // The activity argument is ignored once an instance exists.
        if (instance == null) {
            instance = new PrivacyPolicyDialog(activity);
        }
        return instance;
    }

    public static void setInstance(PrivacyPolicyDialog dialog) {
        // Dismisses the old dialog when it is replaced, including by null; passing the current
        // instance keeps it showing.
        if (instance != null && instance != dialog) {
            instance.dialog.dismiss();
        }
        instance = dialog;
    }

    public PrivacyPolicyDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public PrivacyPolicyDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public PrivacyPolicyDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public PrivacyPolicyDialog setAgreementLink(String text, View.OnClickListener listener) {
        agreementText = text;
        agreementListener = listener;
        return this;
    }

    public PrivacyPolicyDialog setPrivacyLink(String text, View.OnClickListener listener) {
        privacyText = text;
        privacyListener = listener;
        return this;
    }

    public PrivacyPolicyDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positiveView, text, listener);
    }

    public PrivacyPolicyDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(negativeView, text, listener);
    }

    private PrivacyPolicyDialog setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        // Dismisses the dialog first, then runs the listener, which must not be null because it is
        // called without a check.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
        return this;
    }

    public void show() {
        // The text is rebuilt at each show, so content and links changed since the last show are
        // used. With content "Read ", agreement "Terms" and privacy "Policy", the spans cover 5 to
        // 10 and 10 to 16.
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        appendLink(text, agreementText, agreementListener);
        appendLink(text, privacyText, privacyListener);
        contentView.setText(text);
        dialog.show();
    }

    private static void appendLink(SpannableStringBuilder text, String link, View.OnClickListener listener) {
        int start = text.length();
        text.append(link);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A link without a listener still shows as a link, but a tap on it does nothing.
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
