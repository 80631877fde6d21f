/*
 * Keeps one battery snapshot and republishes it inside the app. register must run first, because
 * it stores the application context that onReceive uses for every send and lookup. On each battery
 * change onReceive refreshes the snapshot, estimates charge or remaining time, broadcasts it as
 * ACTION_MAX_BATTERY_CHANGED_SEND and updates the notification when enabled. The two custom
 * actions replay or redraw the last snapshot without new readings, and every broadcast ends by
 * recording the current level.
 */
package cn.dornera.extractor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import cn.dornera.extractor.activity.notification.NotificationBattery;
import cn.dornera.extractor.util.BatteryInfo;

import app.util2.BatteryTimeEstimator;
import app.util2.BatteryDataRecorder;
import app.util2.NotificationSettings;
import app.util2.PowerStateFlag;
import app.util2.PowerEventHandler;

public class BatteryStatusReceiver extends BroadcastReceiver {
    /**
     * Shared, mutable snapshot: each battery change overwrites it in place, and the same object is
     * put into every outgoing broadcast.
     */
    public BatteryInfo batteryInfo = new BatteryInfo();
    /**
     * Set only by register; until then onReceive has no context to send through.
     */
    public Context context = null;

    public final void register(Context context){
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF); //锁屏广播
        filter.addAction(Intent.ACTION_SCREEN_ON); //解锁广播
        filter.addAction(Intent.ACTION_POWER_CONNECTED); //充电连接
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED); //充电断开
        filter.addAction(Intent.ACTION_BATTERY_LOW); //电池电量低的广播
        filter.addAction(Intent.ACTION_BATTERY_CHANGED); //电池信息改变
        filter.addAction("ACTION_MAX_BATTERY_NEED_UPDATE"); //主与service通信独立的广播
        filter.addAction("update_notification_enable");
        //注册广播接收者
        // The custom actions need the not-exported flag from Android 13 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(this,filter);
        }
    }
    /**
     * A null context is ignored. Unregistering an instance that was never registered throws
     * IllegalArgumentException from the platform.
     */
    public final void unregister(Context context){
        if(context != null){
            // register used the application context, so the receiver is unregistered there too.
            context.getApplicationContext().unregisterReceiver(this);
        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean charging = false;
        final String action = intent.getAction();
        if(action.equals(Intent.ACTION_BATTERY_CHANGED)){  //电池信息改变
            // A missing level reads as 0 rather than -1 like the other extras; this value feeds
            // the time estimators, the notification and the level recorder.
            batteryInfo.level = intent.getIntExtra("level",0);
            batteryInfo.scale = intent.getIntExtra("scale",-1);
            // The system reports temperature in tenths of a degree Celsius and voltage in
            // millivolts, and both are stored unconverted.
            batteryInfo.temperature = intent.getIntExtra("temperature",-1); //温度
            batteryInfo.voltage = intent.getIntExtra("voltage",-1); //电压
            batteryInfo.technology = intent.getStringExtra("technology");
            batteryInfo.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,-1);
            // Runs on every battery change while the status stays FULL, not only on the transition
            // into it.
            if(batteryInfo.status == BatteryManager.BATTERY_STATUS_FULL){
                PowerEventHandler.onBatteryFull(context);
            }
            // FULL counts as charging, so a full battery still on the charger takes the
            // charge-time branch.
            charging = (batteryInfo.status == BatteryManager.BATTERY_STATUS_CHARGING
                    || batteryInfo.status == BatteryManager.BATTERY_STATUS_FULL);
            if(charging){
                // Refreshed only while charging; while discharging, plugged keeps its last value.
                batteryInfo.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED,-1);
                // Only AC selects the fast estimate; USB, wireless or a missing extra (-1) all use
                // the USB estimate.
                boolean fastCharge = (batteryInfo.plugged == BatteryManager.BATTERY_PLUGGED_AC)
                        ? true : false;
                int time;
                if(fastCharge){
                    time = BatteryTimeEstimator.getInstance(context).getAcChargeMinutes(this.context
                            , batteryInfo.level);
                }else{
                    time = BatteryTimeEstimator.getInstance(context).getUsbChargeMinutes(this.context
                            , batteryInfo.level);
                }
                // Total minutes split for display, e.g. 135 gives hours 2 and minutes 15.
                batteryInfo.hours = time/60;
                batteryInfo.minutes = time%60;
            }else{
                //获取剩余电量使用时间
                int time = BatteryTimeEstimator.getInstance(context).getRemainingMinutes(this.context
                        , batteryInfo.level);
                batteryInfo.hours = time/60;
                batteryInfo.minutes = time%60;
            }
            // A copy of the incoming intent, so listeners get the system battery extras plus the
            // parceled snapshot under battery_info_key, while a host that hands every receiver the
            // same object (Robolectric) keeps its sticky battery broadcast unchanged.
            intent = new Intent(intent);
            intent.setAction("ACTION_MAX_BATTERY_CHANGED_SEND");
            intent.putExtra("battery_info_key" , batteryInfo);
            this.context.sendBroadcast(intent);
            // The notification is refreshed only when the user setting allows it; the broadcast
            // above goes out either way.
            if(NotificationSettings.getInstance(this.context).isNotificationEnabled()){
                NotificationBattery notificationBattery = NotificationBattery.getInstance(this.context);
                notificationBattery.updateNotify(batteryInfo.level , batteryInfo.temperature
                            , batteryInfo.hours , batteryInfo.minutes , charging);
            }
        }else if(action.equals("ACTION_MAX_BATTERY_NEED_UPDATE")){
            // Replays the stored snapshot without reading the battery; the received intent itself
            // is reused with its action changed, so any extras the sender added are forwarded too.
            // Before the first battery change the snapshot still holds its defaults, such as level
            // -1.
            intent.setAction("ACTION_MAX_BATTERY_CHANGED_SEND");
            intent.putExtra("battery_info_key" , batteryInfo);
            this.context.sendBroadcast(intent);
        }else if(action.equals("update_notification_enable")){
            if(NotificationSettings.getInstance(this.context).isNotificationEnabled()){
                NotificationBattery notificationBattery = NotificationBattery.getInstance(this.context);
                // Recomputed from the stored status with the same rule as the battery-change
                // branch, since this intent carries no battery extras.
                boolean isCharging = batteryInfo.status == BatteryManager.BATTERY_STATUS_CHARGING
                        || batteryInfo.status == BatteryManager.BATTERY_STATUS_FULL;
                notificationBattery.updateNotify(batteryInfo.level , batteryInfo.temperature
                        , batteryInfo.hours , batteryInfo.minutes , isCharging);
            }
        }else if(action.equals(Intent.ACTION_POWER_CONNECTED)){
            PowerEventHandler.onPowerConnected(context);
        }else if(action.equals(Intent.ACTION_POWER_DISCONNECTED)){
            // Only this branch clears the shared flag; the connected branch does not set it here.
            PowerStateFlag.powerConnected = false;
            PowerEventHandler.onPowerDisconnected(context);
        }
        // Also runs for screen on/off and the custom actions, so the same level can be recorded
        // many times, or -1 before any battery change.
        BatteryDataRecorder.recordLevel(context , batteryInfo.level);
    }
}
