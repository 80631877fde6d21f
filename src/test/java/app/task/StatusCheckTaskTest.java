/*
 * Sends battery and screen-off broadcasts to a started BatteryMonitorService, then checks which
 * notification it posts and which screen that notification opens. screenOffWith sets the battery
 * state, turns the screen off, runs the main looper and reads the notification by id. open follows
 * the notification's content intent into a real activity.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.service.BatteryMonitorService;
import cn.dornera.extractor.R;
import cn.dornera.extractor.activity.BatterySaverActivity;
import cn.dornera.extractor.activity.PhoneCoolActivity;
import cn.dornera.extractor.activity.notification.NotificationBattery;

@RunWith(RobolectricTestRunner.class)
public class StatusCheckTaskTest {
    private Application app;

    @Before
    public void setUp() {
        // Drops any NotificationBattery instance left over from an earlier test.
        NotificationBattery.instance = null;
        // AsyncTask work runs inline, so it has finished by the time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(BatteryMonitorService.class).create().startCommand(0, 1);
    }

    /** Sets the battery state, turns the screen off and returns the notification posted under id. */
    private Notification screenOffWith(int level, int temperature, int id) {
        // The broadcast is sticky, so a receiver registered later still gets it. Plugged 0 means
        // on battery, and temperature is in tenths of a degree.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Runs the work the screen-off broadcast posted to the main thread before the notification
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private Activity open(Notification notification, Class<? extends Activity> screen) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void lowBatteryPostsLowBatteryNotificationOpeningBatterySaver() {
        // Level 15 posts notification 7; temperature 300 is 30.0 ℃.
        Activity saver = open(screenOffWith(15, 300, 7), BatterySaverActivity.class);
        assertEquals("当前电量 15%", ((TextView) saver.findViewById(R.id.tvBatteryLevel)).getText().toString());
    }

    @Test
    public void hotBatteryPostsCoolDownNotificationOpeningPhoneCool() {
        // 450 tenths of a degree is the 45.0 ℃ the screen shows.
        Activity cool = open(screenOffWith(80, 450, 5), PhoneCoolActivity.class);
        assertEquals("电池温度 45.0℃", ((TextView) cool.findViewById(R.id.tvTemperature)).getText().toString());
    }
}
