package cn.dornera.extractor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.service.JunkReceiver;
import cn.dornera.extractor.R;

/**
 * Opened by the battery-full notification: whether the phone has been optimised, and the button
 * that optimises it, which JunkReceiver records as "junk" in the "pharid" file.
 */
public class HomeOptimizeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_optimize);
        final TextView state = findViewById(R.id.tvOptimizeState);
        boolean done = "1".equals(getSharedPreferences("pharid", Context.MODE_PRIVATE).getString("junk", ""));
        state.setText(done ? R.string.optimize_done : R.string.optimize_todo);
        findViewById(R.id.btnOptimize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBroadcast(new Intent(HomeOptimizeActivity.this, JunkReceiver.class));
                state.setText(R.string.optimize_done);
            }
        });
    }
}
