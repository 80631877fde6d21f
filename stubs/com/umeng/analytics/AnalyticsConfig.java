package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;

/**
 * Stand-in for Umeng analytics' AnalyticsConfig: the channel is the manifest's UMENG_CHANNEL
 * meta-data, else the one given to UMConfigure.init, else "Unknown".
 */
public class AnalyticsConfig {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return UMConfigure.getInitChannel() != null ? UMConfigure.getInitChannel() : "Unknown";
    }
}
