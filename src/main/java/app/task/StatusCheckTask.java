package app.task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.BatteryManager;

import app.notify.NotificationHelper;
import app.util2.PowerEventHandler;

/**
 * The device check run when the screen goes off and by the periodic check alarm. A battery at
 * 40 °C or more gets the cool-down notification; off the charger, 20 % or less gets the
 * low-battery one and 30 % or less the low-power one; otherwise the boost suggestion, until a
 * boost has been done (BoosterReceiver's "booster" flag).
 */
public class StatusCheckTask extends AsyncTask<Void, Void, Integer> {
    public final Context context;

    public StatusCheckTask(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns the id of the notification to post, 0 for none.
     */
    @Override
    protected Integer doInBackground(Void... voids) {
        Intent battery = PowerEventHandler.getBatteryIntent(context);
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        boolean charging = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        if (temperature >= 400) {
            return 5;
        } else if (!charging && level <= 20) {
            return 7;
        } else if (!charging && level <= 30) {
            return 4;
        } else if (!"1".equals(context.getSharedPreferences("pharid", Context.MODE_PRIVATE)
                .getString("booster", ""))) {
            return 2;
        }
        return 0;
    }

    /**
     * Posts on the main thread, where NotificationHelper's removal timers have a Looper.
     */
    @Override
    protected void onPostExecute(Integer notificationId) {
        switch (notificationId) {
            case 5:
                NotificationHelper.showCoolDownNotification(context);
                break;
            case 7:
                NotificationHelper.showLowBatteryNotification(context);
                break;
            case 4:
                NotificationHelper.showLowPowerNotification(context);
                break;
            case 2:
                NotificationHelper.showBoostNotification(context);
                break;
            default:
                break;
        }
    }
}
