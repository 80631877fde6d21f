package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The time of the last ad load, kept in the app's preferences.
 */
public class AdLoadTracker {

    private final SharedPreferences preferences;
    private long lastLoadTime;

    private AdLoadTracker(Context context) {
        preferences = context.getSharedPreferences("ad_load_tracker", Context.MODE_PRIVATE);
        refresh();
    }

    public static AdLoadTracker getInstance(Context context) {
        return new AdLoadTracker(context);
    }

    /** Reads the stored time again. */
    public void refresh() {
        lastLoadTime = preferences.getLong("last_load_time", 0L);
    }

    public long getLastLoadTime() {
        return lastLoadTime;
    }

    public void setLastLoadTime(long time) {
        lastLoadTime = time;
        preferences.edit().putLong("last_load_time", time).apply();
    }
}
