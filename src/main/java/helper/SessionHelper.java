package helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.callback.query.AdStatusListener;
import app.callback.query.MemberShipListener;
import app.repository.ad.UserStatusQuery;
import app.util.AppPreferences;

import cn.dornera.extractor.bean.AdStatusBean;
import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.MemberShipBean;

import com.umeng.analytics.AnalyticsConfig;

/**
 * The user's session. Logged in means a token and a user id are stored (both are set at login and
 * cleared at logout). refresh asks the server again for the ad switch and the membership and stores
 * the answers; a failed query keeps what is stored.
 */
public class SessionHelper {

    public static boolean isLoggedIn(Context context) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        return !TextUtils.isEmpty(preferences.getToken()) && !TextUtils.isEmpty(preferences.getUserId());
    }

    /** context: the activity asking (the app's requests report to it). */
    public static void refresh(Context context) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        UserStatusQuery query = new UserStatusQuery();
        query.queryAdStatus(context, AnalyticsConfig.getChannel(context), versionName(context), new AdStatusListener() {
            @Override
            public void queryAdStatusSuccess(BaseBean<AdStatusBean> bean) {
                if (bean.getData() != null) {
                    preferences.setShowAd(!Boolean.FALSE.equals(bean.getData().getEnable()));
                }
            }

            @Override
            public void queryAdStatusFailed(String message) {
            }
        });
        query.queryMemberShip(context, new MemberShipListener() {
            @Override
            public void queryMemberShipInfoSuccess(BaseBean<MemberShipBean> bean) {
                if (bean.getData() != null) {
                    preferences.setMemberShip(Boolean.TRUE.equals(bean.getData().getIsMember()));
                }
            }

            @Override
            public void queryMemberShipInfoFailed(String message) {
            }
        });
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "Unknown";
        }
    }
}
