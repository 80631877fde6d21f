package cn.dornera.extractor.base;

import android.content.Context;

import app.util.AppPreferences;

import cn.dornera.extractor.R;
import cn.dornera.extractor.config.TTAdManagerHolder;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;

public class Application extends android.app.Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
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
