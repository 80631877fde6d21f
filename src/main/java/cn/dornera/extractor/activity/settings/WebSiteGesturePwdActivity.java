/*
 * On/off switch for a gesture password stored in AppPreferences. The switch shows the open image
 * when the stored key is non-empty and the close image when it is empty. A tap launches
 * PatternCheckingActivity for a result when a key exists, or PatternLockerActivity when none does.
 * onActivityResult then clears the key after a successful check, or shows the open image after a
 * successful set.
 */
package cn.dornera.extractor.activity.settings;

import app.base.BasePresenter;

import app.util.AppPreferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.R;
import cn.dornera.extractor.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

public class WebSiteGesturePwdActivity extends BaseActivity implements View.OnClickListener  {

    /**
     * The two request codes differ so that onActivityResult can tell which screen answered: 1000
     * for the check that turns the password off, 1001 for setting one.
     */
    private final int PATTERN_CHECKING_REQUEST = 1000;
    private final int PATTERN_LOCKER_REQUEST = 1001;

    private Context mContext;

    private ImageView ivGestureSwitch;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        ivGestureSwitch.setOnClickListener(this);
    }

    @Override
    public void initView() {
        mContext = this;
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();

        toolbar.setTitle(getString(R.string.gesture_password));
        setSupportActionBar(toolbar);
        //显示箭头
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        //箭头点击事件
        toolbar.setNavigationOnClickListener(v -> onBackPressed());


        ivGestureSwitch = findViewById(R.id.iv_gesture_switch);

        // Sets the image from the stored key once, at creation; after that only onActivityResult
        // changes it.
        String key = AppPreferences.getInstance(mContext).getWebSiteGesturePwdKey();
        if (key.isEmpty()) {
            ivGestureSwitch.setImageResource(R.drawable.close_image);
        } else {
            ivGestureSwitch.setImageResource(R.drawable.open_image);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_site_gesture_pwd);
        initView();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful check turns the feature off: the key is set to an empty string, which the
        // next click and the next creation read as no password.
        if (requestCode == PATTERN_CHECKING_REQUEST && resultCode == RESULT_OK) {
            ivGestureSwitch.setImageResource(R.drawable.close_image);
            AppPreferences.getInstance(mContext).setWebSiteGesturePwdKey("");
        }

        // Only the image changes here. This class does not write the key after a successful set,
        // so the next click reads whatever key the preferences then hold.
        if (requestCode == PATTERN_LOCKER_REQUEST && resultCode == RESULT_OK) {
            ivGestureSwitch.setImageResource(R.drawable.open_image);
        }

    }

    @Override
    public void onClick(View v) {
        // The key is read fresh on every click, so the screen chosen follows the current
        // preference, not the image shown.
        String key = AppPreferences.getInstance(mContext).getWebSiteGesturePwdKey();

        if (!key.isEmpty()) {
            startActivityForResult(new Intent(mContext, PatternCheckingActivity.class), PATTERN_CHECKING_REQUEST);
        } else {
            startActivityForResult(new Intent(mContext, PatternLockerActivity.class), PATTERN_LOCKER_REQUEST);
        }
    }
}
