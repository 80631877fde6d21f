package cn.dornera.extractor.activity.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.notify.NotificationHelper;
import cn.dornera.extractor.R;

/**
 * The battery monitor's notification (id 1000, the service's foreground notification): battery
 * level and temperature, with the time left, or the time to full while charging.
 */
public class NotificationBattery {
    public static NotificationBattery instance;
    public final Context context;
    public String title;
    public String text = "";

    public NotificationBattery(Context context) {
        this.context = context;
        title = context.getString(R.string.app_name);
    }

    public static NotificationBattery getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationBattery(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Temperature in tenths of a degree Celsius; hours and minutes are the time to full while
     * charging, else the time left.
     */
    public void updateNotify(int level, int temperature, int hours, int minutes, boolean charging) {
        title = context.getString(R.string.battery_notify_title, level,
                NotificationHelper.formatTemperature(context, temperature));
        text = context.getString(charging ? R.string.battery_notify_time_full
                : R.string.battery_notify_time_left, hours, minutes);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1000, build());
    }

    public Notification build() {
        NotificationHelper.createChannel(context);
        return new NotificationCompat.Builder(context, "notification_channel_id")
                .setSmallIcon(R.drawable.ic_battery_notification_normal)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }
}
