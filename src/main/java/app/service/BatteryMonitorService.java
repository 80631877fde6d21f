/*
 * Runs as a sticky foreground service that shows a battery notification and reacts to screen and
 * notification-toggle broadcasts. onCreate registers screenReceiver and a BatteryStatusReceiver
 * and schedules the device-status alarm. When the screen turns off, a StatusCheckTask starts if
 * notifications are enabled and the alarm is cancelled. When the screen turns on, the power state
 * is stored and the alarm is scheduled again. Removing the task and destroying the service both
 * schedule an "action_repeat_service" alarm, and onDestroy releases both receivers and the running
 * task.
 */
package app.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import cn.dornera.extractor.activity.notification.NotificationBattery;
import cn.dornera.extractor.receiver.BatteryStatusReceiver;

import app.task.StatusCheckTask;

import app.util2.AlarmScheduler;
import app.util2.NotificationSettings;
import app.util2.PowerEventHandler;

public class BatteryMonitorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients interact only through start commands and broadcasts.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so the battery notification goes up at once.
        startForeground(1000, NotificationBattery.getInstance(this).build());
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    /**
     * Set on each screen-off broadcast when notifications are enabled, and cleared by
     * cancelStatusTask.
     */
    public StatusCheckTask statusTask;

    public BatteryStatusReceiver batteryReceiver;

    /**
     * Removes the foreground state together with its notification, then also cancels the given id;
     * any exception is logged and swallowed.
     */
    public void cancelNotification(int id) {
        try {
            stopForeground(true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(id);
        }catch(Exception ex) {
            Log.e("fff", "");
        }
    }

    public void cancelStatusTask() {
        // Only a task that is currently running is cancelled and dropped; a pending or finished
        // task stays referenced.
        if (statusTask != null && statusTask.getStatus() == AsyncTask.Status.RUNNING) {
            statusTask.cancel(true);
            statusTask = null;
        }
    }

    /**
     * Held in a final field so that the same instance registered in onCreate is the one
     * unregistered in onDestroy.
     */
    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                if (NotificationSettings.getInstance(context).isEnabled()) {
                    statusTask = new StatusCheckTask(context);
                    statusTask.execute();
                }
                // The periodic check stops while the screen is off, and the screen-on branch
                // schedules it again.
                AlarmScheduler.cancelAlarm(context,"action_check_devic_status");
            } else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                // Records whether power is connected at the moment the screen turns on.
                NotificationSettings.getInstance(context).setPowerState(PowerEventHandler.isPowerConnected(context));
                AlarmScheduler.scheduleAlarm(context,"action_check_devic_status",300000);
            }
            else if (intent.getAction().equals("update_notification_enable")) {
                // 0 shows the foreground notification, 1 removes it
                final int value = intent.getIntExtra("NOTIFICATION_UPDATE_MODE", 0);
                // Any value other than 0 or 1 is ignored.
                if (value == 0) {
                    startForeground(1000,NotificationBattery.getInstance(context).build());
                    Intent updateIntent = new Intent();
                    updateIntent.setAction("ACTION_MAX_BATTERY_NEED_UPDATE");
                    // Tells other components that the notification content needs refreshing after
                    // it is shown again.
                    sendBroadcast(updateIntent);
                } else if (value == 1) {
                    cancelNotification(1000);
                }
            }
        }
    };

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Schedules a repeat of the service with the value 1000 when the app's task is removed.
        AlarmScheduler.scheduleAlarm(this,"action_repeat_service", 1000);
        super.onTaskRemoved(rootIntent);
    }

    /**
     * 注册屏幕事件的广播
     */
    public void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction("update_notification_enable");
        // Needs all three actions, because screenReceiver handles each of them.
        // The custom action needs the not-exported flag from Android 13 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenReceiver, filter);
        }
    }

    /**
     * 服务 开启/销毁/解绑
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first, so screen and toggle events are handled from the service's start.
        registerScreenReceiver();
        batteryReceiver = new BatteryStatusReceiver();
        batteryReceiver.register(this);
        // Same action and value that the screen-on branch uses, so the check runs before any
        // screen event arrives.
        AlarmScheduler.scheduleAlarm(this, "action_check_devic_status",300000);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called for later binds.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered through the application context and then nulled, so it is never
        // unregistered twice.
        if (batteryReceiver != null) {
            batteryReceiver.unregister(getApplicationContext());
            batteryReceiver = null;
        }
        cancelStatusTask();
        // unregisterReceiver throws when the receiver is not registered; the exception is printed
        // and shutdown continues.
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scheduled after cleanup so that the service is repeated even after an ordinary destroy.
        AlarmScheduler.scheduleAlarm(this,"action_repeat_service",1000);
    }

}
