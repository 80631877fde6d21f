/*
 * Shows short messages as system toasts when the app's notifications are enabled, and otherwise
 * hands them to MessageSink.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import cn.dornera.extractor.base.Application;

import message.MessageSink;

public class ToastUtils {
    public static NotificationManagerCompat notificationManager = NotificationManagerCompat.from(Application.getContext());

    /**
     * Read once when the class loads, so a later change to the notification setting takes effect
     * only after the process restarts.
     */
    public static boolean notificationsEnabled = notificationManager.areNotificationsEnabled();

    public static void showToast(Context context, String msg) {
        if (notificationsEnabled) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // system toasts may be hidden when notifications are off
            MessageSink.showMessage(msg);
        }
    }
}
