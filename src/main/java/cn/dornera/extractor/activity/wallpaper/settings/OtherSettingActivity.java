/*
 * Shows the other-settings screen: rows for the preferred role, about, cache clearing, sharing,
 * privacy, security centre and signing out. onCreate runs initView, which finds the views and
 * fills the role labels and cache size from stored values, then initData, which wires each row to
 * onClick and registers the role result launcher. onClick routes by view id to the matching
 * screen, action or dialog. Results come back on two paths: role picks go through roleLauncher
 * into dealWithSelectData, and the security centre answers through onActivityResult with request
 * code 1000. Signing out here, or logging off in the security centre, empties the stored user id
 * and token and reports RESULT_OK to the caller.
 */
package cn.dornera.extractor.activity.wallpaper.settings;

import app.base.BasePresenter;

import util.IosAlertDialog;
import app.util.AppPreferences;
import app.util.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.AboutActivity;
import cn.dornera.extractor.PrivacyActivity;
import cn.dornera.extractor.R;
import cn.dornera.extractor.activity.common.RoleActivity;
import cn.dornera.extractor.base.BaseActivity;
import cn.dornera.extractor.others.utils.CacheUtils;

import com.gyf.immersionbar.ImmersionBar;

/**
 * <p> 其他设置</p>
 */
public class OtherSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in initView through OtherSettingActivity_ViewBinding, so it is
     * null until then.
     */
    @BindView(value = R.id.toolbar)
    public Toolbar toolbar;

    private LinearLayout llAbout;
    private LinearLayout llSecurityCenter;
    private LinearLayout llFavorite;
    private LinearLayout llShare;
    private LinearLayout llPrivacy;
    private LinearLayout llExit;
    private Context mContext;
    /**
     * Created on the first exit click and reused; cancelling drops it so the next click builds a
     * fresh one.
     */
    private IosAlertDialog iosAlertDialog;
    /**
     * Cache size text read in initView; the clear action writes the new value straight into
     * tvCache without updating this field.
     */
    private String cache;
    private LinearLayout mDeleteCache;
    private TextView tvCache;
    private TextView tvFavoriteSex;
    private TextView tvFavoriteAge;
    /**
     * Stored role choices, 0 to 2; the default 2 is replaced from AppPreferences in initView
     * before any label is set.
     */
    private int sex = 2;
    private int age = 2;
    /**
     * Ties the security centre launch in onClick to the check in onActivityResult.
     */
    private static final int SECRET_CENTER_REQUEST = 1000;
    /**
     * Registered in initData, which runs inside onCreate; AndroidX requires registration before
     * the activity is started, so it cannot move into a click handler.
     */
    private ActivityResultLauncher<Intent> roleLauncher;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_setting);
        // initView must come first: it sets mContext and finds the rows that initData attaches
        // listeners to.
        initView();
        initData();
    }

    /**
     * Only a RESULT_OK result changes the labels. A missing extra reads as 2 (unset).
     */
    private void dealWithSelectData(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // Values 0, 1 and 2 each pick their own string, so sex 1 shows R.string.sex_1; any
            // other value leaves the label as it was.
            if (data.getIntExtra("sex", 2) == 0) {
                tvFavoriteSex.setText(mContext.getResources().getString(R.string.sex_0));
            }
            if (data.getIntExtra("sex", 2) == 1) {
                tvFavoriteSex.setText(mContext.getResources().getString(R.string.sex_1));
            }
            if (data.getIntExtra("sex", 2) == 2) {
                tvFavoriteSex.setText(mContext.getResources().getString(R.string.sex_2));
            }
            if (data.getIntExtra("age", 2) == 0) {
                tvFavoriteAge.setText(mContext.getResources().getString(R.string.age_0));
            }
            if (data.getIntExtra("age", 2) == 1) {
                tvFavoriteAge.setText(mContext.getResources().getString(R.string.age_1));
            }
            if (data.getIntExtra("age", 2) == 2) {
                tvFavoriteAge.setText(mContext.getResources().getString(R.string.age_2));
            }
        }
    }

    @Override
    public void initData() {
        llFavorite.setOnClickListener(this);
        llAbout.setOnClickListener(this);
        mDeleteCache.setOnClickListener(this);
        llShare.setOnClickListener(this);
        llExit.setOnClickListener(this);
        llPrivacy.setOnClickListener(this);
        llSecurityCenter.setOnClickListener(this);
        // Every result from RoleActivity, a cancel included, reaches dealWithSelectData, which
        // ignores anything but RESULT_OK.
        roleLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                dealWithSelectData(result);
            }
        });

        String userId = AppPreferences.getInstance(mContext).getUserId();
        String token = AppPreferences.getInstance(mContext).getToken();
        // The exit row shows only when both id and token are non-empty; INVISIBLE keeps its space
        // in the layout instead of collapsing it.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            llExit.setVisibility(View.VISIBLE);
        } else {
            llExit.setVisibility(View.INVISIBLE);
        }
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
        toolbar.setTitle(getString(R.string.other_setting));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Set before the AppPreferences and resource calls below, since all of them go through
        // mContext.
        mContext = OtherSettingActivity.this;
        tvFavoriteSex = findViewById(R.id.tv_favorite_sex);
        tvFavoriteAge = findViewById(R.id.tv_favorite_age);
        llFavorite = findViewById(R.id.ll_favorite);
        llAbout = findViewById(R.id.ll_about);
        tvCache = findViewById(R.id.tv_cacheSize);
        mDeleteCache = findViewById(R.id.ll_deleteCache);
        llShare = findViewById(R.id.ll_share);
        llPrivacy = findViewById(R.id.ll_privacy);
        llExit = findViewById(R.id.ll_exit);
        // As in dealWithSelectData, saved values 0, 1 and 2 map to their strings and any other
        // value keeps the layout text.
        sex = AppPreferences.getInstance(mContext).getSex();
        age = AppPreferences.getInstance(mContext).getRoleAge();
        llSecurityCenter = findViewById(R.id.ll_security_center);
        if (age == 0) {
            tvFavoriteAge.setText(mContext.getResources().getString(R.string.age_0));
        }
        if (age == 1) {
            tvFavoriteAge.setText(mContext.getResources().getString(R.string.age_1));
        }
        if (age == 2) {
            tvFavoriteAge.setText(mContext.getResources().getString(R.string.age_2));
        }
        if (sex == 0) {
            tvFavoriteSex.setText(mContext.getResources().getString(R.string.sex_0));
        }
        if (sex == 1) {
            tvFavoriteSex.setText(mContext.getResources().getString(R.string.sex_1));
        }
        if (sex == 2) {
            tvFavoriteSex.setText(mContext.getResources().getString(R.string.sex_2));
        }

        // A failure reading the cache size is only logged, so tvCache keeps its layout text and
        // the screen still opens.
        try {
            cache = CacheUtils.getCache(OtherSettingActivity.this);
            tvCache.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A log-off in the security centre signs the user out: the exit row hides and the caller is told.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and any non-OK result change nothing here.
        if (requestCode == SECRET_CENTER_REQUEST && resultCode == Activity.RESULT_OK) {
            llExit.setVisibility(View.INVISIBLE);
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_favorite:
                // RoleActivity is sent a Tag of 1, and its result returns through roleLauncher,
                // not onActivityResult.
                Intent intent = new Intent(mContext, RoleActivity.class);
                intent.putExtra("Tag", 1);
                intent.setClass(mContext, RoleActivity.class);
                roleLauncher.launch(intent);
                break;
            case R.id.ll_about:
                startActivity(new Intent(OtherSettingActivity.this, AboutActivity.class));
                break;
            case R.id.ll_deleteCache:
                // Clear, then reread and show the size, then toast; if a step throws, the later
                // ones are skipped and the error is only logged, so no success toast appears.
                try {
                    CacheUtils.clearCache(OtherSettingActivity.this);
                    tvCache.setText(CacheUtils.getCache(OtherSettingActivity.this));
                    ToastUtils.showToast(mContext, mContext.getString(R.string.deleSuccess));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String title = getString(R.string.shareurltitle);
                String des = getString(R.string.shareurl);
                // The shared text is the title and the link joined by one space.
                shareIntent.putExtra(Intent.EXTRA_TEXT, title + " " + des);
                startActivity(Intent.createChooser(shareIntent, "Here is the title of Select box"));
                break;
            case R.id.ll_privacy:
                Intent privacyIntent = new Intent();
                privacyIntent.setClass(this, PrivacyActivity.class);
                startActivity(privacyIntent);
                break;
            case R.id.ll_exit:
                if (iosAlertDialog == null) {
                    iosAlertDialog = IosAlertDialog.create(mContext);
                }
                // The builder calls run on every click, so texts and handlers are set again on a
                // reused dialog.
                iosAlertDialog.setTitle(getResources().getString(R.string.prompt)).setMessage(getResources().getString(R.string.exit))
                        .setPositiveButton(getResources().getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Emptying both values is what the sign-in checks here and in
                                // SecretCenterActivity read as signed out.
                                AppPreferences.getInstance(mContext).setUserId("");
                                AppPreferences.getInstance(mContext).setToken("");
                                // The result must be set before finish for the caller to receive
                                // it.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }).setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dropping the reference makes the next exit click build a new
                                // dialog.
                                iosAlertDialog = null;
                            }
                        }).show();
                break;
            case R.id.ll_security_center:
                // The security centre uses the request-code API, so its result arrives in
                // onActivityResult rather than through roleLauncher.
                startActivityForResult(new Intent(OtherSettingActivity.this, SecretCenterActivity.class), SECRET_CENTER_REQUEST);
                break;
            default:
                break;
        }

    }


}
