/*
 * Shows the security centre screen with one log-off row. initView reads the stored user id and
 * token once, and onClick checks those copies: if either is empty it shows the un_login message
 * and stops, otherwise it opens a confirm dialog. Confirming empties both stored values, sets
 * RESULT_OK and finishes, which OtherSettingActivity picks up under its request code and answers
 * by hiding its exit row.
 */
package cn.dornera.extractor.activity.wallpaper.settings;

import app.base.BasePresenter;

import util.IosAlertDialog;
import app.util.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.R;
import cn.dornera.extractor.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

import message.MessageSink;

public class SecretCenterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(value = R.id.toolbar)
    public Toolbar toolbar;
    private View vLine;

    /**
     * Copied from AppPreferences in initView only, so a sign-in or sign-out made elsewhere while
     * this screen is open is not seen.
     */
    private String userID;
    private String token;
    private LinearLayout llLogOff;
    private Context mContext;
    /**
     * Created on the first log-off click and reused on later ones; cancelling leaves it in place.
     */
    private IosAlertDialog iosAlertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_center);
        // initView sets mContext and llLogOff, which initData needs, so the order matters.
        initView();
        initData();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
        toolbar.setTitle(getString(R.string.security_center));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        mContext = SecretCenterActivity.this;
        llLogOff = findViewById(R.id.ll_log_off);
        vLine = findViewById(R.id.v_line);

        userID = AppPreferences.getInstance(mContext).getUserId();
        token = AppPreferences.getInstance(mContext).getToken();
        if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(token)) {
        }
    }

    @Override
    public void initData() {
        llLogOff.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_log_off) {
            if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(token)) {
                MessageSink.show(getResources().getString(R.string.un_login));
                return;
            }
            if (iosAlertDialog == null) {
                iosAlertDialog = IosAlertDialog.create(mContext);
            }
            iosAlertDialog.setTitle(getResources().getString(R.string.prompt)).setMessage(getResources().getString(R.string.log_off_message)).setPositiveButton(
                    getResources().getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The success message is shown before the stored id and token are
                            // emptied and the screen closes.
                            MessageSink.show(getResources().getString(R.string.log_off_success));
                            AppPreferences.getInstance(mContext).setUserId("");
                            AppPreferences.getInstance(mContext).setToken("");
                            // The result must be set before finish for the caller to receive it.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }).setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();

        }
    }

}
