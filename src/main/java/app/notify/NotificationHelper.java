/*
 * Builds and posts custom-layout notifications that prompt the user to optimize, save battery,
 * boost or cool the phone, each opening its activity when tapped. Every show method follows one
 * path: an intent wrapped in a PendingIntent, a RemoteViews layout filled with strings, and a
 * builder tied to the shared channel through createChannel where channels are supported. It then
 * posts under a fixed id and schedules a delayed cancel of that id. formatTemperature supplies the
 * temperature text for the cool-down title. Each method uses its own id, so different prompts can
 * show together, while a repeat of the same prompt replaces the earlier one.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import cn.dornera.extractor.R;
import cn.dornera.extractor.activity.BatterySaverActivity;
import cn.dornera.extractor.activity.HomeOptimizeActivity;
import cn.dornera.extractor.activity.PhoneBoostActivity;
import cn.dornera.extractor.activity.PhoneCoolActivity;

import app.util2.NotificationSettings;
import app.util2.PowerEventHandler;

public class NotificationHelper {
    /**
     * Removes a posted notification by id; the show methods below post under ids 2, 4, 5, 6 and 7.
     */
    public static void cancel(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    /**
     * Creates the channel all these notifications and the battery notification post to; creating
     * it again changes nothing.
     */
    public static void createChannel(Context context) {
        // NotificationChannel is created only where supportsChannels reports support; elsewhere
        // nothing is registered, and the show methods skip setChannelId as well.
        if (PowerEventHandler.supportsChannels()) {
            // This id must match the string every show method passes to setChannelId, or those
            // notifications target a channel that was never created.
            NotificationChannel channel = new NotificationChannel("notification_channel_id",
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    /**
     * 温度以十分之一摄氏度为单位，按设置格式化为摄氏或华氏
     */
    public static String formatTemperature(Context context, int temperatureTenths) {
        // The unit setting is looked up on every call rather than kept here, so a changed
        // preference shows up on the next formatted value.
        NotificationSettings settings = NotificationSettings.getInstance(context);
        if (!settings.isCelsius()) {
            // Tenths become degrees, then Celsius becomes Fahrenheit: 350 gives 35.0, then
            // 35.0*9/5+32 = 95.0.
            float fahrenheit = (((float) temperatureTenths / 10.0f) * 9.0f / 5.0f) + 32.0f;
            // Multiplying by 100, taking the ceiling and dividing by 100 rounds upward to
            // hundredths before Double.toString, so 95.0 becomes "95.0" followed by the Fahrenheit
            // suffix string.
            return Double.toString(Math.ceil(fahrenheit * 100.0f) / 100.0d)
                    + context.getString(R.string.fahrenheit);
        }
        // The Celsius path skips the conversion: 350 tenths gives 35.0, which is rounded up to
        // hundredths the same way and followed by the Celsius suffix.
        return Double.toString(Math.ceil(((float) temperatureTenths / 10.0f) * 100.0f) / 100.0d)
                + context.getString(R.string.celsius);
    }


    /**
     * 发送快速优化建议
     */
    public static void showHomeOptimizeNotification(Context context) {
        try {
            Intent intent = new Intent(context, HomeOptimizeActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the activity start when the given context is not itself
            // an activity, for example a service or receiver.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_CANCEL_CURRENT: an earlier pending intent for the same activity with request
            // code 0 is cancelled and replaced.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    "notification_channel_id")
                    .setSmallIcon(R.drawable.ic_battery_notification_normal).setOngoing(true)
                    .setVibrate(new long[]{0})
                    .setOnlyAlertOnce(true).setContentIntent(
                            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE)).setAutoCancel(true)
                    .setPriority(4).setCustomContentView(new RemoteViews(context.getPackageName(), R.layout.notification_battery_full));
            // The channel is created before build and notify, so the channel id the notification
            // carries refers to a channel that exists when it is posted.
            if (PowerEventHandler.supportsChannels()) {
                createChannel(context);
                builder.setChannelId("notification_channel_id");
            }
            Notification notification = builder.build();
            // Assigning rather than OR-ing replaces every flag the builder set, so the posted
            // notification carries only auto-cancel and insistent.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;

            final NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 6 belongs to this prompt alone, so posting it again replaces the previous one
            // instead of adding a second.
            notificationManager.notify(6, notification);
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a thread that has one. Otherwise the constructor throws after notify has already
            // run, and the catch below leaves the notification showing with no cancel scheduled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The prompt is withdrawn 6000 ms after posting; the other show methods wait
                    // 10000 ms.
                    notificationManager.cancel(6);
                }
            }, 6000);
        } catch (Exception e) {
            // Any exception while building or posting ends here and is not rethrown, so callers
            // cannot tell whether the notification appeared.
            Log.e("fff", "");
        }
    }


    /**
     * 低电量通知
     */
    public static void showLowBatteryNotification(Context context) {
        try {
            Intent intent = new Intent(context, BatterySaverActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This uses the same target activity and request code 0 as showLowPowerNotification,
            // together with FLAG_CANCEL_CURRENT. Whichever of the two posts later therefore
            // cancels the pending intent held by the earlier notification.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_low);
            switch (PowerEventHandler.randomChoice(2)) {
                case 0:
                    remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.low_battery));
                    break;
                default:
                    remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.low_battery));
                    break;
            }
            switch (PowerEventHandler.randomChoice(2)) {
                case 0:
                    remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.low_battery_des));
                    break;
                default:
                    remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.low_battery_des));
                    break;
            }

            remoteViews.setTextViewText(R.id.btnAction, context.getString(R.string.optimize));

            // This builder is created without a channel id; the channel comes only from
            // setChannelId below on platforms that support channels.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_battery_notification_low).setOngoing(true)
                    .setVibrate(new long[]{0})
                    .setOnlyAlertOnce(true).setContentIntent(pendingIntent).setAutoCancel(true)
                    .setPriority(4).setCustomContentView(remoteViews);
            if (PowerEventHandler.supportsChannels()) {
                createChannel(context);
                builder.setChannelId("notification_channel_id");
            }
            Notification notification = builder.build();
            // As in the other show methods, this replaces the builder's flags with just
            // auto-cancel and insistent.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
            final NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 7 keeps this prompt apart from the low-power prompt (id 4), although both open
            // BatterySaverActivity.
            notificationManager.notify(7, notification);
            // Cancels id 7 10000 ms later; this needs a Looper on the calling thread, as described
            // above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notificationManager.cancel(7);
                }
            }, 10000);
        } catch (Exception e) {
            // Failures are swallowed here, as in every show method.
            Log.e("fff", "");
        }
    }


    /**
     * 低电量省电通知
     */
    public static void showLowPowerNotification(Context context) {
        try {
            Intent intent = new Intent(context, BatterySaverActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This shares its request code and target with the low-battery prompt, so one cancels
            // the other's pending intent when posted.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_optimize);
            switch (PowerEventHandler.randomChoice(2)) {
                case 0:
                    remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.low_power_30));
                    break;
                default:
                    remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.low_power_30));
                    break;
            }
            switch (PowerEventHandler.randomChoice(2)) {
                case 0:
                    remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.low_battery_des));
                    break;
                default:
                    remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.low_battery_des));
                    break;
            }

            // The button label is picked separately on each post: case 0 shows the saving_now
            // string, and any other result shows the optimize string.
            switch (PowerEventHandler.randomChoice(2)) {
                case 0:
                    remoteViews.setTextViewText(R.id.btnAction, context.getString(R.string.saving_now));
                    break;
                default:
                    remoteViews.setTextViewText(R.id.btnAction, context.getString(R.string.optimize));
                    break;
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_battery_notification_low).setOngoing(true)
                    .setVibrate(new long[]{0})
                    .setOnlyAlertOnce(true).setContentIntent(pendingIntent).setAutoCancel(true)
                    .setPriority(4).setCustomContentView(remoteViews);
            if (PowerEventHandler.supportsChannels()) {
                createChannel(context);
                builder.setChannelId("notification_channel_id");
            }
            Notification notification = builder.build();
            // The builder's flags are replaced here as well, leaving only auto-cancel and
            // insistent.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
            final NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 4 separates this prompt from the low-battery one, so both can be visible at the
            // same time.
            notificationManager.notify(4, notification);
            // The cancel runs 10000 ms after posting on the calling thread's Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notificationManager.cancel(4);
                }
            }, 10000);
        } catch (Exception e) {
            Log.e("fff", "");
        }
    }


    /**
     * 通知手机加速
     */
    public static void showBoostNotification(Context context) {
        try {
            Intent intent = new Intent(context, PhoneBoostActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This is the only show method targeting PhoneBoostActivity, so its pending intent
            // does not collide with the others despite request code 0.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.boost_notification);

            // The title and the description come from separate randomChoice calls, so the variant
            // of one does not depend on the other.
            switch (PowerEventHandler.randomChoice(2)) {
                case 0:
                    remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.boost_title));
                    break;
                default:
                    remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.boost_title2));
                    break;
            }
            switch (PowerEventHandler.randomChoice(2)) {
                case 0:
                    remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.boost_des));
                    break;
                default:
                    remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.boost_des_2));
                    break;
            }
            remoteViews.setTextViewText(R.id.btnAction, context.getString(R.string.boost_action));
            // No channel is given at construction; setChannelId below adds it where channels are
            // supported.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher).setOngoing(true)
                    .setVibrate(new long[]{0})
                    .setOnlyAlertOnce(true).setContentIntent(pendingIntent).setAutoCancel(true)
                    .setPriority(4).setCustomContentView(remoteViews);
            if (PowerEventHandler.supportsChannels()) {
                createChannel(context);
                builder.setChannelId("notification_channel_id");
            }
            Notification notification = builder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
            final NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 2 is reserved for the boost prompt, and the delayed cancel below removes it after
            // 10000 ms.
            notificationManager.notify(2, notification);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notificationManager.cancel(2);
                }
            }, 10000);
        } catch (Exception e) {
            Log.e("fff", "");
        }
    }


    /**
     * 通知手机降温
     */
    public static void showCoolDownNotification(Context context) {
        try {
            Intent intent = new Intent(context, PhoneCoolActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_cool_down);

            // Case 0 appends the current battery temperature, which is passed to formatTemperature
            // as tenths of a degree; a reading of 350 shows as 35.0 plus the Celsius or Fahrenheit
            // suffix. Any other result uses the fixed title.
            switch (PowerEventHandler.randomChoice(2)) {
                case 0:
                    remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.cool_down_title_2) + " " + formatTemperature(context, PowerEventHandler.getBatteryTemperature(context)));
                    break;
                default:
                    remoteViews.setTextViewText(R.id.tvNotiTitle, context.getString(R.string.cool_down_title));
                    break;
            }
            remoteViews.setTextViewText(R.id.tvNotiTitleDes, context.getString(R.string.cool_down_des));
            remoteViews.setTextViewText(R.id.btnAction, context.getString(R.string.cool_down_button));
            // This prompt uses the power icon rather than the battery icons of the low-battery
            // prompts.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_power).setOngoing(true)
                    .setVibrate(new long[]{0})
                    .setOnlyAlertOnce(true).setContentIntent(pendingIntent).setAutoCancel(true)
                    .setPriority(4).setCustomContentView(remoteViews);
            if (PowerEventHandler.supportsChannels()) {
                createChannel(context);
                builder.setChannelId("notification_channel_id");
            }
            Notification notification = builder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
            final NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 5 lets the cool-down prompt coexist with the others; it is cancelled 10000 ms
            // later unless the catch is reached first.
            notificationManager.notify(5, notification);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notificationManager.cancel(5);
                }
            }, 10000);
        } catch (Exception e) {
            Log.e("fff", "");
        }
    }
}
