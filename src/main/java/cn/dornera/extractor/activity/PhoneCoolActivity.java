/*
 * Shows the battery temperature in a single text view, after the cool-down title.
 * PowerEventHandler reads the temperature and NotificationHelper formats it in the unit the user
 * chose.
 */
package cn.dornera.extractor.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.notify.NotificationHelper;
import app.util2.PowerEventHandler;
import cn.dornera.extractor.R;

/**
 * Opened by the cool-down notification: the battery temperature in the chosen unit.
 */
public class PhoneCoolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_cool);
        ((TextView) findViewById(R.id.tvTemperature)).setText(getString(R.string.cool_down_title_2) + " "
                + NotificationHelper.formatTemperature(this, PowerEventHandler.getBatteryTemperature(this)));
    }
}
