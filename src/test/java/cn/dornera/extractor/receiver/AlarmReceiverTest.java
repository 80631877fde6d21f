/*
 * Checks that removing the battery service's task schedules a repeat alarm, and that firing this
 * alarm starts the service again.
 */
package cn.dornera.extractor.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.service.BatteryMonitorService;
import cn.dornera.extractor.activity.notification.NotificationBattery;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Before
    public void resetSingleton() {
        // NotificationBattery keeps a static instance that outlives a test; clearing it makes the
        // service build a fresh one.
        NotificationBattery.instance = null;
    }

    @Test
    public void repeatAlarmRestartsServiceAfterTaskRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BatteryMonitorService service = Robolectric.buildService(BatteryMonitorService.class).create().get();
        // onTaskRemoved is where the service schedules its alarms.
        service.onTaskRemoved(new Intent());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm restart = null;
        // Picks the alarm whose pending intent carries action_repeat_service set to true; if there
        // is none, restart stays null and the send fails the test.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getBooleanExtra("action_repeat_service", false)) {
                restart = alarm;
            }
        }
        restart.operation.send();
        // Idling the main looper delivers the alarm's broadcast, so its receiver runs and starts
        // the service.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(BatteryMonitorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
