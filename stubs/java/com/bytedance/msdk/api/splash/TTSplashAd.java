/*
 * Stand-in for the ad mediation SDK, which no registry serves; not the real SDK.
 */
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;
import com.bytedance.msdk.api.TTNetworkRequestInfo;

/**
 * A splash shown in the given container: a tap on it is a click, its skip control skips it, and
 * otherwise it is dismissed after SHOW_TIME_MS.
 */
public class TTSplashAd extends StandInAd {

    public static final long SHOW_TIME_MS = 5000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TTSplashAdListener mListener;
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            mListener.onAdDismiss();
        }
    };

    public TTSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        mListener = listener;
    }

    /**
     * The stand-in loads at once, so the timeout is never reached.
     */
    public void loadAd(AdSlot adSlot, TTNetworkRequestInfo info, TTSplashAdLoadCallback callback, int timeoutMs) {
        AdError error = load();
        if (error != null) {
            callback.onSplashAdLoadFail(error);
        } else {
            callback.onSplashAdLoadSuccess();
        }
    }

    public void showAd(ViewGroup container) {
        mReady = false;
        FrameLayout ad = new FrameLayout(container.getContext());
        ad.setBackgroundColor(Color.rgb(0x20, 0x60, 0xC0));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAdClicked();
            }
        });
        addCornerControl(ad, "Skip", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.removeCallbacks(mDismiss);
                mListener.onAdSkip();
            }
        });
        container.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mListener.onAdShow();
        mHandler.postDelayed(mDismiss, SHOW_TIME_MS);
    }

    @Override
    public void destroy() {
        super.destroy();
        mHandler.removeCallbacks(mDismiss);
    }
}
