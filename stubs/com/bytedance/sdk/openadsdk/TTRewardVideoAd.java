package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's reward video ad: showing it covers the activity with a
 * placeholder; when the video completes the reward asked for in the slot is earned, then the ad
 * closes.
 */
public class TTRewardVideoAd {

    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_propose";
    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "error_msg";

    private final int rewardAmount;
    private final String rewardName;
    private RewardAdInteractionListener listener;
    private TTAdInteractionListener adInteractionListener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int rewardType, String rewardName, int rewardAmount, String openUid);

        void onRewardArrived(boolean valid, int type, Bundle extra);

        void onSkippedVideo();
    }

    TTRewardVideoAd(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdInteractionListener(TTAdInteractionListener listener) {
        // Kept but never called here, whereas the real SDK reports extra ad events to it.
        this.adInteractionListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdStandIn.showFullScreen(activity, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, () -> {
            if (listener == null) {
                return;
            }
            listener.onVideoComplete();
            Bundle extra = new Bundle();
            extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, rewardAmount);
            extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, rewardName);
            extra.putFloat(REWARD_EXTRA_KEY_REWARD_PROPOSE, 1f);
            // Verification is local and always passes, with reward type 0 and an empty open uid;
            // the real SDK's verification can fail.
            listener.onRewardVerify(true, 0, rewardName, rewardAmount, "");
            listener.onRewardArrived(true, 0, extra);
            listener.onAdClose();
        });
    }
}
