package util;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * Builds the view of a self-rendered (not express) feed ad: the ad's own view, whose clicks go to
 * the listener.
 */
public class NativeAdViewFactory {

    public static View createAdView(TTFeedAd ad, Activity activity, View convertView, TTNativeAd.AdInteractionListener listener) {
        View view = ad.getAdView();
        if (view == null) {
            return null;
        }
        view.setOnClickListener(v -> listener.onAdClicked(v, ad));
        return view;
    }
}
