package cn.dornera.extractor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.service.BatteryMonitorService;
import app.task.StatusCheckTask;
import app.util2.AlarmScheduler;
import app.util2.NotificationSettings;

/**
 * Receives AlarmScheduler's alarms (action "com.app.action.alarmmanager"): "action_repeat_service"
 * starts BatteryMonitorService again, "action_check_devic_status" runs the status check, as the
 * screen-off does, and schedules the next one 5 minutes on.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("action_repeat_service", false)) {
            ContextCompat.startForegroundService(context, new Intent(context, BatteryMonitorService.class));
        } else if (intent.getBooleanExtra("action_check_devic_status", false)) {
            if (NotificationSettings.getInstance(context).isEnabled()) {
                new StatusCheckTask(context).execute();
            }
            AlarmScheduler.scheduleAlarm(context, "action_check_devic_status", 300000);
        }
    }
}
