/*
 * Stand-in for the ad mediation SDK, which no registry serves; not the real SDK.
 */
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

/**
 * A banner view: shown when it is attached to a window; a tap is a click that opens the ad's page
 * outside the app; its close control, when allowed, removes it.
 */
public class TTBannerViewAd extends StandInAd {

    private TTAdBannerListener mListener;
    private boolean mAllowShowCloseBtn;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /**
     * The stand-in has one banner to show, so there is nothing to rotate.
     */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
        mAllowShowCloseBtn = allow;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        mListener = listener;
    }

    public void loadAd(AdSlot adSlot, TTAdBannerLoadCallBack callback) {
        AdError error = load();
        if (error != null) {
            callback.onAdFailedToLoad(error);
        } else {
            callback.onAdLoaded();
        }
    }

    /**
     * Null until the banner has loaded.
     */
    public View getBannerView() {
        if (!mReady) {
            return null;
        }
        final FrameLayout banner = new FrameLayout(mActivity);
        banner.addView(label(mActivity, "Banner ad " + mAdUnitId, Color.BLACK, Color.rgb(0xF0, 0xC0, 0x40),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onAdClicked();
                        mListener.onAdOpened();
                        mListener.onAdLeftApplication();
                    }
                }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mAllowShowCloseBtn) {
            addCornerControl(banner, "X", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewGroup parent = (ViewGroup) banner.getParent();
                    if (parent != null) {
                        parent.removeView(banner);
                    }
                    mListener.onAdClosed();
                }
            });
        }
        banner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mListener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return banner;
    }
}
