/*
 * Hosts PhoneBooster_Fragment in the boost container.
 */
package cn.dornera.extractor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.dornera.extractor.R;
import cn.dornera.extractor.fragment.PhoneBooster_Fragment;

/**
 * Opened by the boost notification; shows PhoneBooster_Fragment.
 */
public class PhoneBoostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_boost);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.boost_container, new PhoneBooster_Fragment()).commit();
        }
    }
}
