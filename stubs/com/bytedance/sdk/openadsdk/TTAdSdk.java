package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the CSJ (Pangle) ad SDK entry: init keeps the settings, start answers on the main
 * thread (fail without settings or app id, else success), and loads are served only after that.
 */
public class TTAdSdk {

    private static TTAdConfig config;
    private static boolean initSuccess;
    private static final TTAdManager manager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        AdStandIn.main().post(() -> {
            if (config == null || TextUtils.isEmpty(config.appId)) {
                initSuccess = false;
                callback.fail(4000, "no ad config or app id");
            } else {
                initSuccess = true;
                callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
