package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last battery level with the time it was reached in the private "battery_data"
 * preferences file, and from each drop how long one percent lasted, for BatteryTimeEstimator.
 */
public class BatteryDataRecorder {

    public static void recordLevel(Context context, int level) {
        // -1 means no battery reading yet.
        if (level < 0) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("battery_data", Context.MODE_PRIVATE);
        int lastLevel = preferences.getInt("level", -1);
        if (level == lastLevel) {
            return;
        }
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        if (lastLevel > level) {
            long elapsed = now - preferences.getLong("time", now);
            editor.putLong("ms_per_percent", elapsed / (lastLevel - level));
        }
        editor.putInt("level", level).putLong("time", now).apply();
    }

    /**
     * Milliseconds one percent lasted at the last recorded drop, 0 before any drop.
     */
    public static long getMsPerPercent(Context context) {
        return context.getSharedPreferences("battery_data", Context.MODE_PRIVATE).getLong("ms_per_percent", 0);
    }
}
