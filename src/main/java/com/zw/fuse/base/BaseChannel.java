/*
 * Default ad channel that SdkManager reaches by reflection when no ThirdChannel class is present.
 * Each Object[] overload unpacks the positional array that SdkManager built and forwards it to the
 * typed method. The typed method logs and hands the request to a new ad object. SdkManager caches
 * one instance per class name, so the mActivity that onCreate sets on that instance is the same
 * one uploadAdClick reads later.
 */
package com.zw.fuse.base;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.zw.fuse.ISdk;
import com.zw.fuse.ad.BannerAd;
import com.zw.fuse.ad.FullVideoAd;
import com.zw.fuse.ad.RewardAd;
import com.zw.fuse.ad.SplashAd;
import com.zw.fuse.bean.AdData;
import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.Debug;
import com.zw.fuse.utils.SDKUtil;
import com.zw.fuse.utils.ZWServerHelper;

public class BaseChannel extends BaseFuseSdk implements ISdk {


    /**
     * Empty here, so the base channel does no setup of its own; a subclass has to override it to
     * initialise anything.
     */
    @Override
    public void init(Context context, String appId, String appKey, String initData) {

    }

    @Override
    public void splashAd(final Activity activity, SplashCallback callback) {
        Debug.d("splashAd");
        // A new ad object is built for every request, and none is kept between calls.
        SplashAd splashAd = new SplashAd();
        splashAd.showSplashAd(activity,callback);
    }

    @Override
    public void bannerAd(Activity activity, BannerCallback callback, FrameLayout frameLayout) {
        Debug.d("bannerAd");
        BannerAd bannerAd = new BannerAd();
        bannerAd.showBannerAd(activity,callback,frameLayout);
    }

    @Override
    public void interstitialAd(Activity activity, InterstitialCallback callback) {
        Debug.d("interstitialAd");
        FullVideoAd fullVideoAd = new FullVideoAd();
        fullVideoAd.showFullVideoAd(activity,callback);
    }

    @Override
    public void rewardAd(Activity activity, RewardCallback callback) {
        Debug.d("rewardAd");
        RewardAd rewardAd = new RewardAd();
        rewardAd.showRewardAd(activity,callback);
    }


    /**
     * SdkManager looks this up as splashAd(Object[]) because it searches for a method taking the
     * argument array's own class. Slot 0 holds the activity and slot 1 the callback.
     */
    public void splashAd(Object[] args){
        splashAd((Activity) args[0],(SplashCallback)args[1]);
    }

    public void bannerAd(Object[] args){
        // Slot order matches SdkManager.bannerAd: activity, callback, then the container layout
        // the banner is shown in.
        bannerAd((Activity) args[0],(BannerCallback)args[1],(FrameLayout)args[2]);
    }

    public void interstitialAd(Object[] args){
        interstitialAd((Activity) args[0],(InterstitialCallback)args[1]);
    }

    public void rewardAd(Object[] args){
        rewardAd((Activity) args[0],(RewardCallback)args[1]);
    }

    public void init(Object[] args){
        init((Context) args[0],(String)args[1],(String)args[2],(String)args[3]);
    }


    /**
     * Reports an ad click to the server. The third_id is read from channel.properties using
     * mActivity as the context, so onCreate must already have run on this cached instance.
     */
    protected void uploadAdClick(String backurl, String thirdUnique,String souceAdsId,String type){
        AdData adData = new AdData();
        adData.setSouceAdsId(souceAdsId);
        adData.setThird_id(SDKUtil.getPropertiesParams(mActivity, InitConfig.CHANNEL_NAME, InitConfig.THIRD_ID));
        adData.setThirdUnique(thirdUnique);
        adData.setUrl(backurl);
        adData.setType(type);
        ZWServerHelper.uploadAdData(mActivity,adData);
    }

}
