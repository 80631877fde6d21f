package cn.dornera.extractor.base;

import app.net.AuthInterceptor;

import android.content.Context;

import app.util.AppPreferences;

import cn.dornera.extractor.R;
import cn.dornera.extractor.config.TTAdManagerHolder;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;

import okhttp3.OkHttpClient;

public class Application extends android.app.Application {
    private static Context context;
    // the app server's client (RetrofitClient): signed requests, a 401 ends the session
    public static OkHttpClient mOkHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mOkHttpClient = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(context)).build();
        AppPreferences preferences = new AppPreferences(this);
        // A process start is a cold start: the splash then waits a little longer before its ad.
        preferences.setCoolStart(true);
        // Once the user has agreed to the privacy policy (first run over), analytics and the ad
        // SDK start with the app; on the first run the splash starts them after consent.
        if (!preferences.isFirstInstall()) {
            UMConfigure.init(this, getString(R.string.umeng_key), AnalyticsConfig.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, null);
            TTAdManagerHolder.init(this);
        }
    }

    public static Context getContext() {
        return context;
    }
}
