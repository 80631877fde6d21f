/*
 * Starts the ad SDK once per process and reports the start result to one callback at a time.
 * initWithCallback is the entry point for callers who need the result: it replays a known success
 * or stored failure at once, and otherwise calls init, which reaches initSdk. The static flags and
 * the saved failure code and message are shared by all calls. The native library loaded in the
 * static block supplies the value from which the app id is resolved.
 */
package cn.dornera.extractor.config;

import app.util.AppPreferences;

import android.content.Context;
import android.util.Log;

import cn.dornera.extractor.others.utils.AdCodeResolver;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    /**
     * Set once start has been requested, not once it succeeded. Later initSdk calls therefore
     * skip, even while the start is pending or after it failed.
     */
    public static boolean sInit;

    /**
     * Only one listener is held, and each initWithCallback call replaces it. The SDK result goes
     * to whichever listener is set when the result arrives.
     */
    public static InitCallback initCallback;

    // A failed start, kept so that a callback given after its answer still hears it.
    private static boolean sFailed;
    private static int sFailCode;
    private static String sFailMsg;

    public static InitCallback getInitCallback() {
        return initCallback;
    }

    /**
     * Builds the config with mediation on and debug off. Any exception while reading preferences
     * or resolving the app id is printed and null is returned, and initSdk passes that null
     * straight to TTAdSdk.init.
     */
    public static TTAdConfig createConfig(Context context) {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance(context);
            // app id is resolved from the native-lib value and the stored preference
            String appid = AdCodeResolver.resolve(stringFromJNI(context),appPreferences.getAdApplication());
            return new TTAdConfig.Builder()
                    .appId(appid)
                    .appName("APP测试媒体")
                    .debug(false)
                    .useMediation(true).build();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void initSdk(Context context) {
        Log.e("TTAdManagerHolder", "doInit");
        if (!sInit) {
            Log.e("TTAdManagerHolder", "!doInit");
            // Cleared before each start attempt so that a stale failure is not replayed.
            sFailed = false;
            TTAdSdk.init(context, createConfig(context));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // The callback is read when the result arrives.
                    if (getInitCallback() != null) {
                        getInitCallback().onSuccess();
                    }
                    Log.e("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess() + "时间:" + System.currentTimeMillis());
                }

                @Override
                public void fail(int code, String msg) {
                    Log.e("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
                    sFailed = true;
                    sFailCode = code;
                    sFailMsg = msg;
                    if (getInitCallback() != null) {
                        getInitCallback().onFail(code, msg);
                    }
                }
            });
            // Set right after start is requested, before any result comes back.
            sInit = true;
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static void initWithCallback(Context context, InitCallback cb) {
        TTAdManagerHolder.initCallback = cb;
        // If the SDK has already started and succeeded, the callback is answered at once without
        // touching the SDK. cb must be non-null here and on the failure path, since it is invoked
        // directly.
        if (sInit && TTAdSdk.isInitSuccess()) {
            cb.onSuccess();
            return;
        }
        // If the start has already failed, the saved code and message are replayed.
        if (sInit && sFailed) {
            cb.onFail(sFailCode, sFailMsg);
            return;
        }
        // Reached when the SDK is not yet started, or started and still pending. In the pending
        // case initSdk does nothing, and cb still hears the result because it was stored above.
        init(context);
    }

    public static void init(Context context) {
        Log.e("TTAdManagerHolder", "init");
        initSdk(context);
    }

    // implemented in native-lib
    public native static String stringFromJNI(Context context);

    static {
        // Runs when the class is first initialized, so the library is loaded before createConfig
        // can call stringFromJNI.
        System.loadLibrary("native-lib");
    }

    public interface InitCallback {
        void onSuccess();

        void onFail(int code, String msg);
    }

}
