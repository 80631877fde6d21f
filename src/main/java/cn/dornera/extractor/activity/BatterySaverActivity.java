/*
 * Reads the battery level from the battery status intent and shows it together with the estimated
 * time left, split into hours and minutes.
 */
package cn.dornera.extractor.activity;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util2.BatteryTimeEstimator;
import app.util2.PowerEventHandler;
import cn.dornera.extractor.R;

/**
 * Opened by the low-battery and low-power notifications: the battery level and the time left.
 */
public class BatterySaverActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_saver);
        Intent battery = PowerEventHandler.getBatteryIntent(this);
        // When there is no battery intent, the level falls back to 0.
        int level = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // The estimate is shown as hours and minutes: 135 minutes gives 2 and 15.
        int minutes = BatteryTimeEstimator.getInstance(this).getRemainingMinutes(this, level);
        ((TextView) findViewById(R.id.tvBatteryLevel)).setText(getString(R.string.battery_level, level));
        ((TextView) findViewById(R.id.tvBatteryTime)).setText(
                getString(R.string.battery_notify_time_left, minutes / 60, minutes % 60));
    }
}
