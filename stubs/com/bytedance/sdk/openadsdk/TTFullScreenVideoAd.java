package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's full-screen video ad: showing it covers the activity
 * with a placeholder, then the video completes and the ad closes.
 */
public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;
    private boolean destroyed;
    private final MediationBaseManager mediationManager = new MediationBaseManager(() -> destroyed = true);

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (destroyed) {
            return;
        }
        AdStandIn.showFullScreen(activity, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, () -> {
            if (listener != null) {
                // The video is never skipped here: onSkippedVideo and onAdVideoBarClick are never
                // called, unlike in the real SDK.
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
