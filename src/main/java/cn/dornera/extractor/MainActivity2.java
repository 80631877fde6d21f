/*
 * Runs the app's main screen: a five-page pager of fragments switched by tab cards, a horizontal
 * strip of files changed in the last seven days, a badge counting recommended apps not seen
 * before, and full-screen video ads shown between visits. onCreate builds the fragments in a fixed
 * order that fixes the page indices, styles the bars from stored colors, then runs initView (RxBus
 * subscriptions and the storage scan), initData (new-app request) and initOnClick. recentList and
 * its adapter are shared by the scan, the copy, move, rename and delete event handlers and the
 * item clicks, so every writer ends by refreshing the adapter and the strip's visibility. Ads
 * follow a fixed cycle: onStop schedules a preload 12 s later, a later onResume shows a held ad 1
 * s later, and closing the ad clears it so the next stop preloads again. mHandlerLocal carries
 * those delayed tasks and is emptied on stop, on the home or recents key, and on destroy.
 */
package cn.dornera.extractor;

import app.api.UserApi;

import app.base.BasePresenter;

import app.net.RequestCallback;

import app.util.AppPreferences;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.activity.OtherNewAppActivity;
import cn.dornera.extractor.activity.StepShowActivity;
import cn.dornera.extractor.activity.wallpaper.settings.OtherSettingActivity;
import cn.dornera.extractor.adapter.MainPagerAdapter;
import cn.dornera.extractor.base.BaseActivity;
import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.NewAppBean;
import cn.dornera.extractor.fragment.Home11Fragment;
import cn.dornera.extractor.fragment.Home2Fragment;
import cn.dornera.extractor.fragment.Home33Fragment;
import cn.dornera.extractor.fragment.ApkFragment;
import cn.dornera.extractor.fragment.MyCenterFragment;
import cn.dornera.extractor.others.utils.AdCodeResolver;
import cn.dornera.extractor.widget.NoScrollViewPager;

import com.norvilin.file2.manager.explorer.App.activity.DisplayImageActivity;
import com.norvilin.file2.manager.explorer.App.activity.OpenZipFileActivity;
import com.norvilin.file2.manager.explorer.App.activity.VideoPlayActivity;
import com.norvilin.file2.manager.explorer.adapter.RecentAdapter;
import com.norvilin.file2.manager.explorer.event.CopyMoveEvent;
import com.norvilin.file2.manager.explorer.event.DisplayDeleteEvent;
import com.norvilin.file2.manager.explorer.event.ImageDeleteEvent;
import com.norvilin.file2.manager.explorer.event.RenameEvent;
import com.norvilin.file2.manager.explorer.model.InternalStorageFilesModel;
import com.norvilin.file2.manager.explorer.model.PhotoData;
import com.norvilin.file2.manager.explorer.service.ImageDataService;
import com.norvilin.file2.manager.explorer.utils.Constant;
import com.norvilin.file2.manager.explorer.utils.PreferencesManager;
import com.norvilin.file2.manager.explorer.utils.RxBus;
import com.norvilin.file2.manager.explorer.utils.StorageUtils;
import com.norvilin.file2.manager.explorer.utils.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.nirvana.prd.sms.auth.Tokens;
import com.permission.kit.PermissionKit;
import com.umeng.analytics.AnalyticsConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import message.MessageSink;

import common.DialogHolder;
import common.FileUtils2;
import helper.PurchaseChecker;
import helper.SessionHelper;

import rx.functions.Action1;

import app.util2.PrivacyPolicyDialog;
import app.util2.ScreenUtils;

import org.apache.commons.io.FileUtils;

import rx.schedulers.Schedulers;

/**
 * Serves as click listener for the help icon and the new-app entry, both wired in initOnClick, and
 * as MyCenterFragment's data-change listener, which it forwards to Home2Fragment.
 */
public class MainActivity2 extends BaseActivity implements View.OnClickListener, MyCenterFragment.OnDataChangeListener {

    /**
     * Entries are shared with RecentAdapter. getRecentList appends in directory order, while copy
     * and move events insert at index 0. Nothing in this class clears the list, so a second full
     * scan would add every file again.
     */
    public ArrayList<InternalStorageFilesModel> recentList = new ArrayList<>();

    /**
     * Null until setRecentAdapter runs. The event handlers create it on demand, because an event
     * can arrive before the adapter exists.
     */
    public RecentAdapter adapter;
    public RecyclerView rvRecent;
    /**
     * Holds on the main looper only the ad preload and ad show tasks.
     * removeCallbacksAndMessages(null) in onStop, in the home-key receiver and in onDestroy drops
     * every pending post, so any task added here must tolerate never running.
     */
    public Handler mHandlerLocal = new Handler(Looper.getMainLooper());
    //红点数量
    private TextView tvNewAppCount;

    /**
     * Page indices 0 to 4 follow the order in which onCreate fills fragmentList.
     */
    @BindView(R.id.viewPager)
    public NoScrollViewPager viewPager;

    @BindView(R.id.ll_bottom)
    public LinearLayoutCompat llBottom;

    @BindView(R.id.help)
    public ImageView help;

    @BindView(R.id.re_new_app)
    public RelativeLayout reNewApp;

    //底部tab
    @BindView(R.id.card_1)
    public MaterialCardView card1;

    /**
     * The tab cards select pages as wired in onCreate: card1 goes to 0, cardApk to 1, card2 to 2,
     * card3 to 3 and card4 to 4.
     */
    @BindView(R.id.card_apk)
    public MaterialCardView cardApk;

    @BindView(R.id.card_2)
    public MaterialCardView card2;

    @BindView(R.id.card_3)
    public MaterialCardView card3;

    @BindView(R.id.card_4)
    public MaterialCardView card4;

    /**
     * onResume replaces this background on every resume, with either the stored background image
     * or the item color.
     */
    @BindView(R.id.root)
    public LinearLayout root;

    @BindView(R.id.search)
    public MaterialCardView search;
    @BindView(R.id.top_layout)
    public LinearLayoutCompat topLayout;
    @BindView(R.id.menu)
    public AppCompatImageView menu;
    @BindView(R.id.setting)
    public AppCompatImageView setting;

    @BindView(R.id.iv_home)
    public AppCompatImageView ivHome;
    @BindView(R.id.tv_home)
    public AppCompatTextView tvHome;
    @BindView(R.id.iv_gongneng)
    public AppCompatImageView ivGongNeng;
    @BindView(R.id.tv_gongneng)
    public AppCompatTextView tvGongNeng;
    @BindView(R.id.iv_like)
    public AppCompatImageView ivLike;
    @BindView(R.id.tv_like)
    public AppCompatTextView tvLike;
    @BindView(R.id.iv_my_center)
    public AppCompatImageView ivMyCenter;
    @BindView(R.id.tv_my_center)
    public AppCompatTextView tvMyCenter;

    @BindView(R.id.iv_apk)
    public AppCompatImageView ivApk;
    @BindView(R.id.tv_apk)
    public AppCompatTextView tvApk;

    /**
     * Hosts a splash ad view. It is shown when the splash renders and hidden again on a render or
     * load failure, on a click and on close.
     */
    @BindView(R.id.fl_content)
    public FrameLayout flContent;

    /**
     * Despite its name, this field holds the ApkFragment, which is page 1.
     */
    private ApkFragment homeFragment;
    private Home11Fragment home11Fragment;
    private Home2Fragment home2Fragment;
    private Home33Fragment home33Fragment;

    private MyCenterFragment myCenterFragment;

    private PrivacyPolicyDialog privacyPolicyDialog;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the very first
     * press always shows the toast.
     */
    private long firstBackPressTime = 0;
    private static final long DOUBLE_BACK_PRESS_INTERVAL = 2000;

    /**
     * The three preference files are opened in onCreate, each under a key of the same name. The
     * color file supplies the hex string used for the bars; the start-page file supplies the index
     * read by getSafeStartPage.
     */
    private SharedPreferences startPagePrefs;
    private SharedPreferences bgImagePrefs;
    private SharedPreferences bgColorPrefs;
    /**
     * Non-null while the help icon's attention loop is active. Setting it to null is what stops
     * the loop from restarting itself.
     */
    private AnimatorSet attentionAnimatorSet;
    private long lastClickTime = 0;
    private static final long MIN_CLICK_INTERVAL = 300;
    private static final String DEFAULT_TOP_BG_COLOR = "#5187F4";
    //新应用ID集合
    private Set<String> mNewAppID=new HashSet<>();
    /**
     * Ids from every successful new-app response are only ever added here. The whole set is saved
     * as the seen ids when the user opens the new-app list.
     */
    private Set<String> nowAppId=new HashSet<>();
    //result 根据nowAppId和mNewAppID值对比，得到的新集合用于显示几个新应用
    private Set<String> result=new HashSet<>();
    //软件列表
    private List<NewAppBean.NewAppBeanData> mList;

    /**
     * The order of this list decides page positions, and both showPageSelected and
     * getSafeStartPage depend on it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * isFirstEnter is set true in onCreate and cleared by the first onResume, so that first resume
     * never shows an ad.
     */
    private boolean isFirstEnter,isFirstInstall;

    public String mMediaId;

    //设置开屏广告互动监听器
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    /**
     * The loaded full-screen ad, held until it is shown and closed. The load and cache callbacks
     * set it, and onAdClose clears it.
     */
    private TTFullScreenVideoAd mTTFullScreenVideoAd;

    /**
     * Set when a splash ad renders, and released through its mediation manager on the home key and
     * in onDestroy.
     */
    private CSJSplashAd mCsjSplashAd;

    static {
        // Runs when the class is loaded. If the native library cannot be loaded,
        // UnsatisfiedLinkError is thrown and the activity class cannot be used at all.
        System.loadLibrary("native-lib");
    }
    /**
     * Its result, together with the stored full-screen ad preference, goes to
     * AdCodeResolver.resolve to form the ad slot code id.
     */
    public native String stringFromJNI(Context context);

    /**
     * Also calls showPageSelected directly, because ViewPager reports onPageSelected only when the
     * position actually changes. Tapping the current tab therefore still repaints the tabs.
     */
    private void selectPage(int position) {
        viewPager.setCurrentItem(position);
        showPageSelected(position);
    }

    /**
     * Set to this in onCreate before initView and initData, both of which pass it to preferences
     * and APIs. It is null before that point.
     */
    private Context mContext;

    //初始化广播接收器
    private BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        // Acts only on ACTION_CLOSE_SYSTEM_DIALOGS whose "reason" extra is "homekey" or
        // "recentapps", and only when this activity is the top of the task. It then releases both
        // ads, drops pending handler posts and finishes. The receiver is registered in onCreate
        // and unregistered in onDestroy.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                // Dialog closes that carry no reason are ignored.
                if (reason != null) {
                    if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                        // If another activity is above this one, the key press leaves everything
                        // untouched.
                        if (isTopActivity()) {
                            if (mTTFullScreenVideoAd != null) {
                                if (mTTFullScreenVideoAd.getMediationManager() != null) {
                                    mTTFullScreenVideoAd.getMediationManager().destroy();
                                }
                            }
                            if (mHandlerLocal != null) {
                                mHandlerLocal.removeCallbacksAndMessages(null);
                            }
                            if (mCsjSplashAd != null) {
                                if (mCsjSplashAd.getMediationManager() != null) {
                                    mCsjSplashAd.getMediationManager().destroy();
                                }
                            }
                            // finish leads to onDestroy, which repeats the same releases. The null
                            // checks let the second pass run without harm.
                            finish();

                        }
                    }
                }
            }
        }
    };

    /**
     * Skips the start only when the intent is null. Any failure raised by startActivity itself
     * reaches the caller.
     */
    public static void startActivityIfNotNull(MainActivity2 activity, Intent intent) {
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Paints all five tabs gray (#c6c6c6), then paints the one at position white. For example,
     * position 1 tints the APK icon through a color filter instead of swapping drawables, which is
     * why that filter is reset first. A position outside 0 to 4 leaves every tab gray.
     */
    private void showPageSelected(int position) {
        ivApk.setImageResource(R.drawable.ic_apk);
        ivApk.setColorFilter(Color.parseColor("#c6c6c6"));
        tvApk.setTextColor(Color.parseColor("#c6c6c6"));
        ivHome.setImageResource(R.drawable.ic_home_gray);
        tvHome.setTextColor(Color.parseColor("#c6c6c6"));
        ivGongNeng.setImageResource(R.drawable.ic_tool_gray);
        tvGongNeng.setTextColor(Color.parseColor("#c6c6c6"));
        ivLike.setImageResource(R.drawable.ic_star_gray);
        tvLike.setTextColor(Color.parseColor("#c6c6c6"));
        ivMyCenter.setImageResource(R.drawable.ic_me_gray);
        tvMyCenter.setTextColor(Color.parseColor("#c6c6c6"));
        // The top bar is hidden only on page 4, the MyCenterFragment page.
        topLayout.setVisibility(position != 4 ? View.VISIBLE : View.GONE);
        if (position == 0) {
            ivHome.setImageResource(R.drawable.ic_home);
            tvHome.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (position == 1) {
            ivApk.setColorFilter(Color.parseColor("#FFFFFF"));
            tvApk.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (position == 2) {
            ivGongNeng.setImageResource(R.drawable.ic_tool);
            tvGongNeng.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (position == 3) {
            ivLike.setImageResource(R.drawable.ic_star);
            tvLike.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (position == 4) {
            ivMyCenter.setImageResource(R.drawable.ic_me);
            tvMyCenter.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Returns the channel name reported by the analytics library for the given context.
     */
    @Override
    public String getChannelName(Context context) {
        return AnalyticsConfig.getChannel(context);
    }


    /**
     * Walks the tree depth-first. It adds each non-hidden file whose MIME type is known and whose
     * last-modified day is today or one of the six days before. Hidden entries and the Android
     * folder on shared storage are skipped, including everything under them.
     */
    public void getRecentList(File dir) {
        // The dates are compared as formatted day strings, so the time of day does not matter. The
        // same default-locale pattern formats both sides, which keeps them comparable.
        SimpleDateFormat dateformat = new SimpleDateFormat("MMM dd, yyyy");

        String currentDate = dateformat.format(Calendar.getInstance().getTime());

        // Each add(-1) on the same calendar moves one more day back. currentDate1 through
        // currentDate6 are therefore 1 through 6 days before today: with today as D, the seven
        // accepted strings are D, D-1 and so on down to D-6.
        Calendar newcal = Calendar.getInstance();
        newcal.add(Calendar.DATE, -1);
        Date yesterday = newcal.getTime();
        String currentDate1 = dateformat.format(yesterday);

        newcal.add(Calendar.DATE, -1);
        yesterday = newcal.getTime();
        String currentDate2 = dateformat.format(yesterday);

        newcal.add(Calendar.DATE, -1);
        yesterday = newcal.getTime();
        String currentDate3 = dateformat.format(yesterday);

        newcal.add(Calendar.DATE, -1);
        yesterday = newcal.getTime();
        String currentDate4 = dateformat.format(yesterday);

        newcal.add(Calendar.DATE, -1);
        yesterday = newcal.getTime();
        String currentDate5 = dateformat.format(yesterday);

        newcal.add(Calendar.DATE, -1);
        yesterday = newcal.getTime();
        String currentDate6 = dateformat.format(yesterday);

        // A folder that cannot be listed gives null and adds nothing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {

            // Compared by path, ignoring case. The matching branch is empty, so the Android
            // directory is neither added nor descended into.
            File androidDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Android");
            if (file.getPath().equalsIgnoreCase(androidDir.getPath())) {

            } else if (!file.getName().startsWith(".")) {

                // Regular files are filtered here, while directories recurse at the else branch.
                // Inside this branch file.isDirectory() is false, so setDir always receives false.
                if (file.isFile()) {
                    String lastModifiedDate = dateformat.format(file.lastModified());
                    String mimetype = Utils.getMimeTypeFromFilePath(file.getPath());

                    // A null MIME type means Utils could not map the path, and the file is left
                    // out.
                    if (mimetype != null &&
                            (lastModifiedDate.equalsIgnoreCase(currentDate) || lastModifiedDate.equalsIgnoreCase(currentDate1) ||
                                    lastModifiedDate.equalsIgnoreCase(currentDate2) || lastModifiedDate.equalsIgnoreCase(currentDate3) ||
                                    lastModifiedDate.equalsIgnoreCase(currentDate4) || lastModifiedDate.equalsIgnoreCase(currentDate5) ||
                                    lastModifiedDate.equalsIgnoreCase(currentDate6))) {

                        InternalStorageFilesModel model = new InternalStorageFilesModel();
                        model.setFileName(file.getName());
                        model.setFilePath(file.getPath());
                        if (file.isDirectory()) {
                            model.setDir(true);
                        } else {
                            model.setDir(false);
                        }
                        model.setCheckboxVisible(false);
                        model.setSelected(false);
                        model.setMineType(mimetype);
                        recentList.add(model);
                    }
                } else if (file.isDirectory()) {
                    // Recursion depth equals directory depth below the starting folder.
                    getRecentList(file.getAbsoluteFile());
                }
            }
        }
    }

    /**
     * Subscribes to CopyMoveEvent on RxBus, with the subscription tied to this activity. Copied or
     * moved files pass the same seven-day filter and go to the front of recentList; directories in
     * the list are scanned with getRecentList, which appends at the end. The adapter and
     * visibility are refreshed, and the delete list and favorites are handled afterwards.
     * distinctUntilChanged drops an event equal to the one just before it, and the empty error
     * action discards any failure without a trace.
     */
    private void copyMoveEvent() {
        RxBus.getInstance().addSubscription(this,
                RxBus.getInstance().toObservable(CopyMoveEvent.class)
                        .subscribeOn(Schedulers.io())
                        .distinctUntilChanged()
                        .subscribe(new Action1<CopyMoveEvent>() {
                                    @Override
                                    public void call(CopyMoveEvent copyMoveEvent) {
                                        // The copy part runs only for a non-empty list. A
                                        // delete-only event skips straight to the delete handling
                                        // below.
                                        if (copyMoveEvent.getCopyMoveList() != null &&
                                                copyMoveEvent.getCopyMoveList().size() != 0) {
                                            boolean isImage = false;
                                            ArrayList<File> copyFiles = new ArrayList<>();
                                            copyFiles = copyMoveEvent.getCopyMoveList();

                                            if (copyFiles == null) {
                                                copyFiles = new ArrayList<>();
                                            }

                                            SimpleDateFormat dateformat = new SimpleDateFormat("MMM dd, yyyy");

                                            String currentDate = dateformat.format(Calendar.getInstance().getTime());

                                            Calendar newcal = Calendar.getInstance();
                                            newcal.add(Calendar.DATE, -1);
                                            Date yesterday = newcal.getTime();
                                            String currentDate1 = dateformat.format(yesterday);

                                            newcal.add(Calendar.DATE, -1);
                                            yesterday = newcal.getTime();
                                            String currentDate2 = dateformat.format(yesterday);

                                            newcal.add(Calendar.DATE, -1);
                                            yesterday = newcal.getTime();
                                            String currentDate3 = dateformat.format(yesterday);

                                            newcal.add(Calendar.DATE, -1);
                                            yesterday = newcal.getTime();
                                            String currentDate4 = dateformat.format(yesterday);

                                            newcal.add(Calendar.DATE, -1);
                                            yesterday = newcal.getTime();
                                            String currentDate5 = dateformat.format(yesterday);

                                            newcal.add(Calendar.DATE, -1);
                                            yesterday = newcal.getTime();
                                            String currentDate6 = dateformat.format(yesterday);

                                            // The seven day strings are built once per event and
                                            // reused for every file in it.
                                            for (int i = 0; i < copyFiles.size(); i++) {
                                                File file = copyFiles.get(i);

                                                if (!file.getName().startsWith(".")) {

                                                    if (file.isFile()) {

                                                        String lastModifiedDate = dateformat.format(file.lastModified());
                                                        String mimetype = Utils.getMimeTypeFromFilePath(file.getPath());

                                                        if (mimetype != null &&
                                                                (lastModifiedDate.equalsIgnoreCase(currentDate) || lastModifiedDate.equalsIgnoreCase(currentDate1) ||
                                                                        lastModifiedDate.equalsIgnoreCase(currentDate2) || lastModifiedDate.equalsIgnoreCase(currentDate3) ||
                                                                        lastModifiedDate.equalsIgnoreCase(currentDate4) || lastModifiedDate.equalsIgnoreCase(currentDate5) ||
                                                                        lastModifiedDate.equalsIgnoreCase(currentDate6))) {

                                                            InternalStorageFilesModel model = new InternalStorageFilesModel();
                                                            model.setFileName(file.getName());
                                                            model.setFilePath(file.getPath());
                                                            if (file.isDirectory()) {
                                                                model.setDir(true);
                                                            } else {
                                                                model.setDir(false);
                                                            }
                                                            model.setCheckboxVisible(false);
                                                            model.setSelected(false);
                                                            model.setMineType(mimetype);
                                                            // Only JPEG, PNG and WebP set the flag. One matching
                                                            // image is enough to start the image service once
                                                            // after the loop.
                                                            if (mimetype.equalsIgnoreCase("image/jpeg") ||
                                                                    mimetype.equalsIgnoreCase("image/png") ||
                                                                    mimetype.equalsIgnoreCase("image/webp")) {
                                                                isImage = true;
                                                            }
                                                            // Inserting at 0 puts this event's files first but
                                                            // in reverse order. For example, an event list [a,
                                                            // b] leaves recentList beginning b, a.
                                                            recentList.add(0, model);
                                                        }
                                                    } else if (file.isDirectory()) {
                                                        getRecentList(file.getAbsoluteFile());
                                                    }

                                                }
                                            }

                                            if (isImage) {
                                                startImageService();
                                            }

                                            // If no adapter exists yet, setRecentAdapter builds
                                            // one over the same recentList.
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                setRecentAdapter();
                                            }

                                            if (recentList != null && recentList.size() != 0) {
                                                rvRecent.setVisibility(View.VISIBLE);
                                            } else {
                                                rvRecent.setVisibility(View.GONE);
                                            }
                                        }
                                        // Paths removed by a move are taken out of the recent
                                        // strip by updateDeleteImageData.
                                        if (copyMoveEvent.getDeleteList() != null && copyMoveEvent.getDeleteList().size() != 0) {
                                            ArrayList<String> deleteList = new ArrayList<>();
                                            deleteList = copyMoveEvent.getDeleteList();

                                            if (deleteList == null) {
                                                deleteList = new ArrayList<>();
                                            }

                                            updateDeleteImageData(deleteList);
                                        }

                                        // Runs for every event, even an empty one, and drops
                                        // stored favorites whose files no longer exist.
                                        updateFavoriteList();
                                    }
                                },
                                new Action1<Throwable>() {

                                    @Override
                                    public void call(Throwable throwable) {

                                    }
                                })
        );
    }

    /**
     * Subscribes to DisplayDeleteEvent. It removes the deleted paths from the recent strip, prunes
     * favorites, and then starts the image service on every event, whether or not anything was
     * deleted.
     */
    private void displayDeleteEvent() {
        RxBus.getInstance().addSubscription(this,
                RxBus.getInstance().toObservable(DisplayDeleteEvent.class)
                        .subscribeOn(Schedulers.io())
                        .distinctUntilChanged()
                        .subscribe(new Action1<DisplayDeleteEvent>() {
                                    @Override
                                    public void call(DisplayDeleteEvent displayDeleteEvent) {
                                        if (displayDeleteEvent.getDeleteList() != null &&
                                                displayDeleteEvent.getDeleteList().size() != 0) {
                                            ArrayList<String> deleteList = new ArrayList<>();
                                            deleteList = displayDeleteEvent.getDeleteList();
                                            updateDeleteImageData(deleteList);
                                        }
                                        updateFavoriteList();
                                        startImageService();
                                    }
                                },
                                new Action1<Throwable>() {

                                    @Override
                                    public void call(Throwable throwable) {

                                    }
                                })
        );
    }

    /**
     * Subscribes to RenameEvent. When both files are given and the new file exists, every recent
     * entry whose path equals the old path (ignoring case) gets the new path and name. The stored
     * favorite is moved from the old path to the new one. An image among the renamed entries
     * starts the image service.
     */
    private void renameEvent() {
        RxBus.getInstance().addSubscription(this,
                RxBus.getInstance().toObservable(RenameEvent.class)
                        .subscribeOn(Schedulers.io())
                        .distinctUntilChanged()
                        .subscribe(new Action1<RenameEvent>() {
                                    @Override
                                    public void call(RenameEvent renameEvent) {
                                        if (renameEvent.getNewFile() != null &&
                                                renameEvent.getOldFile() != null && renameEvent.getNewFile().exists()) {
                                            boolean isImage = false;

                                            ArrayList<String> favoriteList = new ArrayList<>();
                                            favoriteList = PreferencesManager.getFavouriteList(MainActivity2.this);

                                            if (favoriteList == null) {
                                                favoriteList = new ArrayList<>();
                                            }

                                            // With an empty recent list only the favorite swap
                                            // further down runs, and the strip is not refreshed.
                                            if (recentList != null && recentList.size() != 0) {

                                                for (int j = 0; j < recentList.size(); j++) {
                                                    if (renameEvent.getOldFile().getPath().equalsIgnoreCase(recentList.get(j).getFilePath())) {
                                                        recentList.get(j).setFilePath(renameEvent.getNewFile().getPath());
                                                        recentList.get(j).setFileName(renameEvent.getNewFile().getName());

                                                        String mimetype = Utils.getMimeTypeFromFilePath(renameEvent.getNewFile().getPath());

                                                        if (mimetype != null && (mimetype.equalsIgnoreCase("image/jpeg") ||
                                                                mimetype.equalsIgnoreCase("image/png") ||
                                                                mimetype.equalsIgnoreCase("image/webp"))) {
                                                            isImage = true;
                                                        }
                                                    }
                                                }

                                                // A favorite swap done here makes the remove call
                                                // further down return false, so the new path is not
                                                // added twice. Example: favorites [old] become [new]
                                                // here, and the later remove(old) finds nothing.
                                                if (favoriteList.contains(renameEvent.getOldFile().getPath())) {
                                                    favoriteList.remove(renameEvent.getOldFile().getPath());
                                                    favoriteList.add(renameEvent.getNewFile().getPath());
                                                }

                                                if (isImage) {
                                                    startImageService();
                                                }
                                                PreferencesManager.setFavouriteList(MainActivity2.this, favoriteList);


                                                if (adapter != null) {
                                                    adapter.notifyDataSetChanged();
                                                } else {
                                                    setRecentAdapter();
                                                }

                                                if (recentList != null && recentList.size() != 0) {
                                                    rvRecent.setVisibility(View.VISIBLE);
                                                } else {
                                                    rvRecent.setVisibility(View.GONE);
                                                }
                                            }
                                            // remove returns true only if the old path was still
                                            // stored. It catches the case where the recent list
                                            // was empty and the block above did not run.
                                            if (favoriteList.remove(renameEvent.getOldFile().getPath())) {
                                                favoriteList.add(renameEvent.getNewFile().getPath());
                                            }
                                            PreferencesManager.setFavouriteList(MainActivity2.this, favoriteList);

                                        }

                                        updateFavoriteList();
                                    }
                                },
                                new Action1<Throwable>() {

                                    @Override
                                    public void call(Throwable throwable) {

                                    }
                                })
        );
    }

    /**
     * Subscribes to ImageDeleteEvent. For an existing file it asks the content resolver to delete
     * the provider URI, removes the path from disk with commons-io, and triggers a media scan so
     * the media index forgets it. Null, empty or missing paths do nothing.
     */
    private void imageDeleteEvent() {
        RxBus.getInstance().addSubscription(this,
                RxBus.getInstance().toObservable(ImageDeleteEvent.class)
                        .subscribeOn(Schedulers.io())
                        .distinctUntilChanged()
                        .subscribe(new Action1<ImageDeleteEvent>() {
                                    @Override
                                    public void call(ImageDeleteEvent deleteEvent) {
                                        if (deleteEvent.getDeletePath() != null &&
                                                !deleteEvent.getDeletePath().equalsIgnoreCase("")) {

                                            File file = new File(deleteEvent.getDeletePath());
                                            if (file.exists()) {

                                                ContentResolver contentResolver = getContentResolver();
                                                // getUriForFile throws IllegalArgumentException for
                                                // a file outside the provider's configured paths.
                                                // That exception is not caught here and ends in the
                                                // empty error action.
                                                Uri contentUri = FileProvider.getUriForFile(
                                                        MainActivity2.this, getPackageName() + ".provider", file);
                                                contentResolver.delete(contentUri, null, null);

                                                // A failure here is only printed, and the media scan
                                                // still runs afterwards.
                                                try {
                                                    FileUtils.deleteDirectory(file);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                MediaScannerConnection.scanFile(MainActivity2.this,
                                                        new String[]{file.getPath()},
                                                        null,
                                                        new MediaScannerConnection.OnScanCompletedListener() {
                                                            public void onScanCompleted(String path, Uri uri) {

                                                            }
                                                        });
                                            }
                                        }
                                    }
                                },
                                new Action1<Throwable>() {

                                    @Override
                                    public void call(Throwable throwable) {

                                    }
                                })
        );
    }


    /**
     * Loads the stored seen ids before requesting the list, so the success callback can subtract
     * them. It runs from onCreate after initView.
     */
    @Override
    public void initData() {
        //读取新应用ID
        mNewAppID=AppPreferences.getInstance(this).getNewAppIds();
        getNewApp();

    }

    /**
     * Returns null, so this activity has no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Called from onCreate once views are bound and mContext is set. The four subscriptions are
     * registered first, then the strip is filled only when all-files access is granted, otherwise
     * it stays empty and hidden. setRecentAdapter always runs, so the adapter exists afterwards.
     */
    @Override
    public void initView() {
        rvRecent = findViewById(R.id.rv_recent);
        displayDeleteEvent();
        copyMoveEvent();
        renameEvent();
        imageDeleteEvent();
        // The recent list starts from the files of the last seven days on shared storage.
        if (XXPermissions.isGrantedPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            getRecentList(Environment.getExternalStorageDirectory());
        }
        setRecentAdapter();
        rvRecent.setVisibility(recentList.size() != 0 ? View.VISIBLE : View.GONE);


        // The flag is saved before the animation starts, so the help icon animates only on the
        // first launch that reaches this point. The loop then runs until tapped.
        if(!AppPreferences.getInstance(mContext).hasClickHelp()){
            AppPreferences.getInstance(mContext).setHasClickHelp(true);
            startAttentionAnimation(help);
        }


    }

    /**
     * Only hands the result to the superclass; no request code is handled here.
     */
    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 请求软件
     */
    private void getNewApp()  {
        // Requests the recommended apps. A failure or an error result changes nothing, so the
        // badge keeps its layout state.
        UserApi.queryNewApp(mContext, new RequestCallback<BaseBean<NewAppBean>>() {
            @Override
            public void onFailed(String t) {
            }

            @Override
            public void onResultError(BaseBean response) {
                response.getMessage();
            }

            @Override
            public Tokens onSuccess(BaseBean<NewAppBean> response) {
                // A response without data leaves mList, the id sets and the badge as they were.
                if(response.getData()!=null){
                    mList=response.getData().getMList();
                    if(result!=null){
                        result.clear();
                    }
                    //遍历服务端返回的应用列表
                    for(int i=0;i<mList.size();i++){
                        // Ids are stored as strings so they match the string set read from
                        // preferences. Repeated responses accumulate in nowAppId.
                        nowAppId.add(String.valueOf(mList.get(i).getId()));

                    }
                    // The badge counts ids present now that were not saved as seen. Example:
                    // server ids {1, 2, 3} and stored {1, 2} give result {3}, and the badge shows
                    // 1. With nothing stored, every id counts.
                    result=new HashSet<>(nowAppId);
                    if(mNewAppID!=null){//可能第一次安装没值
                        result.removeAll(mNewAppID);
                    }

                    if(result.size()>0){
                        tvNewAppCount.setVisibility(View.VISIBLE);
                        tvNewAppCount.setText(String.valueOf(result.size()));
                    }else{
                        //隐藏角标
                        tvNewAppCount.setVisibility(View.INVISIBLE);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Builds the screen in an order that later steps rely on. It binds the views, creates the
     * fragments, styles the bars from stored colors, sets up the pager and start page, wires the
     * tabs, runs initView, initData and initOnClick, registers the home-key receiver, and logs the
     * first signing certificate.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        mContext=this;
        isFirstEnter=true;
        tvNewAppCount=this.findViewById(R.id.tv_new_app_count);
        home2Fragment = new Home2Fragment();
        myCenterFragment = new MyCenterFragment();
        home11Fragment = new Home11Fragment();
        homeFragment = new ApkFragment();
        home33Fragment = new Home33Fragment();
        // This add order makes page 0 Home11Fragment, 1 ApkFragment, 2 Home2Fragment, 3
        // Home33Fragment and 4 MyCenterFragment.
        fragmentList.add(home11Fragment);
        fragmentList.add(homeFragment);
        fragmentList.add(home2Fragment);
        fragmentList.add(home33Fragment);
        fragmentList.add(myCenterFragment);
        myCenterFragment.setOnDataChangeListener(this);

        startPagePrefs = getSharedPreferences("启动页", Context.MODE_PRIVATE);
        bgImagePrefs = getSharedPreferences("背景图", Context.MODE_PRIVATE);
        bgColorPrefs =  getSharedPreferences("背景色", Context.MODE_PRIVATE);
        // Color.parseColor throws IllegalArgumentException for a malformed stored string. Unlike
        // in onResume, that exception is not caught here.
        llBottom.setBackgroundColor(Color.parseColor(bgColorPrefs.getString("背景色", "#5187F4")));
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(bgColorPrefs.getString("背景色", "#5187F4"))
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        DialogHolder.applyBackground(this, topLayout, Color.parseColor(bgColorPrefs.getString("背景色", "#5187F4")), 0, 0, 0, 4, 4);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getApplicationContext(),
                getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 covers all four other pages, so every fragment stays created while the
        // pager lives.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setScrollable(true);


        // The start page is set before the page listener is attached, which is why
        // showPageSelected is called explicitly afterwards.
        int safePage = getSafeStartPage();
        viewPager.setCurrentItem(safePage);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                showPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        showPageSelected(safePage);

        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(0);
            }
        });

        cardApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(1);
            }
        });

        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(2);
            }
        });

        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(3);
            }
        });

        card4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(4);
            }
        });
        // Fully transparent card backgrounds let llBottom's stored color show through the tabs.
        card1.setBackgroundColor(Color.parseColor("#00000000"));
        cardApk.setBackgroundColor(Color.parseColor("#00000000"));
        card2.setBackgroundColor(Color.parseColor("#00000000"));
        card3.setBackgroundColor(Color.parseColor("#00000000"));
        card4.setBackgroundColor(Color.parseColor("#00000000"));
        search.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
        menu.setOnClickListener(v -> {

        });
        setting.setOnClickListener(v -> startActivity(new Intent(this, OtherSettingActivity.class)));
        // These must follow ButterKnife.bind and the mContext assignment, since they use both
        // bound views and mContext.
        initView();
        initData();
        initOnClick();
        SessionHelper.refresh(mContext);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeReceiver, filter);
        // Logs the hex form of the first signing certificate. A missing package info is only
        // printed.
        try {
            Log.i("test", "hashCode : "
                    + getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toCharsString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts ImageDataService only while Constant.isOpenImage is false.
     */
    public void startImageService() {
        if (!Constant.isOpenImage) {
            Intent intent = new Intent(this, ImageDataService.class);
            this.startService(intent);
        }

    }
    /**
     * For each deleted path, it removes the first recent entry whose path matches, ignoring case.
     * It then also removes entries at index 1 and 0 if they match the same path, and moves on to
     * the next path. Example: [x, x, y] with x deleted becomes [x, y] after the first removal,
     * index 1 holds y, and index 0 holds x and is removed, leaving [y].
     */
    public void updateDeleteImageData(ArrayList<String> deleteList) {

        // With an empty recent list nothing runs, not even the visibility update.
        if (recentList != null && recentList.size() != 0) {

            for (int index = 0; index < deleteList.size(); index++) {

                for (int i = 0; i < recentList.size(); i++) {
                    if (recentList.get(i).getFilePath().equalsIgnoreCase(deleteList.get(index))) {
                        recentList.remove(i);

                        try {

                            if (recentList.size() != 1) {
                                if (1 < recentList.size()) {
                                    if (recentList.get(1).getFilePath().equalsIgnoreCase(deleteList.get(index))) {
                                        recentList.remove(1);
                                    }
                                }
                            }

                            if (recentList.size() != 0) {
                                if (recentList.get(0).getFilePath().equalsIgnoreCase(deleteList.get(index))) {
                                    recentList.remove(0);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if (recentList != null && recentList.size() != 0) {
                rvRecent.setVisibility(View.VISIBLE);
            } else {
                rvRecent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rewrites the stored favorites, keeping only paths that still exist and preserving their
     * order. A null stored list is saved back as an empty one.
     */
    public void updateFavoriteList() {
        ArrayList<String> allList = new ArrayList<>();
        ArrayList<String> favouriteList = new ArrayList<>();
        allList = PreferencesManager.getFavouriteList(MainActivity2.this);
        File f;
        if (allList == null) {
            allList = new ArrayList<>();
        }

        for (int index = 0; index < allList.size(); index++) {

            f = new File(allList.get(index));
            if (f.exists()) {
                favouriteList.add(f.getPath());
            }
        }
        PreferencesManager.setFavouriteList(MainActivity2.this, favouriteList);

    }

    /**
     * Chooses the viewer from the model's MIME type. Images go to DisplayImageActivity, MP4 and
     * Matroska to VideoPlayActivity, APKs to the installer, ZIPs to OpenZipFileActivity, and
     * anything else to a chooser. Images and videos are passed through a static list in Constant
     * holding only this file, with pos 0.
     */
    public void openFile(File file, InternalStorageFilesModel filesModel) {

        String mimeType = filesModel.getMineType();
        if (mimeType != null && (mimeType.equalsIgnoreCase("image/jpeg") || mimeType.equalsIgnoreCase("image/png") || mimeType.equalsIgnoreCase("image/webp"))) {

            int pos = 0;
            PhotoData photo = new PhotoData();
            photo.setFileName(filesModel.getFileName());
            photo.setFilePath(filesModel.getFilePath());
            photo.setFavorite(filesModel.isFavorite());

            // The static list is replaced on every call, so the image viewer sees just this one
            // file.
            Constant.displayImageList = new ArrayList<>();
            Constant.displayImageList.add(photo);

            Intent i = new Intent(this, DisplayImageActivity.class);
            i.putExtra("pos", pos);
            startActivity(i);

        } else if (mimeType != null && (mimeType.equalsIgnoreCase("video/mp4") || mimeType.equalsIgnoreCase("video/x-matroska"))) {
            int pos = 0;
            PhotoData photo = new PhotoData();
            photo.setFileName(filesModel.getFileName());
            photo.setFilePath(filesModel.getFilePath());

            Constant.displayVideoList = new ArrayList<>();
            Constant.displayVideoList.add(photo);

            Intent i = new Intent(this, VideoPlayActivity.class);
            i.putExtra("pos", pos);
            startActivity(i);

        } else if (mimeType != null && mimeType.equalsIgnoreCase("application/vnd.android.package-archive")) {
            try {
                Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);

                String packagetype = Utils.getMimeTypeFromFilePath(filesModel.getFilePath());
                Uri packageURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    packageURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(filesModel.getFilePath()));
                } else {

                    packageURI = Uri.fromFile(new File(filesModel.getFilePath()));
                }

                // setFlags replaces every other flag, leaving only the read grant the installer
                // needs for the content URI.
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(packageURI, packagetype);
                startActivityIfNotNull(this, install);


            } catch (Exception e) {
            }
        } else if (mimeType != null && mimeType.equalsIgnoreCase("application/zip")) {

            // mkdir creates only this last folder, under the shared storage root, and is named by
            // the app_name string.
            File folder = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
            if (!folder.exists()) {
                folder.mkdir();
            }

            File zipExtractDir = new File(folder.getPath() + "/" + ".zipExtract");

            // A leftover .zipExtract folder is deleted before the ZIP opens. A media scan follows
            // only when the deletion succeeds.
            if (zipExtractDir.exists()) {
                if (StorageUtils.deleteFile(zipExtractDir, this)) {
                    MediaScannerConnection.scanFile(this,
                            new String[]{zipExtractDir.getPath()},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });
                }
            }

            Intent i = new Intent(this, OpenZipFileActivity.class);
            i.putExtra("ZipName", filesModel.getFileName());
            i.putExtra("ZipPath", filesModel.getFilePath());
            startActivity(i);
        } else {
            Uri uri;
            // Uses the file argument rather than the model's path. The item click passes a File
            // built from that same path.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, Utils.getMimeTypeFromFilePath(file.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Wrapping the intent in a chooser lets the user pick an app each time, with "Open
            // with" as the title.
            Intent shareIntent = Intent.createChooser(intent, "Open with");
            startActivityIfNotNull(this, shareIntent);
        }
    }


    /**
     * Exits only when two presses fall within 2000 ms. Example: a press at 0 ms shows the toast, a
     * press at 1500 ms exits, but a press at 2500 ms shows the toast again and becomes the new
     * reference.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - firstBackPressTime < DOUBLE_BACK_PRESS_INTERVAL) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            firstBackPressTime = currentTime;
        }
    }


    /**
     * Called by MyCenterFragment, and asks Home2Fragment to reload its data.
     */
    @Override
    public void onDataChanged() {
        if (home2Fragment != null) {
            home2Fragment.updateData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad mediation objects and drops pending posts the same way the home-key
        // receiver does. The receiver is unregistered last.
        if (mTTFullScreenVideoAd != null) {
            if (mTTFullScreenVideoAd.getMediationManager() != null) {
                mTTFullScreenVideoAd.getMediationManager().destroy();
            }
        }
        if (mHandlerLocal != null) {
            mHandlerLocal.removeCallbacksAndMessages(null);
        }
        if (mCsjSplashAd != null) {
            if (mCsjSplashAd.getMediationManager() != null) {
                mCsjSplashAd.getMediationManager().destroy();
            }
        }

        // Pairs with registerReceiver in onCreate. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(homeReceiver);

    }

    /**
     * grantResults is read by index alongside permissions to collect every permission that was not
     * granted. The request code and that list go to PermissionKit. An empty result array, as on a
     * cancelled request, hands over an empty list.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 收集被拒绝的权限
        List<String> deniedList = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permissions[i]);
            }
        }
        PermissionKit.getInstance().onRequestPermissionsResult(requestCode, permissions, deniedList);
    }

    /**
     * Runs after initView, so it replaces the listener that startAttentionAnimation put on help.
     * The activity's onClick then repeats that stop-and-reset and also opens StepShowActivity.
     */
    private void initOnClick(){
        reNewApp.setOnClickListener(this);
        help.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //提示
            case R.id.help:
                // cancel() fires onAnimationEnd while the field is still set, so a restart is
                // posted. Nulling the field here means that restart finds null 2 s later and does
                // nothing.
                if (attentionAnimatorSet != null) {
                    attentionAnimatorSet.cancel();
                    attentionAnimatorSet = null;
                }
                // Cancelling leaves the icon at its mid-animation scale and angle, so they are
                // reset by hand.
                v.setScaleX(1f);
                v.setScaleY(1f);
                v.setRotation(0f);
                Intent intent = new Intent();
                intent.setClass(MainActivity2.this, StepShowActivity.class);
                startActivity(intent);
                break;

            case R.id.re_new_app:
                // Any tap hides the badge, even when no list has loaded.
                tvNewAppCount.setVisibility(View.INVISIBLE);
                // Opens the list once a response has loaded with apps or new ids. Saving nowAppId
                // as seen means the next badge counts only ids absent now.
                if(mList!=null && (result.size()>0 || mList.size() > 0)) {
                    //存入新应用ID 下次使用
                    AppPreferences.getInstance(this).setNewAppIds(nowAppId);
                    Intent i = new Intent();
                    i.putParcelableArrayListExtra("mList", (ArrayList<? extends Parcelable>) mList);
                    i.setClass(this, OtherNewAppActivity.class);
                    startActivity(i);
                } else {
                    // Shown when no list has loaded yet or the loaded list is empty.
                    MessageSink.show("暂无推荐软件,敬请期待!");
                }

                break;

        }
    }

    /**
     * Creates a new horizontal adapter over the same recentList instance on each call. A tap
     * toggles selection while the item's checkbox is visible and otherwise opens the file. The
     * long-press handler does nothing.
     */
    public void setRecentAdapter() {

        rvRecent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new RecentAdapter(this, recentList);
        rvRecent.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecentAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {


                // Models built in this class all start with the checkbox hidden, so their taps
                // open the file.
                if (recentList.get(position).isCheckboxVisible()) {
                    if (recentList.get(position).isSelected()) {
                        recentList.get(position).setSelected(false);

                    } else {
                        recentList.get(position).setSelected(true);

                    }

                    adapter.notifyDataSetChanged();
                } else {

                    InternalStorageFilesModel filesModel = recentList.get(position);

                    File file = new File(filesModel.getFilePath());

                    openFile(file, filesModel);
                }

            }
        });

        //onItem longPress listener for gird recycler
        adapter.setOnLongClickListener(new RecentAdapter.LongClickListener() {
            @Override
            public void onItemLongClick(int position, View v) {

            }
        });

    }
    /**
     * The stored value is the position chosen in MyCenterFragment's list 首页/功能/收藏, that is
     * pages 0, 2 and 3. A stored value outside the list falls back to page 0.
     */
    private int getSafeStartPage() {
        // Example: a stored value of 2 gives pages[2], which is page 3 (Home33Fragment); a stored
        // value of 5 gives page 0.
        int[] pages = {0, 2, 3};
        int page = startPagePrefs.getInt("启动页", 0);
        // 防止预设值越界导致的崩溃
        return (page < 0 || page >= pages.length) ? 0 : pages[page];
    }

    /**
     * Reapplies the stored colors and background on every resume, so changes made in settings take
     * effect on return. After that come the package-name check and the ad decision.
     */
    @Override
    public void onResume() {
        super.onResume();
        hasResume = true;
        try {
            // 背景图加载
            if(FileUtils2.exists(FileUtils2.getRootPath() + "/apk1提取器/.背景图.png")){
                // When the background image exists, it is decoded at up to 1024 by 1024 and set on
                // root. Otherwise root gets the item color.
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(bgColorPrefs.getString("背景色", "#5187F4"))
                        .navigationBarColor(R.color.backgroundColor)
                        .autoDarkModeEnable(true)
                        .init();
                DialogHolder.applyBackground(this, topLayout, Color.parseColor(bgColorPrefs.getString("背景色", "#5187F4")), 0, 0, 0, 4, 4);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(FileUtils2.decodeBitmap(FileUtils2.getRootPath() + "/apk1提取器/.背景图.png", 1024,1024));
                root.setBackground(bitmapDrawable);
            } else {
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(bgColorPrefs.getString("背景色", "#5187F4"))
                        .navigationBarColor(R.color.backgroundColor)
                        .autoDarkModeEnable(true)
                        .init();
                DialogHolder.applyBackground(this, topLayout, Color.parseColor(bgColorPrefs.getString("背景色", "#5187F4")), 0, 0, 0, 4, 4);
                root.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
            }

            // Any exception in this block is swallowed, which leaves the previous look in place.
            llBottom.setBackgroundColor(Color.parseColor(bgColorPrefs.getString("背景色", "#5187F4")));
        } catch (Exception e) {
        }

        //校验包名
        if (!getPackageName().equals("cn.dornera.extractor")) {
            // Any package name other than cn.dornera.extractor finishes the activity, on every
            // resume.
            finish();
        }

        Log.e("main2","onResume");
        //获取广告
        if(isMember = AppPreferences.getInstance(mContext).isMemberShip()){
            // Members never reach the ad logic. The assignment inside the condition also refreshes
            // isMember.
            return;
        }
        // The first resume after onCreate only clears the flag.
        if(isFirstEnter){
            isFirstEnter=false;
        }else{
            // A later resume shows an ad only for a logged-in non-member with the ad switch on and
            // an ad already held. Example: stopping, the preload firing 12 s later, and returning
            // afterwards shows the ad 1 s after resume.
            if(SessionHelper.isLoggedIn(this)){
                if(isMember = AppPreferences.getInstance(mContext).isMemberShip()){
                    return;
                }
                if(!AppPreferences.getInstance(mContext).isShowAd()){
                    return;
                }
                //加载全屏视频广告
                if(mTTFullScreenVideoAd!=null){
                    // The show is cancelled if onStop runs within that second. The run re-checks
                    // the field because onAdClose may have cleared it.
                    if(mHandlerLocal!=null){
                        mHandlerLocal.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(mTTFullScreenVideoAd!=null){
                                    showInterstitialFullAd();
                                }
                            }
                        },1000);
                    }
                }
            }
        }
    }

    /**
     * Clears every pending post, including a show that has not run yet. It then schedules a
     * preload only when no ad is held.
     */
    @Override
    public void onStop() {
        super.onStop();
        hasResume = false;
        Log.e("life", "onStop");
        SessionHelper.refresh(mContext);
        if (mHandlerLocal != null) {
            mHandlerLocal.removeCallbacksAndMessages(null);
            Log.e("mHandlerLocal", System.currentTimeMillis() + "一");
        }
        // 没有已加载的全屏广告时，延时预加载
        if (mTTFullScreenVideoAd == null) {
            Log.e("mHandlerLocal", System.currentTimeMillis() + "二");
            if (mHandlerLocal != null) {
                // The preload runs 12000 ms after stopping. It is skipped if an ad is already held
                // by then or the user has purchased. onResume does not cancel it; only the next
                // onStop, the home-key receiver or onDestroy does.
                mHandlerLocal.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mTTFullScreenVideoAd == null) {
                            Log.e("mHandlerLocal", System.currentTimeMillis() + "三");
                            if (!PurchaseChecker.isPurchased(mContext)) {
                                Log.e("mHandlerLocal", System.currentTimeMillis() + "四");
                                loadInterstitialFullAd();
                            }
                        }
                    }
                }, 12000);
            }
        }
    }

    /**
     * True between onResume and onStop.
     */
    private boolean hasResume = false;

    /**
     * Builds the two splash callbacks. The interaction listener is read only when a render
     * succeeds, by which time this method has already assigned it.
     */
    private void initSplashListeners(){
        mCSJSplashAdListener=new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d("TMe_Demo", "splash render success");
                mCsjSplashAd = csjSplashAd;
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
                View splashView = csjSplashAd.getSplashView();
                ScreenUtils.removeFromParent(splashView);
                flContent.setVisibility(View.VISIBLE);
                flContent.removeAllViews();
                // Uses its own Handler rather than mHandlerLocal, so onStop's clearing does not
                // cancel the 50 ms add. The container is emptied first so only one splash view is
                // shown.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flContent.addView(splashView);
                    }
                },50);

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // A render or load failure hides the container so the screen underneath stays
                // usable.
                flContent.removeAllViews();
                flContent.setVisibility(View.GONE);
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                flContent.removeAllViews();
                flContent.setVisibility(View.GONE);
            }
        };
        mCSJSplashInteractionListener=new CSJSplashAd.SplashAdListener() {
            //开屏广告点击回调
            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.d("TMe_Demo", "splash click");
                // A click on the splash also removes it.
                flContent.removeAllViews();
                flContent.setVisibility(View.GONE);
            }

            //开屏广告展示回调
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.d("TMe_Demo", "splash show");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                Log.d("TMe_Demo", "splash close");
                flContent.removeAllViews();
                flContent.setVisibility(View.GONE);
            }
        };
    }

    /**
     * 请求全屏广告
     */
    private void loadInterstitialFullAd() {
        // Reached from onStop's delayed task. Loading stops early when the stored ad switch is
        // off.
        if(!AppPreferences.getInstance(mContext).isShowAd()){
            return;
        }
        AdSlot adSlot = null;
        try {
            // If the code id cannot be resolved, the exception is printed and adSlot stays null.
            adSlot = new AdSlot.Builder()
                    //全屏视频广告位id
                    .setCodeId(AdCodeResolver.resolve(stringFromJNI(mContext),AppPreferences.getInstance(mContext).getAdFullScreenManner()))
                    //竖屏
                    .setOrientation(1)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        // Rebuilds both listener objects on every load, so mFullScreenVideoListener is set before
        // it is passed on. The interaction listener is also ready for any ad held afterwards.
        initListeners();
        //加载全屏视频广告
        adNative.loadFullScreenVideoAd(adSlot,
                mFullScreenVideoListener
        );
    }

    private void initListeners(){
        // Both onFullScreenVideoAdLoad and the cached callback that carries the ad store it, so an
        // ad is held as soon as loading finishes. onError only logs, and the field stays null, so
        // the next onStop schedules another preload.
        mFullScreenVideoListener=new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("TMe_Demo", "InterstitialFull onError code = " + code + " msg = " + message);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d("TMe_Demo", "InterstitialFull onFullScreenVideoLoaded");
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d("TMe_Demo", "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d("TMe_Demo", "InterstitialFull onFullScreenVideoCached");
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
            }
        };
        mFullScreenVideoAdInteractionListener=new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("TMe_Demo", "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("TMe_Demo", "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Log.d("TMe_Demo", "InterstitialFull onAdClose");
                // A shown ad is used up; the next stop preloads a new one.
                mTTFullScreenVideoAd = null;
            }

            @Override
            public void onVideoComplete() {
                Log.d("TMe_Demo", "InterstitialFull onVideoComplete");

            }

            @Override
            public void onSkippedVideo() {
                Log.d("TMe_Demo", "InterstitialFull onSkippedVideo");
            }
        };
    }

    //加载完广告后调用，展示广告
    private void showInterstitialFullAd() {
        // Called only from onResume's delayed task, which checks the field first. This guard
        // covers any other caller.
        if (mTTFullScreenVideoAd == null) {
            Log.d("TMe_Demo", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // The interaction listener is attached before showing so that onAdClose can clear the
        // field.
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(this);
    }

    /**
     * Returns true when a foreground process lists this app's package name.
     */
    private boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String pkg : processInfo.pkgList) {
                    if (pkg.equals(getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Since API 21, getRunningTasks reports only the caller's own tasks. That is enough here,
     * because only the class name of this app's top activity is compared with this class.
     */
    private boolean isTopActivity() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager == null) return false;
        
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        if (runningTasks == null || runningTasks.isEmpty()) return false;
        
        ComponentName topActivity = runningTasks.get(0).topActivity;
        return topActivity != null && topActivity.getClassName().equals(getClass().getName());
    }

    // 开始提示动画
    private void startAttentionAnimation(View view) {
        // A second call while the loop runs would otherwise build a parallel set.
        if (attentionAnimatorSet != null && attentionAnimatorSet.isRunning()) return;
        
        // The scale pulse to 1.2 and the rotation between -5 and 5 degrees play together over 1000
        // ms with a linear interpolator.
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f);
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(view, "rotation", 0f, -5f, 5f, -5f, 5f, 0f);
        
        attentionAnimatorSet = new AnimatorSet();
        attentionAnimatorSet.playTogether(scaleAnimX, scaleAnimY, rotateAnim);
        attentionAnimatorSet.setDuration(1000);
        attentionAnimatorSet.setInterpolator(new LinearInterpolator());
        attentionAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (attentionAnimatorSet != null && !attentionAnimatorSet.isPaused()) {
                    // Each end posts a restart 2000 ms later, so the icon animates for 1 s every 3
                    // s. The post goes to the view's own queue, so onStop does not stop the loop.
                    view.postDelayed(() -> restartAttentionAnimation(), 2000);
                }
            }

            // Restarts the same set only while the field is set. A click clears the field, which
            // ends the loop.
            private void restartAttentionAnimation() {
                if (attentionAnimatorSet != null) {
                    attentionAnimatorSet.start();
                }
            }
        });
        
        attentionAnimatorSet.start();
        
        // 设置点击事件停止动画
        view.setOnClickListener(v -> {
            // Clearing the field is what stops the loop, since the pending restart checks it.
            if (attentionAnimatorSet != null) {
                attentionAnimatorSet.cancel();
                attentionAnimatorSet = null;
            }
            // 恢复原始状态
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setRotation(0f);
        });
    }

}
