/*
 * Checks that the package-replaced broadcast starts the battery service, and that the service then
 * runs in the foreground with notification 1000 titled with the app name.
 */
package cn.dornera.extractor.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.service.BatteryMonitorService;
import cn.dornera.extractor.R;
import cn.dornera.extractor.activity.notification.NotificationBattery;

@RunWith(RobolectricTestRunner.class)
public class UpgradeReceiverTest {

    @Before
    public void resetSingleton() {
        NotificationBattery.instance = null;
    }

    @Test
    public void packageReplacedStartsServiceInForegroundWithBatteryNotification() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // Idling the main looper delivers the broadcast to its receiver.
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records startService without running the service, so the test builds the
        // service itself from the recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BatteryMonitorService.class.getName(), started.getComponent().getClassName());
        BatteryMonitorService service = Robolectric.buildService(BatteryMonitorService.class, started)
                .create().startCommand(0, 1).get();
        // The foreground notification uses 1000, the same id as the battery notification.
        assertEquals(1000, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
