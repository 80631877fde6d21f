/*
 * Schedules and cancels exact wake-up broadcasts to AlarmReceiver. scheduleAlarm builds an intent
 * with a fixed action and a boolean extra named by the caller. It wraps that intent in an
 * immutable broadcast PendingIntent whose request code comes from getRequestCode, cancels any
 * matching alarm, then sets a new one timeMillis from now. cancelAlarm rebuilds the same
 * PendingIntent without the extra, which PendingIntent matching ignores, and cancels it.
 */
package app.util2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.AlarmManagerCompat;

import cn.dornera.extractor.receiver.AlarmReceiver;

import java.util.Calendar;

public class AlarmScheduler {
    /**
     * 通用的定时闹钟设置方法
     *
     * @param context    上下文
     * @param actionName 广播 Extra 名称
     * @param timeMillis 从当前时间起延迟的毫秒数
     */
    public static void scheduleAlarm(Context context, String actionName, int timeMillis) {
        getTriggerTime(timeMillis);

        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("com.app.action.alarmmanager");
        intent.putExtra(actionName, Boolean.TRUE);

        // Distinct request codes keep alarms for different action names from replacing each other,
        // since their intents are otherwise equal.
        int requestCode = getRequestCode(actionName);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // 取消已有的相同 PendingIntent 的闹钟
        alarmManager.cancel(pendingIntent);

        // 设置新的闹钟
        AlarmManagerCompat.setExactAndAllowWhileIdle(
                alarmManager,
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + timeMillis,
                pendingIntent
        );
    }

    /**
     * 获取唯一的 requestCode，用于区分不同类型闹钟
     */
    public static int getRequestCode(String actionName) {
        // Every unrecognised name shares code 1000, so such alarms overwrite one another.
        if (actionName.equals("action_repeat_service")) {
            return 1001;
        } else if (actionName.equals("action_check_devic_status")) {
            return 1002;
        } else {
            return 1000; // 默认值
        }
    }

    /**
     * 根据 HHmm 形式的时间计算下一次触发时间，已过则顺延一天
     */
    public static Calendar getTriggerTime(int hourMinute) {
        Calendar trigger = Calendar.getInstance();

        // Example: 730 splits into hour 7 and minute 30; 2359 splits into 23 and 59.
        int hour = hourMinute / 100;
        int minute = hourMinute % 100;

        trigger.set(Calendar.HOUR_OF_DAY, hour);
        trigger.set(Calendar.MINUTE, minute);
        trigger.set(Calendar.SECOND, 0);

        // If 07:30 today has already passed, the trigger moves to 07:30 tomorrow; milliseconds
        // keep the current time's value.
        if (trigger.getTimeInMillis() < System.currentTimeMillis()) {
            trigger.add(Calendar.DATE, 1);
        }
        return trigger;
    }

    /**
     * 取消定时闹钟
     */
    public static void cancelAlarm(Context context, String actionName) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("com.app.action.alarmmanager");
        int requestCode = getRequestCode(actionName);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
