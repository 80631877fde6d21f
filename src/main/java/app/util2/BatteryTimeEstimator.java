package app.util2;

import android.content.Context;

/**
 * Minutes to a full charge on an AC or USB charger, and minutes of use left. The use time follows
 * the drain BatteryDataRecorder measured, or a full day for a full battery until it has measured
 * one.
 */
public class BatteryTimeEstimator {
    public static final float AC_MINUTES_PER_PERCENT = 1.2f;
    public static final float USB_MINUTES_PER_PERCENT = 2.4f;
    public static final float USE_MINUTES_PER_PERCENT = 14.4f;

    public static BatteryTimeEstimator getInstance(Context context) {
        return new BatteryTimeEstimator();
    }

    public int getAcChargeMinutes(Context context, int level) {
        return Math.round((100 - level) * AC_MINUTES_PER_PERCENT);
    }

    public int getUsbChargeMinutes(Context context, int level) {
        return Math.round((100 - level) * USB_MINUTES_PER_PERCENT);
    }

    public int getRemainingMinutes(Context context, int level) {
        long msPerPercent = BatteryDataRecorder.getMsPerPercent(context);
        float minutesPerPercent = msPerPercent > 0 ? msPerPercent / 60000f : USE_MINUTES_PER_PERCENT;
        return Math.round(Math.max(level, 0) * minutesPerPercent);
    }
}
