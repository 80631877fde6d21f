/*
 * Starts the battery service, sends it one battery-changed broadcast, and checks the updated
 * notification and the single BatteryInfo snapshot broadcast under
 * ACTION_MAX_BATTERY_CHANGED_SEND.
 */
package cn.dornera.extractor.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.service.BatteryMonitorService;
import cn.dornera.extractor.activity.notification.NotificationBattery;
import cn.dornera.extractor.util.BatteryInfo;

@RunWith(RobolectricTestRunner.class)
public class BatteryStatusReceiverTest {

    @Before
    public void resetSingleton() {
        // NotificationBattery's static instance outlives a test, so it is cleared for a fresh
        // notification.
        NotificationBattery.instance = null;
    }

    @Test
    public void batteryChangeUpdatesNotificationAndResendsSnapshot() {
        Application app = RuntimeEnvironment.getApplication();
        // Create, then one start command (flags 0, start id 1), so the service is running before
        // the broadcast is sent.
        Robolectric.buildService(BatteryMonitorService.class).create().startCommand(0, 1);
        final List<BatteryInfo> snapshots = new ArrayList<>();
        // Collects each snapshot sent under the app's own action; RECEIVER_NOT_EXPORTED keeps the
        // receiver in-app, which newer Android requires for runtime registration.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                snapshots.add((BatteryInfo) intent.getParcelableExtra("battery_info_key"));
            }
        }, new IntentFilter("ACTION_MAX_BATTERY_CHANGED_SEND"), Context.RECEIVER_NOT_EXPORTED);

        // 40 % on an AC charger: 60 % to go at 1.2 minutes a percent.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300));
        // The temperature extra is in tenths of a degree, so 300 shows as 30.0℃. 60 percent at 1.2
        // minutes each is 72 minutes, shown as 1小时12分钟. Idling the main looper delivers the
        // broadcast.
        shadowOf(Looper.getMainLooper()).idle();

        // 1000 is the id under which the service posts the battery notification.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1000);
        assertEquals("电量 40% · 30.0℃", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("预计 1小时12分钟 后充满", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // One battery change gives exactly one snapshot, holding the same 40 percent, 1 hour and
        // 12 minutes as the notification.
        assertEquals(1, snapshots.size());
        assertEquals(40, snapshots.get(0).level);
        assertEquals(1, snapshots.get(0).hours);
        assertEquals(12, snapshots.get(0).minutes);
    }
}
