/*
 * Shows a toolbar screen whose body is a single Bj2Fragment. onCreate sets the layout, then calls
 * initView to set the toolbar title and back action, then initData to put the fragment into its
 * container.
 */
package cn.dornera.extractor;

import app.base.BasePresenter;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import cn.dornera.extractor.base.BaseActivity;
import cn.dornera.extractor.fragment.Bj2Fragment;

/**
 * Background setting (背景设置): the colour list of Bj2Fragment.
 */
public class BjszActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bjsz);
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
        toolbar.setTitle(getString(R.string.bg_setting));
        // Back only finishes this screen; the toolbar is not installed as the action bar.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // replace leaves exactly one fragment in the container, even when onCreate runs again
        // after the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_bj, Bj2Fragment.newInstance()).commit();
    }
}
