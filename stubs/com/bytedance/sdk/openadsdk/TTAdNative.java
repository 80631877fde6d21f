/*
 * Loaders answer on the main thread a moment later, without the network request the real SDK
 * makes, and every error code is -1.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's loader: every load answers on the main thread, with a
 * placeholder ad once the SDK has started and the slot has a code id, else with an error.
 */
public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    /**
     * The timeout is ignored here, whereas the real SDK fails the splash load when no ad arrives
     * in that many milliseconds.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        AdStandIn.main().post(() -> {
            String error = AdStandIn.loadError(slot);
            if (error != null) {
                listener.onSplashLoadFail(new CSJAdError(-1, error));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdStandIn.main().post(() -> {
            String error = AdStandIn.loadError(slot);
            if (error != null) {
                listener.onError(-1, error);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdStandIn.main().post(() -> {
            String error = AdStandIn.loadError(slot);
            if (error != null) {
                listener.onError(-1, error);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot.rewardAmount, slot.rewardName);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        AdStandIn.main().post(() -> {
            String error = AdStandIn.loadError(slot);
            if (error != null) {
                listener.onError(-1, error);
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTFeedAd(context, slot.width, slot.height));
            }
            listener.onFeedAdLoad(ads);
        });
    }
}
