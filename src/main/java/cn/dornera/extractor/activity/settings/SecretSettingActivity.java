/*
 * Settings menu screen whose single handled row opens WebSiteGesturePwdActivity. onCreate sets the
 * layout, then initView binds the row and toolbar and sets up the system bars and back arrow.
 * initData then registers this activity as the row's click listener, which requires the binding to
 * have run first.
 */
package cn.dornera.extractor.activity.settings;

import app.base.BasePresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.R;
import cn.dornera.extractor.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

public class SecretSettingActivity extends BaseActivity implements View.OnClickListener  {

    /**
     * Written by SecretSettingActivity_ViewBinding; its id is also the one onClick matches.
     */
    @BindView(R.id.ll_website_secret_setting)
    public LinearLayout llWebsite;

    private Context mContext;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        llWebsite.setOnClickListener(this);
    }

    @Override
    public void initView() {
        mContext = this;
        // Must precede initData, which sets a listener on llWebsite.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();

        toolbar.setTitle(getString(R.string.secret_setting));
        setSupportActionBar(toolbar);
        //显示箭头
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        //箭头点击事件
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_setting);
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Only the website row is handled; any other id falls
        // to default and does nothing.
        switch (view.getId()) {

            case R.id.ll_website_secret_setting: // 网服标签保密
                startActivity(new Intent(this, WebSiteGesturePwdActivity.class));
                break;

            default:
                break;
        }
    }
}
