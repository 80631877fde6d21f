/*
 * Reports whether a URL contains any substring from the adBlockUrl string-array resource, which is
 * reloaded from resources on every call.
 */
package app.blocking;

import android.content.Context;

import cn.dornera.extractor.R;

/**
 * 判断url是否是广告页
 */
public class AdBlockFilter {

    public static boolean isAdUrl(Context context, String url) {
        String[] adUrls = context.getResources().getStringArray(R.array.adBlockUrl);
        for (String adUrl : adUrls) {
            if (url.contains(adUrl)) return true;
        }
        return false;
    }
}
