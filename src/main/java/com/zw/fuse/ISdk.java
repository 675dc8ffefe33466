/*
 * Declares the ad entry points a host app calls: a one-time init that takes three string keys,
 * then one request method per ad format. Each format reports its events through its own callback
 * type.
 */
package com.zw.fuse;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;

public interface ISdk {
    void init(Context ctx, String mAid, String mMark, String mKey);

    void splashAd(Activity activity, SplashCallback cl);

    void interstitialAd(Activity activity, InterstitialCallback cl);

    void rewardAd(Activity activity, RewardCallback cl);

    void bannerAd(Activity activity, BannerCallback cl, FrameLayout container);

}
