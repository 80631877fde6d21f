/*
 * Wraps the extras Bundle that a reward video hands back and reads each reward field from it by
 * the SDK's key constants. A key that is absent gives the Bundle default: 0 for the ints, 0f for
 * the percent and null for the strings.
 */
package reward;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The reward a reward video delivered, read from the extras of onRewardArrived.
 */
public class RewardResult {

    private final Bundle extra;

    public RewardResult(Bundle extra) {
        this.extra = extra;
    }

    public int getAmount() {
        return extra.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
    }

    public String getName() {
        return extra.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
    }

    public float getPercent() {
        return extra.getFloat(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE);
    }

    public int getCode() {
        return extra.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
    }

    public String getMsg() {
        return extra.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }
}
