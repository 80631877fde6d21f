package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import java.util.Random;

import app.notify.NotificationHelper;

/**
 * Battery readings from the system's last battery broadcast, and what follows a charger being
 * plugged in or out or the battery becoming full.
 */
public class PowerEventHandler {
    public static final Random random = new Random();
    /**
     * Set once the battery-full notification was posted; cleared when the charger is removed, so
     * each charge posts it once.
     */
    public static boolean batteryFullNotified = false;

    public static boolean supportsChannels() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static int randomChoice(int count) {
        return random.nextInt(count);
    }

    /**
     * The sticky ACTION_BATTERY_CHANGED broadcast, or null before the system has sent one.
     */
    public static Intent getBatteryIntent(Context context) {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Battery temperature in tenths of a degree Celsius, 0 when unknown.
     */
    public static int getBatteryTemperature(Context context) {
        Intent battery = getBatteryIntent(context);
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
    }

    /**
     * Whether a charger is plugged in now.
     */
    public static boolean isPowerConnected(Context context) {
        Intent battery = getBatteryIntent(context);
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    public static void onBatteryFull(Context context) {
        if (!batteryFullNotified && NotificationSettings.getInstance(context).isEnabled()) {
            batteryFullNotified = true;
            NotificationHelper.showHomeOptimizeNotification(context);
        }
    }

    public static void onPowerConnected(Context context) {
        PowerStateFlag.powerConnected = true;
        NotificationSettings.getInstance(context).setPowerState(true);
    }

    public static void onPowerDisconnected(Context context) {
        batteryFullNotified = false;
        NotificationSettings.getInstance(context).setPowerState(false);
    }
}
