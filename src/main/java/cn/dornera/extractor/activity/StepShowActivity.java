/*
 * Builds the help screen: a toolbar whose navigation icon closes the screen, and one text view for
 * each entry of the string array step_show_steps, stacked in the layout's LinearLayout.
 */
package cn.dornera.extractor.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.BasePresenter;

import cn.dornera.extractor.R;
import cn.dornera.extractor.base.BaseActivity;

/**
 * The help opened from the main screen's help icon: how to use the app, step by step.
 */
public class StepShowActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_show);
        initView();
        initData();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.step_show_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        LinearLayout steps = findViewById(R.id.ll_steps);
        // Views are added in array order, so the steps appear in the order the resource lists
        // them; an empty array leaves the list blank.
        for (String step : getResources().getStringArray(R.array.step_show_steps)) {
            TextView text = new TextView(this);
            text.setText(step);
            // setTextSize(float) takes scaled pixels, but setPadding takes raw pixels, so the
            // 24-pixel gap between steps does not scale with screen density.
            text.setTextSize(15);
            // ARGB with full alpha: an opaque dark grey.
            text.setTextColor(0xFF333333);
            text.setPadding(0, 0, 0, 24);
            steps.addView(text);
        }
    }
}
