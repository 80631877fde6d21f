package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The notification settings in the private "notification_settings" preferences file: the switch
 * for the battery and optimisation notifications (on until turned off), the temperature unit and
 * the last charger state seen.
 */
public class NotificationSettings {
    public final SharedPreferences preferences;

    public NotificationSettings(Context context) {
        preferences = context.getSharedPreferences("notification_settings", Context.MODE_PRIVATE);
    }

    public static NotificationSettings getInstance(Context context) {
        return new NotificationSettings(context);
    }

    public boolean isEnabled() {
        return preferences.getBoolean("notification_enable", true);
    }

    /**
     * The same setting as isEnabled.
     */
    public boolean isNotificationEnabled() {
        return isEnabled();
    }

    public boolean isCelsius() {
        return preferences.getBoolean("celsius", true);
    }

    public void setPowerState(boolean powerConnected) {
        preferences.edit().putBoolean("power_connected", powerConnected).apply();
    }
}
