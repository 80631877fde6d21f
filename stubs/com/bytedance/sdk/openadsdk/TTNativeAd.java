package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's native ad type and its interaction listener.
 */
public class TTNativeAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
