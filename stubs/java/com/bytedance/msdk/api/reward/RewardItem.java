/*
 * Stand-in for the ad mediation SDK, which no registry serves; not the real SDK.
 */
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {

    private final float mAmount;
    private final String mRewardName;
    private final Map<String, Object> mCustomData;

    public RewardItem(float amount, String rewardName, Map<String, Object> customData) {
        mAmount = amount;
        mRewardName = rewardName;
        mCustomData = customData;
    }

    public float getAmount() {
        return mAmount;
    }

    public String getRewardName() {
        return mRewardName;
    }

    /**
     * Names the network that gave the reward under "adnName".
     */
    public Map<String, Object> getCustomData() {
        return mCustomData;
    }
}
