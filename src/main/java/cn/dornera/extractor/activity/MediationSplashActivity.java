/*
 * Decides at launch whether to show a full-screen splash ad before opening MainActivity2. On first
 * install it shows the privacy dialog, and agreeing starts analytics and queries the remote ad
 * switch. Later launches send that query at once when the network is up and go straight to the
 * main screen when it is down. The ad-status callbacks store the switch and then pick one route:
 * init the ad SDK on first install, skip ads for a member whose stored expiry is still ahead, or
 * query membership. A non-member with ads on gets a delayed splash load. Failure paths all end in
 * MainActivity2, and the hasRedirected flag stops the guarded ones from navigating twice.
 */
package cn.dornera.extractor.activity;

import app.presenter.query.QueryPresenter;

import app.view.query.QueryView;

import app.util.AppPreferences;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.dornera.extractor.MainActivity2;
import cn.dornera.extractor.PrivacyActivity;
import cn.dornera.extractor.R;
import cn.dornera.extractor.UserAgreementActivity;
import cn.dornera.extractor.base.BaseActivity;
import cn.dornera.extractor.bean.AdStatusBean;
import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.MemberShipBean;
import cn.dornera.extractor.config.TTAdManagerHolder;
import cn.dornera.extractor.others.utils.AdCodeResolver;
import cn.dornera.extractor.others.view.DYLoadingView;

import com.norvilin.file2.manager.explorer.service.ImageDataService;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

import util.NetworkUtils;

import app.util2.PrivacyPolicyDialog;
import app.util2.ScreenUtils;

/**
 * Serves as the QueryView for its QueryPresenter, so the ad-status and membership replies arrive
 * as callbacks on this activity.
 */
public class MediationSplashActivity extends BaseActivity<QueryView, QueryPresenter> implements QueryView {

    private Context mContext;
    /**
     * Holds the ad once it has rendered, so onDestroy can destroy its mediation manager.
     */
    private CSJSplashAd mCsjSplashAd;
    /**
     * Layout container that receives the ad's view when rendering succeeds.
     */
    private FrameLayout mSplashContainer;
    /**
     * Both listeners are built by initListeners before each load. The load listener hands the show
     * listener to the ad at render time, by which point it is already assigned.
     */
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    private DYLoadingView dyLoadingView;
    private SharedPreferences.Editor privacyEditor;
    /**
     * Checked by the load-fail, render-fail and countdown paths. It is set by those paths, by
     * several direct navigations and by onDestroy, so a late callback does not start MainActivity2
     * a second time.
     */
    private boolean hasRedirected = false;  // Flag to track if redirection has occurred
    /**
     * Read once in onCreate. toMainPage clears the stored preference but not this field, so the
     * rest of this launch keeps following the first-install branch.
     */
    private boolean isFirstInstall;
    /**
     * Main-looper handler that runs the delayed splash loads from noMemberToDo.
     */
    private Handler mHandler;
    private SharedPreferences collect;
    private SharedPreferences sp;

    /**
     * Minimum gap in milliseconds between two accepted link clicks in the privacy dialog. Both
     * links share lastClickTime, so the gap applies across them.
     */
    private static final long MIN_CLICK_INTERVAL = 300;
    private long lastClickTime = 0;
    /**
     * Created on the first dialog display and reused when the dialog is shown again.
     */
    private PrivacyPolicyDialog privacyPolicyDialog;

    /**
     * Set in onCreate only on API 26 and above and null below that. The ad-status callbacks
     * compare them only under the same version check.
     */
    public LocalDateTime expireTime = null;
    public LocalDateTime currentDateTime = null;
    static {
        // Loads the native library when the class is first used, before stringFromJNI can be
        // called.
        System.loadLibrary("native-lib");
    }

    /**
     * Native call whose result, combined with the stored full-screen manner, is resolved into the
     * ad slot code id.
     */
    public native String stringFromJNI(Context context);

    public void showMessage(int code) {}

    /**
     * 初始化监听
     */
    private void initListeners() {
        // Load callbacks. A successful load does nothing here, because display starts in
        // onSplashRenderSuccess.
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Hides the loader and leaves for the main screen unless another path has already
                // redirected.
                if (!hasRedirected) {
                    dyLoadingView.stop();
                    dyLoadingView.setVisibility(View.INVISIBLE);
                    hasRedirected = true;
                    startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
                    finish();
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.d("TMe_Demo", "splash render success");
                // Kept for cleanup in onDestroy.
                mCsjSplashAd = ad;
                ad.setSplashAdListener(mCSJSplashInteractionListener);
                View view = ad.getSplashView();
                // Detaches the ad view from any earlier parent, because addView throws for a view
                // that already has one.
                ScreenUtils.removeFromParent(view);
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);
                view.bringToFront();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                if (!hasRedirected) {
                    hasRedirected = true;
                    startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
                    finish();
                }
            }

        };
        // 开屏广告展示监听
        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                Log.d("TMe_Demo", "splash show");
                // The loader is hidden only once the ad is actually on screen, so it covers the
                // whole gap between the load request and display.
                dyLoadingView.stop();
                dyLoadingView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.d("TMe_Demo", "splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                Log.d("TMe_Demo", "splash close");
                // Measures how long the navigation calls take and logs the elapsed milliseconds.
                long start = System.currentTimeMillis();
                startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
                finish();
                long end = System.currentTimeMillis();
                Log.d("TMe_Demo", String.valueOf(end - start));
            }
        };
    }

    // Method to load and show the splash ad
    private void loadAndShowSplashAd() {
        // Builds a slot sized to the full screen, creates the loader and installs the listeners
        // before loading, so both listeners exist when callbacks fire. The third argument, 4000,
        // is the load timeout in milliseconds.
        try {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdCodeResolver.resolve(stringFromJNI(mContext), AppPreferences.getInstance(mContext).getAdFullScreenManner()))
                    .setImageAcceptedSize(ScreenUtils.getScreenWidth(this),
                            ScreenUtils.getScreenHeight(this))
                    .build();
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
            initListeners();
            mTTAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 4000);
        } catch (Exception e) {
            // Any exception from the native call, the code resolution or the SDK setup falls back
            // to the main screen.
            dyLoadingView.stop();
            dyLoadingView.setVisibility(View.INVISIBLE);
            hasRedirected = true;
            startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
            finish();
        }
    }

    /**
     * Non-member path. It reads the ad switch that the ad-status callback stored and opens the
     * main screen at once when ads are off. Otherwise it shows the loader and schedules the load
     * on the main thread: 900 ms on a cold start, whose flag it clears so the next call takes the
     * hot path, or 200 ms otherwise.
     */
    private void noMemberToDo() {
            //不是会员
            if (!AppPreferences.getInstance(mContext).isShowAd()) {
                 hasRedirected = true;
                 startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
                 finish();
            } else {
                dyLoadingView.start();
                dyLoadingView.setVisibility(View.VISIBLE);
                if (AppPreferences.getInstance(MediationSplashActivity.this).isCoolStart()) {
                    //冷启动
                    AppPreferences.getInstance(MediationSplashActivity.this).setCoolStart(false);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAndShowSplashAd();
                        }
                    }, 900);
                } else {
                    Log.e("action", "Hot");
                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            loadAndShowSplashAd();


                        }
                    }, 200);
                }
            }
    }

    /**
     * Reuses a single dialog and wires up its two links and two buttons. Agreeing continues the
     * launch through queryAdStatusSuccess or queryAdStatusFailed.
     */
    private void showPrvacyPolicyDialog(){
        if (privacyPolicyDialog == null) {
            privacyPolicyDialog = PrivacyPolicyDialog.getInstance(this);
        }
        privacyPolicyDialog.setTitle(getResources().getString(R.string.privacy_policy_title))
                .setContent(getResources().getString(R.string.privacy_policy_content))
                .setCancelable(true)
                .setAgreementLink(getResources().getString(R.string.privacy_msg1), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Debounce check. With lastClickTime at 1000, a click at 1250 gives 250,
                        // which is below 300, so it returns. A click at 1400 opens the page and
                        // stores 1400. The first click always passes because lastClickTime starts
                        // at 0.
                        long curClickTime = System.currentTimeMillis();
                        long timeInterval = curClickTime - lastClickTime;
                        if (timeInterval < MIN_CLICK_INTERVAL) {
                            return;
                        }

                        Intent intent = new Intent();
                        intent.setClass(MediationSplashActivity.this , UserAgreementActivity.class);
                        startActivity(intent);

                        // Updated only after an accepted click, so dropped clicks do not extend
                        // the window.
                        lastClickTime = curClickTime;
                    }
                })
                .setPrivacyLink(getResources().getString(R.string.privacy_msg2), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long curClickTime = System.currentTimeMillis();
                        long timeInterval = curClickTime - lastClickTime;
                        if (timeInterval < MIN_CLICK_INTERVAL) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(MediationSplashActivity.this , PrivacyActivity.class);
                        startActivity(intent);
                        lastClickTime = curClickTime;
                    }
                })
                .setPositiveButton(getResources().getString(R.string.agreeandcontinuance), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Analytics starts only after consent, and from then on it also collects
                        // uncaught exceptions.
                        UMConfigure.init(mContext, getString(R.string.umeng_key), getChannelName(mContext), UMConfigure.DEVICE_TYPE_PHONE, null);
                        MobclickAgent.setCatchUncaughtExceptions(true);
                        mPresenter.queryAdStatus(mContext, getChannelName(mContext), getVersionName(mContext));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.notagree), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining saves nothing and the first-install flag stays set, so the
                        // dialog appears again on the next launch.
                        finish();
                    }
                }).show();
    }

    /**
     * Main-thread fallback that opens the main screen after the given milliseconds unless
     * hasRedirected is already set.
     */
    private void startDismissDialogCountdown(Long milliseconds) {
        Handler countdownHandler = new Handler(Looper.getMainLooper());
        countdownHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasRedirected) {
                    hasRedirected = true;
                    startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
                    finish();
                }
            }
        }, milliseconds);
    }

    /**
     * First-install continuation. It clears the stored first-install flag so later launches skip
     * the dialog. With ads on it initializes the ad SDK and loads the splash on success. With ads
     * off, or when init fails, it goes straight to the main screen.
     */
    private void toMainPage(boolean enable) {
        AppPreferences.getInstance(mContext).setFirstInstall(false);
        if (enable) {
            TTAdManagerHolder.initWithCallback(this, new TTAdManagerHolder.InitCallback() {
                @Override
                public void onSuccess() {
                    loadAndShowSplashAd();
                }

                @Override
                public void onFail(int code, String msg) {
                    startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
                    finish();
                }
            });
        } else {
            startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
            finish();
        }
    }

    /**
     * Parses lastTime as yyyy-MM-dd, which gives midnight of that day in the default time zone,
     * and returns true once now is later. A date naming today therefore returns true for any time
     * after midnight.
     */
    @Override
    public boolean moreThan(String lastTime) {

        Date nowTime = new Date();//获取当前时间
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        Date thisTime = null;
        try {
            thisTime = spf.parse(lastTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (nowTime.after(thisTime)) {
            return true;

        }
        return false;

    }

    @Override
    public QueryPresenter createPresenter() { return new QueryPresenter(); }

    /**
     * The first-install flag, the stored expiry and the current time are all read before routing,
     * because the ad-status callbacks depend on them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mediation_activity_splash);
        Log.e("splashCrash", "1");

        Log.e("splashCrash", "2");
        mContext = this;

        mSplashContainer = findViewById(R.id.fl_content);
        dyLoadingView = findViewById(R.id.av_loading);

        isFirstInstall = AppPreferences.getInstance(mContext).isFirstInstall();
        mHandler = new Handler(Looper.getMainLooper());
        collect = getSharedPreferences("collect", Context.MODE_PRIVATE);

        String time = AppPreferences.getInstance(mContext).getExpireTime();

        DateTimeFormatter dateTimeFormatter = null;
        // java.time exists only from API 26, so parsing and the current time are guarded. An
        // expiry stored in another form counts as expired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                expireTime = LocalDateTime.parse(time, dateTimeFormatter);
            } catch (DateTimeParseException e) {
                expireTime = LocalDateTime.MIN;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Captured once here. Later checks compare expireTime against this instant, not
            // against the time the reply arrives.
            currentDateTime = LocalDateTime.now();
        }


        initView();
        Log.e("isMember", String.valueOf(isMember));
        // The first launch waits on the privacy dialog, whose agree button sends the same
        // ad-status query as the connected branch below.
        if (isFirstInstall) {
            showPrvacyPolicyDialog();
        } else {
            boolean isConnected = NetworkUtils.isNetworkConnected(mContext);
            Log.e("isConnected", String.valueOf(isConnected));
             if (isConnected) {
                mPresenter.queryAdStatus(mContext, getChannelName(mContext),getVersionName(mContext));
             } else {
                startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
                finish();
             }
        }
    }

    /**
     * Releases the ad's mediation resources if an ad rendered. Setting hasRedirected stops a
     * pending countdown or a late failure callback from navigating after destruction.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
        hasRedirected = true;
        // Paired with the getInstance call in showPrvacyPolicyDialog.
        PrivacyPolicyDialog.setInstance(null);
    }

    @Override
    public void initView() {
        // Starts the image data service only when all-files access is already granted. No
        // permission is requested here.
        if (XXPermissions.isGrantedPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            Log.e("isGrantedPermission", "1");
            startService(new Intent(this, ImageDataService.class));
        } else {
            Log.e("isGrantedPermission", "0");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void queryAdStatusSuccess(BaseBean<AdStatusBean> data) {
        // Stores the remote ad switch, which noMemberToDo reads later. A missing switch counts as
        // on, as a failed query does.
        boolean enable = !Boolean.FALSE.equals(data.getData().getEnable());
        AppPreferences.getInstance(mContext).setShowAd(enable);
        // Routing: first install goes to toMainPage. A member whose expiry lies after the time
        // taken in onCreate goes straight to the main screen. An expired member, or anyone else,
        // triggers a membership query.
        if (isFirstInstall) {
            toMainPage(enable);
        } else if (isMember) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Example: an unparseable expiry was stored as LocalDateTime.MIN, so isBefore
                // returns false and membership is queried again.
                if (currentDateTime.isBefore(expireTime)) {
                    Log.e("currentDateTime", "isBefore");
                    startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
                    finish();
                } else {
                    Log.e("currentDateTime", "notisBefore");
                    mPresenter.queryMemberShipInfo(mContext);
                }
            } else {
                startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
                finish();
            }
        } else {
            mPresenter.queryMemberShipInfo(mContext);
        }
    }

    /**
     * Follows the same routing as the success callback, with the ad switch forced on because no
     * answer arrived.
     */
    @Override
    public void queryAdStatusFailed(String message) {
        AppPreferences.getInstance(mContext).setShowAd(true);
        if (isFirstInstall) {
            toMainPage(true);
        } else if (isMember) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (currentDateTime.isBefore(expireTime)) {
                    Log.e("currentDateTime", "isBefore");
                    startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
                    finish();
                } else {
                    Log.e("currentDateTime", "notisBefore");
                    mPresenter.queryMemberShipInfo(mContext);
                }
            } else {
                startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
                finish();
            }
        } else {
            mPresenter.queryMemberShipInfo(mContext);
        }
    }

    /**
     * A member reply stores the flag, the type (only when present) and the expiry, then opens the
     * main screen. Any other reply, including a null isMember, is treated as a non-member and goes
     * down the ad path.
     */
    @Override
    public void queryMemberShipInfoSuccess(BaseBean<MemberShipBean> data) {

        if (Boolean.TRUE.equals(data.getData().getIsMember())) {
            AppPreferences.getInstance(mContext).setMemberShip(true);
            if (data.getData().getMembershipType() != null) {
                AppPreferences.getInstance(mContext).setMemberType(data.getData().getMembershipType());
            }
            // Stored as text. onCreate parses it with the yyyy-MM-dd HH:mm:ss pattern.
            AppPreferences.getInstance(mContext).setExpireTime(String.valueOf(data.getData().getExpiryDate()));
            hasRedirected = true;
            startActivity(new Intent(MediationSplashActivity.this, MainActivity2.class));
            finish();
        } else {
            AppPreferences.getInstance(mContext).setMemberShip(false);
            //不是会员
            noMemberToDo();
        }
    }

    /**
     * A failed membership query is handled like a non-member reply: the flag is cleared and the ad
     * path runs.
     */
    @Override
    public void queryMemberShipInfoFailed(String message) {
        Log.e("queryMemberShip", "queryMemberShipInfoFailed:" + message);
        AppPreferences.getInstance(mContext).setMemberShip(false);
        noMemberToDo();
    }

    @Override
    public String getChannelName(Context mContext) { return AnalyticsConfig.getChannel(mContext); }

    /**
     * Looks up this package's versionName and returns the text Unknown if the package cannot be
     * found.
     */
    public String getVersionName(Context mContext) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(),0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "Unknown";

        }

    /**
     * Checks only the legacy write-storage permission, whereas initView checks all-files access.
     */
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Back closes the splash without opening the main screen. onDestroy then sets hasRedirected,
     * which silences the guarded fallbacks.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
