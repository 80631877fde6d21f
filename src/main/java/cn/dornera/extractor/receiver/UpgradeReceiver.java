/*
 * On any broadcast it receives, starts BatteryMonitorService as a foreground service;
 * ContextCompat calls startForegroundService on Android 8.0 and later and startService before
 * that.
 */
package cn.dornera.extractor.receiver;

import app.service.BatteryMonitorService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public class UpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, BatteryMonitorService.class);
        ContextCompat.startForegroundService(context, serviceIntent);
    }
}
