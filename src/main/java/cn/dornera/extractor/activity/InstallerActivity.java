/*
 * Shows the name, icon and version of an APK passed in the launching intent, and sends it to the
 * system package installer when the install button is pressed. Each package is first copied into
 * an install_cache folder under app-specific external storage and parsed with PackageManager. The
 * result is kept in installUri (a FileProvider URI) or targetUri (a file URI, used for type 1 on
 * Android 11+), and installPending reads whichever applies. Non-members get splash and feed ads on
 * open, and must watch a rewarded video before installing when the stored last-ad date is stale.
 * RewardVideoLoader calls installPending back on load errors, video errors and the reward.
 */
package cn.dornera.extractor.activity;

import app.permission.PermissionActivity;

import reward.RewardResult;

import util.IosAlertDialog;
import app.util.AppPreferences;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import cn.dornera.extractor.R;
import cn.dornera.extractor.config.TTAdManagerHolder;
import cn.dornera.extractor.others.utils.AdCodeResolver;

import app.util2.DialogManager;
import util.NativeAdViewFactory;
import util.NetworkUtils;
import util.AdLoadTracker;
import app.util.ToastUtils;
import app.util2.ScreenUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InstallerActivity extends PermissionActivity implements View.OnClickListener {
    static {
        // Provides the native stringFromJNI; its result is combined with a stored ad setting by
        // AdCodeResolver to produce every ad slot code ID used below.
        System.loadLibrary("native-lib");
    }

    /**
     * Handles both the loading and the playback callbacks of one rewarded video. The host is held
     * as a plain Activity and cast back to InstallerActivity in the callbacks, so it must be built
     * with an InstallerActivity, as loadRewardVideo does.
     */
    private static class RewardVideoLoader implements
            TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
        private final Activity hostActivity;
        /**
         * Holds a loaded ad until it is shown; showRewardAd clears it afterwards, so each cached
         * ad is shown at most once.
         */
        private TTRewardVideoAd rewardVideoAd;

        RewardVideoLoader(Activity hostActivity) {
            this.hostActivity = hostActivity;
        }

        /**
         * A failed load skips the ad entirely: the loading dialog is closed and the install goes
         * ahead.
         */
        @Override public void onError(int code, String msg) {
            DialogManager.dismissDialog();
            Log.e("loadAd3", msg);
            ((InstallerActivity) hostActivity).installPending();
        }

        /**
         * Only caches the ad; it is shown from onRewardVideoCached once the video data is ready,
         * so it is not played half-downloaded.
         */
        @Override public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Log.e(getRewardTag(), "Callback --> onRewardVideoAdLoad");
            DialogManager.dismissDialog();
            cacheAd(ad);
        }

        /**
         * Usually the ad was already cached by onRewardVideoAdLoad, in which case cacheAd keeps
         * the existing one, and the video is shown right away.
         */
        @Override public void onRewardVideoCached(TTRewardVideoAd ad) {
            Log.e(getRewardTag(), "Callback --> onRewardVideoCached");
            cacheAd(ad);
            showRewardAd();
        }

        @Override public void onRewardVideoCached() {}

        /**
         * The first ad wins: while one is held, later calls are ignored, so the interaction
         * listener is attached exactly once per cached ad. After showRewardAd clears the field,
         * the next call accepts a new ad.
         */
        void cacheAd(TTRewardVideoAd ad) {
            if (this.rewardVideoAd != null) {
                return;
            }
            this.rewardVideoAd = ad;
            this.rewardVideoAd.setRewardAdInteractionListener(this);
        }

        /**
         * With nothing cached it falls back to installing directly. Otherwise it closes the
         * dialog, plays the ad, attaches the event listener and forgets the ad.
         */
        void showRewardAd() {
            if (rewardVideoAd == null) {
                DialogManager.dismissDialog();
                Log.e("loadAd4", "xx");
                ((InstallerActivity) hostActivity).installPending();
                return;
            }

            DialogManager.dismissDialog();
            rewardVideoAd.showRewardVideoAd(hostActivity);
            rewardVideoAd.setAdInteractionListener(tMeInteractionAdListener);
            rewardVideoAd = null;
        }

        /**
         * Receives generic ad events after the video starts; a null map is ignored and only event
         * type 1 is examined, where the open_uid entry is read.
         */
        private final TTAdInteractionListener tMeInteractionAdListener = new TTAdInteractionListener() {
            @Override public void onAdEvent(int type, Map map) {
                if (map == null) {
                    return;
                }

                if (type == 1) {
                    String openUid = (String) map.get("open_uid");
                }
            }
        };

        @Override public void onAdShow() {
            Log.d(getRewardTag(), "Callback --> rewardVideoAd show");
        }

        @Override public void onAdVideoBarClick() {
            Log.d(getRewardTag(), "Callback --> rewardVideoAd bar click");
        }

        @Override public void onAdClose() {
            Log.d(getRewardTag(), "Callback --> rewardVideoAd close");
        }

        @Override public void onVideoComplete() {
            Log.d(getRewardTag(), "Callback --> rewardVideoAd complete");
        }

        @Override public void onVideoError() {
            Log.e(getRewardTag(), "Callback --> rewardVideoAd error");
            Log.e("loadAd5", "rewardVideoAd error");
            InstallerActivity installerActivity = (InstallerActivity) hostActivity;
            installerActivity.installPending();
        }

        /**
         * Skipping before any reward has arrived on this screen (skipCount still 0) brings up a
         * prompt. Confirming requests a brand-new rewarded video through loadRewardVideo;
         * cancelling only drops the dialog reference so the next prompt creates a fresh dialog.
         * Once a reward has set skipCount to a nonzero amount, skipping does nothing here.
         */
        @Override public void onSkippedVideo() {
            Log.e(getRewardTag(), "Callback --> rewardVideoAd has onSkippedVideo");
            InstallerActivity installerActivity = (InstallerActivity) hostActivity;
            if (installerActivity.skipCount == 0) {
                if (installerActivity.promptDialog == null) {
                    installerActivity.promptDialog = IosAlertDialog.create(hostActivity);
                }
                installerActivity.promptDialog.setTitle(hostActivity.getResources().getString(R.string.prompt)).setMessage(hostActivity.getResources().getString(R.string.need_to_watch_in_full)).setPositiveButton(hostActivity.getResources().getString(R.string.sure), new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            DialogManager.showDialog(hostActivity, "");
                            // The code ID is resolved the same way as in onClick; if resolution or
                            // the request throws, the package is installed without a reward and
                            // the exception is rethrown.
                            installerActivity.loadRewardVideo(AdCodeResolver.resolve(installerActivity.stringFromJNI(hostActivity), AppPreferences.getInstance(hostActivity).getAdRewardVideo()));
                        } catch (Exception e) {
                            installerActivity.installPending();
                            Log.e("loadAd8", "888888");
                            throw new RuntimeException(e);
                        }
                    }
                }).setNegativeButton(hostActivity.getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        installerActivity.promptDialog = null;
                    }
                }).show();
            }
        }

        @Override
        public void onRewardVerify(boolean verified, int rewardType, String rewardName, int rewardAmount, String openUid) {}

        /**
         * Stores the reward amount in skipCount, so a later skip on this screen no longer prompts
         * when the amount is nonzero. Saves the last-ad-load date, which onClick reads through
         * isLastAdLoadDateStale to decide whether the next press needs another ad.
         */
        @Override public void onRewardArrived(boolean valid, int type, Bundle extra) {
            RewardResult result = new RewardResult(extra);
            InstallerActivity installerActivity = (InstallerActivity) hostActivity;
            installerActivity.skipCount = result.getAmount();
            Log.e(getRewardTag(), "Callback --> rewardVideoAd has onRewardArrived \n奖励是否有效：" + valid +
                    "\n奖励类型：" + type + "\n奖励名称：" + result.getName() + "\n奖励数量：" + result.getAmount() +
                    "\n建议奖励百分比：" + result.getPercent());
            AppPreferences.getInstance(hostActivity).saveLastAdLoadDate();
            Log.e("loadAd6", "6666");
            // The install starts before validity is checked, so an invalid reward still installs.
            installerActivity.installPending();
            if (!valid) {
                Log.d(getRewardTag(), "发送奖励失败 code：" + result.getCode() + "\n msg：" + result.getMsg());
                Log.e("loadAd7", "777777");
                return;
            }

            // Type 0 is logged as an ordinary reward; other types are only covered by the log line
            // above.
            if (type == 0) {
                Log.d(getRewardTag(), "普通奖励发放，name:" + result.getName() + "\namount:" + result.getAmount());
            }
        }
    }

    private Context appContext;
    private SharedPreferences prefs;
    private FrameLayout adFrame;
    /**
     * FileProvider URI of the cached copy, set by showFileUriPackage and showPackageInfo and used
     * by the non-type-1 install branch; null until a parse succeeds.
     */
    private Uri installUri;
    /**
     * File URI of the cached copy, set by handleScopedUri, scanTreeForApk and onActivityResult;
     * used by the Android 11+ type 1 install branch.
     */
    private Uri targetUri;
    /**
     * File URI whose last path segment is matched by name against the entries of a picked
     * directory tree in onActivityResult.
     */
    private Uri pendingTreeUri;
    private boolean firstInstall;
    private ImageView appIconView;
    private TTAdNative adNative;
    private RewardVideoLoader rewardLoader;
    private CSJSplashAd splashAd;
    private TTFeedAd feedAd;
    private FrameLayout contentFrame;
    private TextView appNameView;
    private TextView versionView;
    private Button downButton;
    private ImageView backButton;
    private IosAlertDialog promptDialog;
    /**
     * Read from preferences in onCreate; when true no ads load and the install button installs
     * immediately.
     */
    private Boolean memberFlag = false;
    /**
     * The "type" intent extra, 0 when absent; 1 selects the cached-copy and directory-tree path on
     * Android 11+.
     */
    private int installType;
    private LinearLayout contentLayout;
    private Handler mainHandler;
    private TTAdNative.CSJSplashAdListener splashLoadListener;
    private TTAdNative.FeedAdListener feedAdListener;
    private TTNativeAd.AdInteractionListener feedInteractionListener;
    private CSJSplashAd.SplashAdListener splashInteractionListener;
    private MediationExpressRenderListener feedRenderListener;
    private static String rewardTag = "InstallerActivityReward";
    /**
     * Set by the first splash render failure; both failure callbacks restore the layout only while
     * it is still false.
     */
    private boolean splashFailed = false;
    /**
     * Parsed from the "treeUri" intent extra in onCreate and handed to scanTreeForApk.
     */
    Uri treeUri = null;
    /**
     * Reward amount from the most recent onRewardArrived; 0 until a reward arrives, which is what
     * makes a skip trigger the watch-in-full prompt.
     */
    private int skipCount = 0;

    public InstallerActivity() {
        String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data";
    }

    /**
     * Static log tag shared by the reward callbacks, which run inside the static nested loader.
     */
    public static String getRewardTag() {
        return rewardTag;
    }

    /**
     * Builds adNative, which loadRewardVideo needs. onCreate runs it 500 ms after start for
     * non-members only; until then loadRewardVideo just closes the dialog and returns.
     */
    private void initAdNative() {
        TTAdManager ttAdManager = TTAdManagerHolder.getAdManager();
        TTAdManagerHolder.getAdManager().requestPermissionIfNecessary(appContext);
        adNative = ttAdManager.createAdNative(getApplicationContext());
    }

    /**
     * 检查文件是否为APK文件
     * @param dir 所在目录
     * @param name 文件名
     * @return true表示是APK文件
     */
    private static boolean isApkFile(File dir, String name) {
        // Case-insensitive suffix test on the name alone; the directory is ignored, so "Game.APK"
        // counts. Used as the listFiles filter when counting cached APKs.
        final String ext = ".apk";
        if (name.toLowerCase(Locale.ROOT).endsWith(ext)) {
            return true;
        }
        return false;
    }

    /**
     * Two steps: pick the cache file, which may evict the oldest cached APK, then copy the bytes
     * into it. Either step failing yields null. A cache file with the same name is overwritten.
     */
    private File resolveCacheFile(Uri sourceUri) {
        File targetFile = prepareCacheFile(sourceUri);
        if (targetFile == null) {
            return null;
        }

        if (!copyUriToFile(sourceUri, targetFile)) {
            return null;
        }

        return targetFile;
    }

    /**
     * Type 1 on Android 11+. Non-file URIs are copied into the cache and parsed directly; on
     * success the views show the package and targetUri points at the copy. A null URI or missing
     * scheme shows error 7.
     */
    private void handleScopedUri(Uri scopedUri) {
        if (scopedUri == null || scopedUri.getScheme() == null) {
            Toast.makeText(appContext, "解析包出问题7", Toast.LENGTH_LONG).show();
            Log.e("解析包出问题", "7");
            return;
        }

        // On Android 11 and later a file URI is not copied directly. It is kept in
        // pendingTreeUri, and its file name is matched against the files of the granted tree. With
        // no match, targetUri stays null and a later install attempt shows error 6.
        if ("file".equals(scopedUri.getScheme()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pendingTreeUri = scopedUri;
            scanTreeForApk(treeUri, scopedUri);
            return;
        }

        File cachedFile = resolveCacheFile(scopedUri);
        if (cachedFile == null) {
            Toast.makeText(appContext, "解析包出问题8", Toast.LENGTH_LONG).show();
            versionView.setText("解析包出问题");
            Log.e("解析包出问题", "8-copy");
            return;
        }

        String filePath = cachedFile.getAbsolutePath();
        PackageManager packageManager = getPackageManager();
        // The copy is parsed, not the source URI, because getPackageArchiveInfo takes a filesystem
        // path; null means the file is not a readable APK.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (packageInfo == null) {
            Toast.makeText(appContext, "解析包出问题8", Toast.LENGTH_LONG).show();
            versionView.setText("解析包出问题");
            Log.e("解析包出问题", "8");
            return;
        }

        // Pointing sourceDir and publicSourceDir at the archive lets getApplicationIcon and
        // getApplicationLabel load resources from the uninstalled APK instead of looking for an
        // installed copy.
        ApplicationInfo appInfo = packageInfo.applicationInfo;
        appInfo.sourceDir = filePath;
        appInfo.publicSourceDir = filePath;

        Drawable appIcon = packageManager.getApplicationIcon(appInfo);
        String appName = packageManager.getApplicationLabel(appInfo).toString();

        appIconView.setImageDrawable(appIcon);
        appNameView.setText(appName);
        versionView.setText(getString(R.string.version) + packageInfo.versionName);
        // A file URI is stored on purpose: launchSystemInstaller turns it back into a File with
        // uriToFile and wraps it with FileProvider before starting the installer.
        targetUri = Uri.fromFile(cachedFile);
    }

    /**
     * Used for file URIs and for type 1 below Android 11. Copies the package through
     * toProviderUri, parses it and, on success, stores the provider URI in installUri for the
     * ACTION_VIEW install; failure shows error 3.
     */
    private void showFileUriPackage(Uri packageUri) {
        Log.e("installer", String.valueOf(packageUri));
        String scheme = packageUri.getScheme();
        scheme.equals("file");
        Uri providerUri = toProviderUri(packageUri);
        // The archive path is the external files root followed by the provider URI's path. It
        // names the cached copy only while the provider's paths map onto that root. When the copy
        // fails it is just the files root, so parsing fails.
        String filePath = getExternalFilesDir("") + (providerUri == null ? "" : providerUri.getPath());
        PackageManager pm = getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = filePath;
            appInfo.publicSourceDir = filePath;

            Drawable icon = pm.getApplicationIcon(appInfo);
            String appName = pm.getApplicationLabel(appInfo).toString();

            appIconView.setImageDrawable(icon);
            appNameView.setText(appName);
            versionView.setText(getString(R.string.version) + info.versionName);
            // The content URI, not the file path, is what launchInstallIntent hands to the
            // installer along with a read grant.
            installUri = providerUri;
        } else {
            Toast.makeText(appContext, "解析包出问题3", Toast.LENGTH_LONG).show();
            versionView.setText("解析包出问题");
            Log.e("解析包出问题", "3");
        }
    }

    /**
     * 在目录树中扫描指定名称的APK文件并加载其信息
     * @param treeUri 目录树URI
     * @param target 目标APK文件URI
     */
    private void scanTreeForApk(Uri treeUri, Uri target) {
        if (treeUri != null) {
            Log.e("treeUri", String.valueOf(treeUri));
            DocumentFile pickedDir = DocumentFile.fromTreeUri(this, treeUri);
            Log.e("pickedDir", String.valueOf(pickedDir));
            if (pickedDir != null && pickedDir.exists() && pickedDir.isDirectory()) {
                DocumentFile[] files = pickedDir.listFiles();
                DocumentFile rightDocument=null;
                for (DocumentFile doc : files) {
                    Log.e("DocumentFile", doc.getName());
                    // Only file names are compared, and the last matching file in the listing is
                    // kept.
                    if (doc.isFile() && doc.getName().equals(target.getLastPathSegment())) {
                        rightDocument=doc;
                    }
                }
                if (rightDocument != null && rightDocument.exists() && rightDocument.canRead()) {
                    File cachedFile = resolveCacheFile(rightDocument.getUri());
                    if (cachedFile == null) {
                        Toast.makeText(appContext, "解析包出问题", Toast.LENGTH_LONG).show();
                        versionView.setText("解析包出问题");
                        return;
                    }
                    // The provider URI is only checked for null here; what is stored afterwards is
                    // the file URI of the copy.
                    Uri providerUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), cachedFile);
                    if (providerUri != null) {
                        String filePath = cachedFile.getAbsolutePath();
                        PackageManager pm = getPackageManager();
                        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
                        if (info != null) {
                            ApplicationInfo appInfo = info.applicationInfo;
                            appInfo.sourceDir = filePath;
                            appInfo.publicSourceDir = filePath;

                            Drawable icon = pm.getApplicationIcon(appInfo);
                            String appName = pm.getApplicationLabel(appInfo).toString();

                            appIconView.setImageDrawable(icon);
                            appNameView.setText(appName);
                            versionView.setText(getString(R.string.version) + info.versionName);
                            targetUri = Uri.fromFile(cachedFile);
                            Log.e("newUri", targetUri.getPath());
                        } else {
                            Toast.makeText(appContext, "解析包出问题", Toast.LENGTH_LONG).show();
                            versionView.setText("解析包出问题");
                        }
                    }
                }
            }
        }
    }

    /**
     * 将内容URI转换为文件对象
     * @param uri 内容URI
     * @return 对应的文件对象，失败时返回null
     */
    private File uriToFile(Uri uri) {
        File file = null;
        if (uri == null) return file;
        String scheme = uri.getScheme();
        if (scheme != null) {
            if (scheme.equals(ContentResolver.SCHEME_CONTENT)) { // "content"
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                    String path = cursor.getString(data);
                    cursor.close();
                    if (path != null)  file = new File(path);
                }
            } else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
                file = new File(uri.getPath());
            }
        }
        return file;
    }

    /**
     * Must run before loadFeedAd passes feedAdListener, since the listeners are created here. Also
     * schedules a 5 s dialog dismissal as a timeout in case no load callback arrives.
     */
    private void initFeedListeners() {
        Log.d("TMe_Demo", "initListeners");
        postDelayedDismiss(5000L);

        feedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                Log.d("TMe_Demo", "feed load fail, errCode: " + errorCode + ", errMsg: " + message);
                DialogManager.dismissDialog();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                DialogManager.dismissDialog();
                if (ads != null && ads.size() > 0) {
                    Log.d("TMe_Demo", "feed load success");
                    InstallerActivity.this.feedAd = ads.get(0);
                    renderFeedAd();
                } else {
                    Log.d("TMe_Demo", "feed load success, but list is null");
                }
            }
        };

        // For express ads the view is only ready after rendering, so it is placed into adFrame
        // here rather than in renderFeedAd.
        feedRenderListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.d("TMe_Demo", "feed express render success");
                if (feedAd != null) {
                    View adView = feedAd.getAdView();
                    // A View can have only one parent; detaching it first keeps addView from
                    // throwing IllegalStateException if the SDK already attached it elsewhere.
                    ScreenUtils.removeFromParent(adView);
                    adFrame.removeAllViews();
                    adFrame.addView(adView);
                }
            }

            @Override
            public void onRenderFail(View view, String message, int errorCode) {
                Log.d("TMe_Demo", "feed express render fail, errCode: " + errorCode + ", errMsg: " + message);
            }

            @Override
            public void onAdClick() {
                Log.d("TMe_Demo", "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d("TMe_Demo", "feed express show");
            }
        };

        feedInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d("TMe_Demo", "feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d("TMe_Demo", "feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Log.d("TMe_Demo", "feed show");
            }
        };
    }

    /**
     * getExternalFilesDir with a name returns a directory of that name under the app's external
     * files folder, so the cache lives in share_apk.apk/install_cache. Returns null when external
     * storage is unavailable or the folder cannot be created, which makes every copy fail.
     */
    private File getInstallCacheDir() {
        File externalFilesDir = getExternalFilesDir("share_apk.apk");
        if (externalFilesDir == null) {
            return null;
        }

        File cacheDir = new File(externalFilesDir, "install_cache");
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return null;
        }

        return cacheDir;
    }

    /**
     * Builds the splash callbacks used by loadSplashAd and schedules a 5 s dialog dismissal. A
     * load failure, a render failure or the ad closing each hide contentFrame and show
     * contentLayout, the screen with the package details.
     */
    private void initSplashListeners() {
        Log.d("TMe_Demo", "initSplashListeners");
        postDelayedDismiss(5000L);
        splashLoadListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                if(splashFailed == false){
                    contentFrame.setVisibility(View.GONE);
                    contentFrame.removeAllViews();
                    contentLayout.setVisibility(View.VISIBLE);
                }
                Log.e("installerActivity", "6666"+error.getMsg());

            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.d("TMe_Demo", "splash render success");
                splashAd = ad;
                splashAd.setSplashAdListener(splashInteractionListener);
                View splashView = ad.getSplashView();
                ScreenUtils.removeFromParent(splashView);
                contentFrame.removeAllViews();
                // The splash view is added 50 ms later on the main looper, after contentFrame has
                // been cleared.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contentFrame.addView(splashView);
                    }
                },50);
                Log.e("installerActivity", "5555");

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                if(splashFailed == false){
                    splashFailed = true;
                    contentFrame.setVisibility(View.GONE);
                    contentFrame.removeAllViews();
                    contentLayout.setVisibility(View.VISIBLE);
                }
                Log.e("installerActivity", "7777"+error.getMsg());
            }
        };

        splashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.d("TMe_Demo", "splash click");
            }

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                Log.d("TMe_Demo", "splash show");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                Log.d("TMe_Demo", "splash close");
                contentFrame.setVisibility(View.GONE);
                contentFrame.removeAllViews();
                contentLayout.setVisibility(View.VISIBLE);
                Log.e("installerActivity", "8888");
            }
        };
    }

    /**
     * Thin wrapper kept as the entry point for the provider-URI install.
     */
    private void installApk(Uri apkUri) {
        launchInstallIntent(apkUri);
    }

    /**
     * The name comes from the source's display name, sanitized, with ".apk" appended when missing:
     * "game" becomes "game.apk", while "Game.APK" is kept. When the name is new and ten or more
     * APKs are already cached, the one with the earliest lastModified is deleted. For example, ten
     * cached files drop to nine, and the copy brings the count back to ten. An existing file with
     * the same name is reused without eviction.
     */
    private File prepareCacheFile(Uri sourceUri) {
        File cacheDir = getInstallCacheDir();
        if (cacheDir == null) {
            return null;
        }

        String displayName = resolveDisplayName(sourceUri);
        String fileName = sanitizeFileName(displayName);
        if (TextUtils.isEmpty(fileName)) {
            fileName = "install_cache_" + System.currentTimeMillis() + ".apk";
        }
        if (!fileName.toLowerCase(Locale.ROOT).endsWith(".apk")) {
            fileName += ".apk";
        }

        File cacheFile = new File(cacheDir, fileName);
        File[] apkFiles = cacheDir.listFiles((dir, name) -> isApkFile(dir, name));
        // The eviction compares lastModified times, which copyUriToFile sets to the copy time, so
        // the least recently copied package goes first.
        if (!cacheFile.exists() && apkFiles != null && apkFiles.length >= 10) {
            long earliestTime = Long.MAX_VALUE;
            File earliestFile = null;

            // 遍历所有文件找出最早的
            for (File file : apkFiles) {
                long modifiedTime = file.lastModified();
                if (earliestFile == null || modifiedTime < earliestTime) {
                    earliestTime = modifiedTime;
                    earliestFile = file;
                }
            }

            // 删除最早的文件
            if (earliestFile != null) {
                earliestFile.delete();
            }
        }

        return cacheFile;
    }

    /**
     * Called by the reward callbacks and by onClick when no ad is due. Type 1 on Android 11+ needs
     * targetUri and shows error 6 without it; every other case installs installUri and does
     * nothing when that is null.
     */
    public void installPending() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && installType == 1) {
            if (targetUri == null) {
                Toast.makeText(appContext, "解析包出问题6", Toast.LENGTH_LONG).show();
                Log.e("解析包出问题", "6");
                return;
            }

            launchSystemInstaller(targetUri);
        } else {
            if (installUri != null) {
                installApk(installUri);
            }
        }
    }

    /**
     * Sends an ACTION_VIEW intent with the package-archive MIME type and a read grant for the
     * content URI, then closes this screen. From Android Q onward a failure to start the installer
     * is caught and the screen stays open; below Q the exception propagates.
     */
    private void launchInstallIntent(Uri apkUri) {
        if (apkUri == null) {
            Toast.makeText(appContext, "解析包出问题4", Toast.LENGTH_LONG).show();
            Log.e("解析包出问题", "4");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            try {
                startActivity(installIntent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(installIntent);
        finish();
    }

    private void launchSystemInstaller(Uri apkUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File apkFile = uriToFile(apkUri);
            if (apkFile != null) {
                Uri apkProviderUri = FileProvider.getUriForFile(appContext, getString(R.string.file_provider_authority), apkFile);
                Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                installIntent.setData(apkProviderUri);
                installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(installIntent);
            }
            return;
        }

        Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        installIntent.setData(apkUri);
        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(installIntent);
    }

    /**
     * Requests one rewarded video whose slot carries a reward amount of 1. A new loader is created
     * per request, so a cached ad from an earlier request is never reused. Without adNative
     * (before initAdNative runs, or for members) only the dialog is closed, and nothing is
     * installed.
     */
    private void loadRewardVideo(String rewardCodeId) {
        AdSlot rewardSlot = new AdSlot.Builder()
                .setCodeId(rewardCodeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setRewardAmount(1)
                .setRewardName("安装次数")
                .build();

        if (adNative == null) {
            DialogManager.dismissDialog();
            return;
        }

        rewardLoader = new RewardVideoLoader(this);
        adNative.loadRewardVideoAd(rewardSlot, rewardLoader);
    }

    /**
     * The slot asks for a screen-sized image and gives loadSplashAd a 4000 ms timeout.
     * initSplashListeners must run first because splashLoadListener is created there. Any
     * exception while building the request shows the package details screen without a splash.
     */
    private void loadSplashAd() {
        try {
            AdSlot splashSlot = new AdSlot.Builder()
                    .setCodeId(AdCodeResolver.resolve(stringFromJNI(this), AppPreferences.getInstance(this).getAdFullScreenManner()))
                    .setImageAcceptedSize(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this))
                    .build();

            TTAdManager adManager = TTAdSdk.getAdManager();
            TTAdNative ttAdNative = adManager.createAdNative(this);

            initSplashListeners();

            ttAdNative.loadSplashAd(splashSlot, splashLoadListener, 4000);
        } catch (Exception e) {
            contentFrame.setVisibility(View.GONE);
            contentFrame.removeAllViews();
            contentLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Asks for one ad sized to the screen width and 340 dp of height, converted to pixels.
     * Listeners are built first because feedAdListener is passed to the request. Any exception
     * only closes the loading dialog.
     */
    private void loadFeedAd() {
        try {
            AdSlot feedSlot = new AdSlot.Builder()
                    .setCodeId(AdCodeResolver.resolve(stringFromJNI(this), AppPreferences.getInstance(this).getAdInformationFlow()))
                    .setImageAcceptedSize(ScreenUtils.getScreenWidth(this), ScreenUtils.dpToPx(this, 340.0F))
                    .setAdCount(1)
                    .build();

            TTAdManager adManager = TTAdSdk.getAdManager();
            TTAdNative ttAdNative = adManager.createAdNative(this);

            initFeedListeners();

            ttAdNative.loadFeedAd(feedSlot, feedAdListener);
        } catch (Exception e) {
            DialogManager.dismissDialog();
        }
    }

    /**
     * Safety net so the loading dialog cannot stay up forever; it fires even if a callback already
     * dismissed it. It uses a new Handler rather than mainHandler, so onDestroy does not cancel
     * it.
     */
    private void postDelayedDismiss(Long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogManager.dismissDialog();
            }
        }, delayMillis);
    }

    /**
     * Replaces '/', '\\' and ':' with '_' so the display name becomes one path component inside
     * the cache folder, e.g. "dl/a:b.apk" becomes "dl_a_b.apk". An empty or null name becomes
     * install_cache_<current millis>.apk.
     */
    private String sanitizeFileName(String rawName) {
        if (TextUtils.isEmpty(rawName)) {
            return "install_cache_" + System.currentTimeMillis() + ".apk";
        }

        String cleaned = rawName.replace('/', '_').replace('\\', '_').replace(':', '_');
        if (TextUtils.isEmpty(cleaned)) {
            return "install_cache_" + System.currentTimeMillis() + ".apk";
        }

        return cleaned;
    }

    /**
     * File URIs use the last path component. Content URIs use the DISPLAY_NAME column, falling
     * back to the decoded last path segment cut after its last '/': a last segment
     * "primary:Download/a.apk" gives "a.apk". Other schemes, a null URI or a failed lookup give
     * null, and the caller then falls back to a timestamp name.
     */
    private String resolveDisplayName(Uri sourceUri) {
        if (sourceUri == null) {
            return null;
        }

        if (ContentResolver.SCHEME_FILE.equals(sourceUri.getScheme())) {
            String path = sourceUri.getPath();
            return TextUtils.isEmpty(path) ? null : new File(path).getName();
        }

        if (!ContentResolver.SCHEME_CONTENT.equals(sourceUri.getScheme())) {
            return null;
        }

        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(
                    sourceUri,
                    new String[]{OpenableColumns.DISPLAY_NAME},
                    null,
                    null,
                    null
            );
            if (cursor != null && cursor.moveToFirst()) {
                int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (displayNameIndex >= 0) {
                    String displayName = cursor.getString(displayNameIndex);
                    if (!TextUtils.isEmpty(displayName)) {
                        return displayName;
                    }
                }
            }
        } catch (Exception e) {
            // Query failures are logged and fall through to the path-segment fallback instead of
            // aborting the copy.
            Log.e("InstallerActivity", "resolveSourceFileName query failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        String lastPathSegment = sourceUri.getLastPathSegment();
        if (!TextUtils.isEmpty(lastPathSegment)) {
            int slashIndex = lastPathSegment.lastIndexOf('/');
            return slashIndex >= 0 ? lastPathSegment.substring(slashIndex + 1) : lastPathSegment;
        }

        return null;
    }

    /**
     * Streams the URI into the file through an 8 KB buffer, overwriting rather than appending.
     * Returns false when an argument is null, the parent folder cannot be created, the resolver
     * gives no stream, or an IOException occurs. Both streams are closed in finally whatever the
     * outcome.
     */
    private boolean copyUriToFile(Uri sourceUri, File targetFile) {
        if (sourceUri == null || targetFile == null) {
            return false;
        }

        File targetDir = targetFile.getParentFile();
        if (targetDir != null && !targetDir.exists() && !targetDir.mkdirs()) {
            return false;
        }

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(sourceUri);
            if (inputStream == null) {
                return false;
            }

            outputStream = new FileOutputStream(targetFile, false);
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            // Stamping the copy time makes a freshly re-copied package count as newest in
            // prepareCacheFile's eviction.
            targetFile.setLastModified(System.currentTimeMillis());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Express ads render asynchronously and arrive through feedRenderListener; other ads are built
     * here by NativeAdViewFactory and shown at once. Without a mediation manager nothing is
     * displayed.
     */
    private void renderFeedAd() {
        if (feedAd == null) {
            return;
        }

        MediationNativeManager mediationManager = feedAd.getMediationManager();
        if (mediationManager == null) {
            return;
        }

        if (mediationManager.isExpress()) {
            feedAd.setExpressRenderListener(feedRenderListener);
            feedAd.render();
        } else {
            View adView = NativeAdViewFactory.createAdView(feedAd, this, null, feedInteractionListener);
            if (adView != null) {
                ScreenUtils.removeFromParent(adView);
                adFrame.removeAllViews();
                adFrame.addView(adView);
            }
        }
    }

    /**
     * A cancelled result, missing data or a folder with no readable match leaves targetUri
     * unchanged, so a later type 1 install still shows error 6. A failed copy or parse shows error
     * 5.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 returns a picked document tree. The file whose name equals
        // pendingTreeUri's file name is cached and becomes targetUri, as in scanTreeForApk. The
        // last matching entry wins.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                DocumentFile pickedDir = uri != null ? DocumentFile.fromTreeUri(this, uri) : null;

                DocumentFile rightDocument=null;
                if (pickedDir != null && pickedDir.exists() && pickedDir.isDirectory()) {
                    DocumentFile[] files = pickedDir.listFiles();
                    for (DocumentFile doc : files) {
                        Log.e("DocumentFile", doc.getName());
                        if (doc.isFile() && doc.getName() != null
                                && pendingTreeUri != null && doc.getName().equals(pendingTreeUri.getLastPathSegment())) {
                            rightDocument=doc;
                        }
                    }
                }

                if (rightDocument != null && rightDocument.exists() && rightDocument.canRead()) {
                                                File cachedFile = resolveCacheFile(rightDocument.getUri());
                    if (cachedFile == null) {
                        Toast.makeText(appContext, "解析包出问题5", Toast.LENGTH_LONG).show();
                        Log.e("解析包出问题", "5-copy");
                        return;
                    }

                    Uri providerUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), cachedFile);
                    if (providerUri != null) {
                        String filePath = cachedFile.getAbsolutePath();
                        PackageManager pm = getPackageManager();
                        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
                        if (info != null) {
                            ApplicationInfo appInfo = info.applicationInfo;
                            appInfo.sourceDir = filePath;
                            appInfo.publicSourceDir = filePath;

                            Drawable icon = pm.getApplicationIcon(appInfo);
                            String appName = pm.getApplicationLabel(appInfo).toString();

                            appIconView.setImageDrawable(icon);
                            appNameView.setText(appName);
                            versionView.setText(getString(R.string.version) + info.versionName);
                            targetUri = Uri.fromFile(cachedFile);
                        } else {
                            Toast.makeText(appContext, "解析包出问题5", Toast.LENGTH_LONG).show();
                            versionView.setText("解析包出问题");
                            Log.e("解析包出问题", "5");
                        }
                    }

                }

            }
        }
    }

    /**
     * The back button closes the screen. For members the install button installs directly through
     * the same branches as installPending. Non-members install directly when no ad is due.
     * Otherwise they need a network connection and get a prompt whose confirm button loads a
     * rewarded video; the install then happens from the reward callbacks, and cancel installs
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            this.finish();
        } else if (v.getId() == R.id.bt_down) {
            if (memberFlag == true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && installType == 1) {
                    if (targetUri == null) {
                        Toast.makeText(appContext, "解析包出问题6", Toast.LENGTH_LONG).show();
                        Log.e("解析包出问题", "6");
                        return;
                    }

                    launchSystemInstaller(targetUri);
                } else {
                    if (installUri != null) {
                        installApk(installUri);
                    }
                }
                return;
            }


            // A false result means the reward date is recent enough, so no ad is needed for this
            // press.
            boolean adXhDue = AppPreferences.getInstance(this).isLastAdLoadDateStale();
            if (!adXhDue) {
                Log.e("loadAd9", "99999");
                installPending();
                return;
            }

            boolean network = NetworkUtils.isNetworkAvailable(appContext);
            if (!network) {
                ToastUtils.showToast(appContext, "网络异常，请检查网络连接");
                return;
            }

            try {
                adXhDue = AppPreferences.getInstance(this).isLastAdLoadDateStale();
                if (!adXhDue) {
                    return;
                }

                if (promptDialog == null) {
                    promptDialog = IosAlertDialog.create(this);
                }

                promptDialog.setTitle(getResources().getString(R.string.prompt)).setMessage(getResources().getString(R.string.unlock_function)).setPositiveButton(getResources().getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            DialogManager.showDialog(InstallerActivity.this, "");
                            loadRewardVideo(AdCodeResolver.resolve(stringFromJNI(InstallerActivity.this), AppPreferences.getInstance(InstallerActivity.this).getAdRewardVideo()));
                        } catch (Exception e) {
                            Log.e("loadAd1", e.getMessage());
                            installPending();
                            throw new RuntimeException(e);
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog = null;
                    }
                }).show();
            } catch (Exception e) {
                installPending();
                Log.e("loadAd2", e.getMessage());
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The views, appContext, memberFlag and installType are all set before any ad or parse step
     * reads them. Ad loading is staggered. On first install the SDK is initialised and the feed ad
     * loads on success. For type 1 the feed ad loads at once. Otherwise the splash loads after 300
     * ms and the feed after 500 ms, both only for non-members.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installer);

        appContext = this;
        Log.e("qwer", "onCreate");

        prefs = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit(); // 获取编辑器

        memberFlag = AppPreferences.getInstance(appContext).isMemberShip();
        firstInstall = AppPreferences.getInstance(appContext).isFirstInstall();

        mainHandler = new Handler(Looper.getMainLooper());

        backButton = findViewById(R.id.iv_back);
        contentLayout = findViewById(R.id.ll_frame);
        contentFrame = findViewById(R.id.fl_content);
        appIconView = findViewById(R.id.iv_app_icon);
        appNameView = findViewById(R.id.tv_app_name);
        versionView = findViewById(R.id.tv_app_version);
        downButton = findViewById(R.id.bt_down);

        downButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        adFrame = findViewById(R.id.ad_frame);
        AdLoadTracker.getInstance(this).refresh();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day; a last load time older than that is reset
        // to 0.
        if (System.currentTimeMillis() - AdLoadTracker.getInstance(this).getLastLoadTime() > 24 * 60 * 60 * 1000) {
            AdLoadTracker.getInstance(this).setLastLoadTime(0);
        }
        long currentTimeMillis = System.currentTimeMillis();

        Intent intent = getIntent();
        Uri uri = intent.getData();
        String treeUriString;

        try {
            // getIntExtra returns the default 0 when "type" is absent, so such launches take the
            // non-type-1 path.
            installType = intent.getIntExtra("type", 0);
            String typeName = intent.getStringExtra("typeName");
            treeUriString = intent.getStringExtra("treeUri");
            // Uri.parse throws on a null extra, and treeUri then stays null.
            treeUri = Uri.parse(treeUriString);
        } catch (Exception e) {

        }
        Log.e("loadisMember", "" + memberFlag);
        if (memberFlag == false) {
            // The loading dialog shown here is closed by the ad callbacks or the delayed
            // dismissals; initAdNative waits 500 ms, so a rewarded video requested before then
            // only closes the dialog.
            DialogManager.showDialog(this, "");
            Log.e("load0", "00000");

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                initAdNative();
            }, 500);
        }

        if (firstInstall) {
            Log.e("load", "isFirstInstall");
            contentFrame.setVisibility(View.GONE);
            contentFrame.removeAllViews();
            contentLayout.setVisibility(View.VISIBLE);
            postDelayedDismiss(3000L);
            // SDK initialisation is asynchronous; the feed ad is requested only in the success
            // callback so it is not requested before initialisation finishes.
            TTAdManagerHolder.initWithCallback(appContext, new TTAdManagerHolder.InitCallback() {
                @Override
                public void onSuccess() {

                    if (memberFlag==false) {
                        loadFeedAd();
                    } else {
                        DialogManager.dismissDialog();

                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    DialogManager.dismissDialog();
                }
            });
        } else {
            if (installType == 1) {
                contentFrame.setVisibility(View.GONE);
                contentFrame.removeAllViews();
                contentLayout.setVisibility(View.VISIBLE);
                Log.e("installerActivity", "1111");
                if (memberFlag == false) loadFeedAd();
            } else {
                if (memberFlag == false) {
                    // Both delayed tasks go through mainHandler, so onDestroy cancels them if the
                    // screen closes first.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("installerActivity", "2222");
                            loadSplashAd();
                        }
                    }, 300);
                } else {
                    Log.e("installerActivity", "3333");
                    contentFrame.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (memberFlag == false) {
                            Log.e("installerActivity", "4444");
                            loadFeedAd();
                        }
                    }
                }, 500);
            }
        }

        // Type 1 parses through a cached copy, via handleScopedUri on Android 11+ and the provider
        // path below that. Other types take a content or file URI. With no data the screen closes.
        if (uri != null) {
            if (installType == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    handleScopedUri(uri);
                } else {
                    showFileUriPackage(uri);
                }
            } else {
                Log.e("detailDocumentByUri", uri.getPath());
                showPackageInfo(uri);
            }

        }
        else{
            this.finish();
        }

    }

    /**
     * Implemented in the native library loaded in the static block; its result is only passed to
     * AdCodeResolver.
     */
    public native String stringFromJNI(Context context);

    /**
     * File URIs go to showFileUriPackage. Content URIs are copied into the cache, and the parse
     * path is the external files root plus the provider URI's path; a failed copy shows error 1
     * and, since that path is then only the root, error 2 follows. Schemes other than these two
     * change nothing.
     */
    @SuppressLint("ShowToast")
    private void showPackageInfo(Uri packageUri) {

        String scheme = packageUri.getScheme();
        if (scheme.equals("file")) {
            showFileUriPackage(packageUri);
        }
        if (scheme.equals("content")) {
            Log.e("paramUri_pre", "" + packageUri);
            Uri providerUri = toProviderUri(packageUri);
            Log.e("paramUri", "" + providerUri);
            StringBuilder filePathBuilder = new StringBuilder();
            filePathBuilder.append(this.getExternalFilesDir(""));
            if (providerUri != null) {
                filePathBuilder.append(providerUri.getPath());
            } else {
                Toast.makeText(appContext, "解析包出问题1", Toast.LENGTH_LONG).show();
                Log.e("解析包出问题", "1");
            }

            String filePath = filePathBuilder.toString();
            Log.e("str2", "" + filePath);
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                ApplicationInfo appInfo = info.applicationInfo;
                appInfo.sourceDir = filePath;
                appInfo.publicSourceDir = filePath;
                Drawable icon = pm.getApplicationIcon(appInfo);
                String appName = pm.getApplicationLabel(appInfo).toString();

                appIconView.setImageDrawable(icon);
                appNameView.setText(appName);
                versionView.setText(getString(R.string.version) + info.versionName);
                // The stored value equals providerUri either way, so a null provider URI leaves
                // installUri null and installPending does nothing.
                installUri = providerUri == null ? null : providerUri;
            } else {
                Toast.makeText(appContext, "解析包出问题2", Toast.LENGTH_LONG).show();
                versionView.setText("解析包出问题");
                Log.e("解析包出问题", "2");
            }
        }
    }

    /**
     * Copies the source into the cache and exposes the copy under the app's FileProvider
     * authority; getUriForFile throws IllegalArgumentException when the file lies outside the
     * provider's configured paths.
     */
    private Uri toProviderUri(Uri sourceUri) {
        File cachedFile = resolveCacheFile(sourceUri);
        if (cachedFile == null) {
            return null;
        }

        Log.e("xxxxx",cachedFile.getAbsolutePath());
        return FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), cachedFile);
    }

    /**
     * Releases the feed and splash ads, closes the dialog and cancels runnables posted through
     * mainHandler. Runnables posted on the separate Handlers (the initAdNative delay,
     * postDelayedDismiss and the splash view add) are not removed by this call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (feedAd != null) {
            feedAd.destroy();
        }
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
        }
        DialogManager.dismissDialog();
        mainHandler.removeCallbacksAndMessages(null);
        Log.e("qwer", "onDestroy");
        IosAlertDialog.clearInstance(null);
    }


    /**
     * Re-parses the new data through showPackageInfo without reading its extras, so installType
     * and treeUri keep their values from the first launch. Intent data that is null closes the
     * screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("qwer", "onNewIntent");
        Uri uri = intent.getData();
        String path = null;

        if (uri != null) {
            path = uri.getPath();
        }

        if (uri != null) {
            showPackageInfo(uri);
        } else {
            this.finish();
        }
    }

    /**
     * Closes the screen whenever the running package name differs from the expected one, checked
     * on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("qwer", "onResume");
        if (!this.getPackageName().equals("cn.dornera.extractor")) {
            Log.d("error", "tuichu: ");
            this.finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("qwer", "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
