/*
 * A bare activity that only inflates the activity_test layout when created and holds no logic of
 * its own.
 */
package cn.dornera.extractor.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.dornera.extractor.R;

public class TestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
