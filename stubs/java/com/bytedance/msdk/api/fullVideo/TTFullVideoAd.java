/*
 * Stand-in for the ad mediation SDK, which no registry serves; not the real SDK.
 */
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

/**
 * A full-screen video that plays to its end as soon as it is shown.
 */
public class TTFullVideoAd extends StandInAd {

    public TTFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadFullAd(AdSlot adSlot, TTFullVideoAdLoadCallback callback) {
        AdError error = load();
        if (error != null) {
            callback.onFullVideoLoadFail(error);
            return;
        }
        callback.onFullVideoAdLoad();
        callback.onFullVideoCached();
    }

    public void showFullAd(Activity activity, final TTFullVideoAdListener listener) {
        showVideo(activity, new Runnable() {
            @Override
            public void run() {
                listener.onFullVideoAdClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onFullVideoAdClosed();
            }
        });
        listener.onFullVideoAdShow();
        listener.onVideoComplete();
    }
}
