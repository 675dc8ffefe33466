/*
 * Stand-in for the ad mediation SDK, which no registry serves; not the real SDK.
 */
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

import java.util.HashMap;
import java.util.Map;

/**
 * A reward video that plays to its end as soon as it is shown and then grants the reward the
 * AdSlot asked for.
 */
public class TTRewardAd extends StandInAd {

    private AdSlot mAdSlot;

    public TTRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        mAdSlot = adSlot;
        AdError error = load();
        if (error != null) {
            callback.onRewardVideoLoadFail(error);
            return;
        }
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
    }

    public void showRewardAd(Activity activity, final TTRewardedAdListener listener) {
        showVideo(activity, new Runnable() {
            @Override
            public void run() {
                listener.onRewardClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onRewardedAdClosed();
            }
        });
        listener.onRewardedAdShow();
        listener.onVideoComplete();
        Map<String, Object> customData = new HashMap<>();
        customData.put("adnName", NETWORK_NAME);
        listener.onRewardVerify(new RewardItem(mAdSlot.getRewardAmount(), mAdSlot.getRewardName(), customData));
    }
}
