package util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.dornera.extractor.R;

/**
 * An iOS-style confirm dialog: title, message, a negative and a positive button side by side.
 * A button closes the dialog, then runs its listener. The last dialog created is held until clearInstance.
 */
public class IosAlertDialog {

    private static IosAlertDialog instance;

    private final Dialog dialog;
    private final TextView title;
    private final TextView message;
    private final TextView positive;
    private final TextView negative;

    private IosAlertDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ios_alert);
        title = dialog.findViewById(R.id.tv_ios_alert_title);
        message = dialog.findViewById(R.id.tv_ios_alert_message);
        positive = dialog.findViewById(R.id.tv_ios_alert_positive);
        negative = dialog.findViewById(R.id.tv_ios_alert_negative);
    }

    public static IosAlertDialog create(Context context) {
        instance = new IosAlertDialog(context);
        return instance;
    }

    /** Closes the held dialog and holds the given one instead (null to hold none). */
    public static void clearInstance(IosAlertDialog dialog) {
        if (instance != null && instance != dialog) {
            instance.dialog.dismiss();
        }
        instance = dialog;
    }

    public IosAlertDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public IosAlertDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positive, text, listener);
    }

    public IosAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(negative, text, listener);
    }

    private IosAlertDialog setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
