/*
 * Adapts a mediation ad SDK to the BaseChannel contract, serving splash, banner, interstitial
 * (full-screen video) and rewarded video ads and relaying SDK events to the callback most recently
 * passed in by the caller. On onCreate it preloads one interstitial and one rewarded ad, either at
 * once or after the SDK config arrives. Each show call plays the preloaded ad only when its
 * success flag is set and the SDK reports it ready; otherwise it starts a fresh load. Closing an
 * interstitial or rewarded ad starts the next load, so the ad fields are replaced over time and
 * the shared listeners always read the current object. Splash ads are drawn in an overlay laid
 * over the activity and removed on failure, timeout, skip or dismiss, banners go into a container
 * supplied by the caller, and clicks and reward events are also reported to a server through
 * uploadAdClick.
 */
package com.zw.fuse.channel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTNetworkRequestInfo;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.zw.fuse.base.BaseChannel;
import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.Debug;
import com.zw.fuse.utils.ZWResUtil;
import com.zw.fuse.utils.ZWServerHelper;

import java.util.HashMap;
import java.util.Map;

public class ThirdChannel extends BaseChannel {

    private boolean mHasLoaded;
    /**
     * Each callback field is overwritten by the matching show call, and the shared listener
     * objects below forward to whichever callback is stored when the event fires.
     */
    private SplashCallback mSplashCallback;
    private BannerCallback mBannerCallback;
    private InterstitialCallback mInterstitialCallback;
    private RewardCallback mRewardCallback;
    /**
     * Container passed to bannerAd and kept for the asynchronous banner load callbacks, which
     * clear it and add the loaded banner view.
     */
    private FrameLayout frameLayout;
    private TTSplashAd mTTSplashAd;
    private TTFullVideoAd mTTFullVideoAd;
    private TTBannerViewAd mTTBannerViewAd;
    private TTRewardAd mttRewardAd;
    /**
     * Holder inside the inflated splash overlay where a loaded splash ad is shown; closeSplash
     * empties it.
     */
    private FrameLayout mSplashContainer;
    /**
     * Root of the splash overlay added to the activity content; closeSplash detaches it from its
     * parent, which undoes addContentView.
     */
    private View splashView;
    /**
     * Passed as the last argument of the splash load; the SDK's timeout path arrives as
     * onAdLoadTimeout, which closes the overlay like a failure.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Set by the full-screen load callbacks and read by interstitialAd. A new loadFullAd does not
     * reset it, so it can still be true from an earlier ad while the replacement loads; the
     * isReady() check on the current object covers that gap.
     */
    private boolean loadFullVideoSuccess;
    /**
     * Same role as loadFullVideoSuccess for rewarded ads, read by rewardAd together with a null
     * check and isReady().
     */
    private boolean loadRewardVideoSuccess;
    /**
     * Registered by loadAdWithCallback only when the SDK has no config yet; configLoad then starts
     * both preloads, and onDestroy unregisters it so it cannot fire after the activity is gone.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Debug.d("load ad 在config 回调中加载广告");
            loadAd();
        }
    };


    @Override
    public void init(Context ctx, String aid, String mark, String key) {
        super.init(ctx, aid, mark, key);
        Debug.d("ThirdChannel init");
        // Initialises the holder whose static fields (mAdSplash, mAdBanner, mAdFullVideo,
        // mAdReward, mAppId, mAdSplashCode) are read by the load methods below, so init has to run
        // before any of them.
        TTAdManagerHolder.init(ctx);

    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        // Preloads the interstitial and rewarded ads so a later interstitialAd or rewardAd call
        // can show them at once; both loads use whatever activity mActivity holds at this moment.
        loadAdWithCallback();
    }

    // 2 = 横屏, 1 = 竖屏
    private int getScreenOrientation(Context ctx) {
        // The starting value is overwritten by both branches. Every orientation other than
        // portrait maps to 2, so ORIENTATION_LANDSCAPE and ORIENTATION_UNDEFINED both give 2 and
        // only ORIENTATION_PORTRAIT gives 1; the result feeds the full-screen and rewarded AdSlot
        // builders.
        int orientation = 2;
        int currentOrientation = ctx.getResources().getConfiguration().orientation;
        if (currentOrientation != Configuration.ORIENTATION_PORTRAIT) {
            orientation = 2;
        } else {
            orientation = 1;
        }
        return orientation;
    }

    /**
     * 如果config配置拉取成功，进行广告物料拉取
     */
    private void loadAdWithCallback() {
        //判断config是否拉取成功，config拉取成功后才能调用广告拉取接口
        if (TTMediationAdSdk.configLoadSuccess()) {
            Debug.d("load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            //如果不存在，设置setting请求回调监听，此时就要等到config下发之后在请求广告。
            Debug.d("load ad 当前config配置不存在，正在请求config配置....");
            // Until the config arrives no preload runs, so interstitialAd and rewardAd find their
            // flags false and start their own loads instead of showing.
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Starts one full-screen and one rewarded load. Each load replaces its ad field, so a second
     * call drops the earlier objects from the fields even if they were still loading.
     */
    private void loadAd() {
        loadFullAd();
        loadRewardAd();
    }

    @Override
    public void rewardAd(final Activity activity, RewardCallback callback) {
        // The activity is stored even when callback is null, while everything else in this method
        // needs a non-null callback.
        this.mActivity = activity;
        if (callback != null) {
            // Stored before showing or loading so both the rewarded listener and the load-failure
            // callback report to this caller.
            mRewardCallback = callback;
            Debug.d("ThirdChannel rewardAd");
            // All three checks must pass: the flag comes from the load callbacks, the null check
            // covers a rewarded ad never created, and isReady() covers a replacement object still
            // loading while the flag remains true from an earlier ad.
            if (loadRewardVideoSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
                mttRewardAd.showRewardAd(activity, mTTRewardedAdListener);
                Debug.d("adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId() +
                        "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId() +
                        "   preEcpm: " + mttRewardAd.getPreEcpm());
            } else {
                Debug.d("loadSuccess=" + loadRewardVideoSuccess + ",mttRewardAd=" + mttRewardAd +
                        ", mttRewardAd.isReady():" + ((mttRewardAd != null) && mttRewardAd.isReady()));
                Debug.d("请先加载广告");
                // Nothing is shown on this call. A failed reload reaches the caller through
                // onRewardVideoLoadFail, and a successful one is not shown automatically, so the
                // caller has to call rewardAd again.
                loadRewardAd();
            }
        }
    }

    @Override
    public void bannerAd(Activity activity, BannerCallback callback, FrameLayout frameLayout) {
        this.mActivity = activity;
        if (callback != null) {
            this.mBannerCallback = callback;
            // Kept so the load callbacks, which run later, know which container to clear and fill.
            this.frameLayout = frameLayout;
            loadBannerAd();
        }

    }

    @Override
    public void interstitialAd(Activity activity, InterstitialCallback callback) {
        mActivity = activity;
        if (callback != null) {
            mInterstitialCallback = callback;
            // Same readiness rule as rewardAd: flag, object and isReady() must all hold, otherwise
            // a new load starts, nothing is shown and the caller must call again once the ad is
            // ready.
            if (loadFullVideoSuccess && mTTFullVideoAd != null && mTTFullVideoAd.isReady()) {
                mTTFullVideoAd.showFullAd(activity, mTTFullVideoAdListener);
                Debug.d("adNetworkPlatformId: " + mTTFullVideoAd.getAdNetworkPlatformId() +
                        "   adNetworkRitId：" + mTTFullVideoAd.getAdNetworkRitId() +
                        "   preEcpm: " + mTTFullVideoAd.getPreEcpm());
            } else {
                Debug.d("请先加载广告");
                loadFullAd();
            }
        }


    }

    @Override
    public void splashAd(Activity activity, SplashCallback callback) {
        this.mActivity = activity;
        // Stored before the null check, so a null callback clears any earlier splash callback and
        // no overlay is created.
        this.mSplashCallback = callback;
        if (mSplashCallback != null) {
            // The overlay layout is looked up by name through ZWResUtil and inflated without a
            // parent so addContentView can attach it.
            splashView = activity.getLayoutInflater().inflate(ZWResUtil.getResId("zw_activity_splash_third", "layout"), null);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Added full-size on top of the activity content and raised to the front, so it covers
            // the existing views until closeSplash removes it.
            activity.addContentView(splashView, param);
            splashView.bringToFront();
            // The container has to be found before loading, because the success callback shows the
            // ad into it.
            mSplashContainer = splashView.findViewById(ZWResUtil.getResId("zw_splashContainer", "id"));

            loadSplashAd(activity);
        }

    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // Unregistered so a config arriving after destruction does not start loads against this
        // activity.
        TTMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        // Each ad object stays null until its first load, hence the null checks before destroy.
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
    }

    private void loadSplashAd(Activity activity) {
        // When TTAdManagerHolder.mAdSplash is null, no request is made: the overlay is removed
        // and the caller is told the load failed.
        if (TTAdManagerHolder.mAdSplash != null) {
            // A new splash object is made per call; the listener is attached before loadAd so
            // events from this load reach mSplashAdListener.
            mTTSplashAd = new TTSplashAd(activity, TTAdManagerHolder.mAdSplash);
            mTTSplashAd.setTTAdSplashListener(mSplashAdListener);
            AdSlot adSlot = new AdSlot.Builder()
                    .setImageAdSize(1080, 1920)
                    .build();
            // Built from the holder's app id and splash code and passed with the AdSlot to the
            // splash load.
            TTNetworkRequestInfo ttNetworkRequestInfo = new PangleNetworkRequestInfo(TTAdManagerHolder.mAppId, TTAdManagerHolder.mAdSplashCode);

            mTTSplashAd.loadAd(adSlot, ttNetworkRequestInfo, new TTSplashAdLoadCallback() {
                @Override
                public void onSplashAdLoadFail(AdError adError) {
                    // The overlay is removed before the caller is told, so the caller's own
                    // content is visible again when it handles the failure.
                    closeSplash();
                    mHasLoaded = true;
                    Debug.d("load splash ad error : " + adError.code + ", " + adError.message);
                    mSplashCallback.onSplashAdLoadFail(adError.code, adError.message);
                }

                @Override
                public void onSplashAdLoadSuccess() {
                    // The ad is shown into mSplashContainer; the overlay then stays until onAdSkip
                    // or onAdDismiss calls closeSplash.
                    if (mTTSplashAd != null) {
                        mTTSplashAd.showAd(mSplashContainer);
                        Debug.d("adNetworkPlatformId: " + mTTSplashAd.getAdNetworkPlatformId() +
                                "   adNetworkRitId：" + mTTSplashAd.getAdNetworkRitId() +
                                "   preEcpm: " + mTTSplashAd.getPreEcpm());
                    }
                    Debug.d("load splash ad success ");
                }

                @Override
                public void onAdLoadTimeout() {
                    closeSplash();
                    mHasLoaded = true;
                    Debug.d("开屏广告加载超时.......");
                    // Timeout follows the same path as failure but reports onAdLoadTimeout instead
                    // of an error code and message.
                    mSplashCallback.onAdLoadTimeout();
                }
            }, AD_TIME_OUT);
        } else {
            closeSplash();
            mSplashCallback.onSplashAdLoadFail(-1, "no splash ad id");
        }
    }

    /**
     * 关闭开屏页面
     */
    private void closeSplash() {
        // The null checks let this run when no overlay was inflated or the overlay is already
        // detached; a second call finds no parent and does nothing more, so failure, timeout, a
        // missing id, skip and dismiss can each call it.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        if (splashView != null) {
            ViewGroup vg = (ViewGroup) splashView.getParent();
            if (vg != null) {
                vg.removeView(splashView);
            }
        }
    }

    /**
     * 加载banner 广告接口
     */
    private void loadBannerAd() {
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }

        // Every bannerAd call creates a new banner object; the one before it is destroyed first.
        mTTBannerViewAd = new TTBannerViewAd(mActivity, TTAdManagerHolder.mAdBanner);
        //设置轮播的时间间隔
        mTTBannerViewAd.setRefreshTime(30);
        //允许显示关闭按钮
        mTTBannerViewAd.setAllowShowCloseBtn(true);
        //广告生命周期回调监听
        mTTBannerViewAd.setTTAdBannerListener(ttAdBannerListener);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setBannerSize(6)
                .setImageAdSize(320,150)
                .build();
        //请求广告，调用Banner广告请求接口
        mTTBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Debug.d("load banner ad error : " + adError.code + ", " + adError.message);
                // Clearing on failure keeps a banner view from an earlier successful load from
                // staying on screen after its object was destroyed.
                frameLayout.removeAllViews();
                if (mTTBannerViewAd != null) {
                    Debug.d("banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }
                mBannerCallback.onAdFailedToLoad(adError.code, adError.message);
            }

            @Override
            public void onAdLoaded() {
                // Clearing first keeps the container to a single banner view across repeated
                // bannerAd calls.
                frameLayout.removeAllViews();
                //将Banner广告view加入提供的容器中
                if (mTTBannerViewAd != null) {
                    View view = mTTBannerViewAd.getBannerView();
                    if (view != null) {
                        frameLayout.addView(view);
                    }
                    Debug.d("adNetworkPlatformId: " + mTTBannerViewAd.getAdNetworkPlatformId() +
                            "   adNetworkRitId：" + mTTBannerViewAd.getAdNetworkRitId() +
                            "   preEcpm: " + mTTBannerViewAd.getPreEcpm());
                }
                Debug.d("banner load success ");
                //获取广告源信息
                if (mTTBannerViewAd != null) {
                    Debug.d("banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }
            }
        });
    }

    /**
     * 加载全屏视频广告,用于插屏广告
     */
    private void loadFullAd() {
        // Video options come from VideoOptionUtil, and the orientation is read from mActivity at
        // load time, so a load started in landscape requests orientation 2.
        TTVideoOption videoOption = VideoOptionUtil.getTTVideoOption();
        // Replaced on every load, including the one started from onFullVideoAdClosed, so the show
        // path and the listener act on the newest object.
        mTTFullVideoAd = new TTFullVideoAd(mActivity,TTAdManagerHolder.mAdFullVideo);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(videoOption)
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(getScreenOrientation(mActivity))//期望视频的播放方向
                .build();
        mTTFullVideoAd.loadFullAd(adSlot, new TTFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                Debug.d(adError.message);
                // The flag is cleared and the failure reported only if an interstitial callback is
                // registered; a preload from onCreate that fails before any interstitialAd call
                // only logs.
                loadFullVideoSuccess = false;
                if (mInterstitialCallback != null) {
                    mInterstitialCallback.onFullVideoLoadFail(adError.code, adError.message);
                }
            }

            @Override
            public void onFullVideoAdLoad() {
                Debug.d("onFullVideoAdLoad");
                // Either the load or the cache callback marks the ad usable; the show path still
                // checks isReady() before playing it.
                loadFullVideoSuccess = true;
            }

            @Override
            public void onFullVideoCached() {
                Debug.d("onFullVideoCached");
                loadFullVideoSuccess = true;
            }

        });
    }

    private void loadRewardAd() {
        // Replaces the rewarded object; this runs from onCreate, from a rewardAd call that finds
        // no ready ad, and after each close.
        mttRewardAd = new TTRewardAd(mActivity,TTAdManagerHolder.mAdReward);
        TTVideoOption videoOption = VideoOptionUtil.getTTVideoOption();
        // Custom data keyed by ad network name, attached to the rewarded AdSlot.
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");

        // Reward name, amount, user id, style, custom data and orientation go into the slot; the
        // orientation follows getScreenOrientation, so portrait gives 1.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setTTVideoOption(videoOption)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setAdStyleType(1)
                .setCustomData(customData)
                .setOrientation(getScreenOrientation(mActivity));

        mttRewardAd.loadRewardAd(adSlotBuilder.build(),
                new TTRewardedAdLoadCallback() {
                    @Override
                    public void onRewardVideoLoadFail(AdError adError) {
                        // Both the failure report and the flag reset happen only when a reward
                        // callback is registered.
                        if (mRewardCallback != null) {
                            mRewardCallback.onRewardVideoLoadFail(adError.code, adError.message);
                            loadRewardVideoSuccess = false;
                            Debug.d("load RewardVideo ad error : " + adError.code + ", " + adError.message);
                            if (mttRewardAd != null) {
                                Debug.d("reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                            }
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad() {
                        // Either this or onRewardVideoCached sets the flag; rewardAd still
                        // requires isReady() before showing.
                        loadRewardVideoSuccess = true;
                        Debug.d("load RewardVideo ad success !" + mttRewardAd.isReady());

                        if (mttRewardAd != null) {
                            Debug.d("reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                        }

                    }

                    @Override
                    public void onRewardVideoCached() {

                        Debug.d("onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                        loadRewardVideoSuccess = true;
                        Debug.d("激励视频素材缓存成功！");

                    }
                }

        );
    }

    TTSplashAdListener mSplashAdListener = new TTSplashAdListener() {
        @Override
        public void onAdClicked() {
            // Splash events go to mSplashCallback, which splashAd stores before it loads.
            mSplashCallback.onAdClicked();
            Debug.d("onAdClicked");
            if (mTTSplashAd != null) {
                // The click is reported with the serving network's platform id as text, its rit id
                // and the SPLASH type constant.
                uploadAdClick("https://api.adserver.example/single/v1/clickAd", String.valueOf(mTTSplashAd.getAdNetworkPlatformId()), mTTSplashAd.getAdNetworkRitId(), ZWServerHelper.SPLASH);
                Debug.d("adNetworkPlatformId: " + mTTSplashAd.getAdNetworkPlatformId() +
                        "   adNetworkRitId：" + mTTSplashAd.getAdNetworkRitId() +
                        "   preEcpm: " + mTTSplashAd.getPreEcpm());
            }
        }

        @Override
        public void onAdShow() {
            mSplashCallback.onAdShow();
            Debug.d("onAdShow");
        }

        @Override
        public void onAdSkip() {
            // Skip and dismiss both remove the overlay before notifying the caller, leaving the
            // activity's own content visible.
            closeSplash();
            mSplashCallback.onAdSkip();
            Debug.d("onAdSkip");
        }

        @Override
        public void onAdDismiss() {
            closeSplash();
            mSplashCallback.onAdDismiss();
            Debug.d("onAdDismiss");
        }
    };

    /***
     * banner广告生命周期监听
     */
    TTAdBannerListener ttAdBannerListener = new TTAdBannerListener() {
      @Override
      public void onAdOpened() {
        // Banner lifecycle events are forwarded to mBannerCallback, which each bannerAd call
        // replaces.
        Debug.d("onAdOpened");
        mBannerCallback.onAdOpened();
      }

      @Override
      public void onAdLeftApplication() {
        mBannerCallback.onAdLeftApplication();
        Debug.d("onAdLeftApplication");
      }

      @Override
      public void onAdClosed() {
        mBannerCallback.onAdClosed();
        Debug.d("onAdClosed");
      }

      @Override
      public void onAdClicked() {
        mBannerCallback.onAdClicked();
        Debug.d("onAdClicked");

        if (mTTBannerViewAd != null) {
            // Banner clicks are reported with the BANNER type, using the current banner object's
            // platform and rit ids.
            uploadAdClick("https://api.adserver.example/single/v1/clickAd", String.valueOf(mTTBannerViewAd.getAdNetworkPlatformId()), mTTBannerViewAd.getAdNetworkRitId(), ZWServerHelper.BANNER);
        Debug.d("adNetworkPlatformId: " + mTTBannerViewAd.getAdNetworkPlatformId() +
          "   adNetworkRitId：" + mTTBannerViewAd.getAdNetworkRitId() +
          "   preEcpm: " + mTTBannerViewAd.getPreEcpm());
        }
      }

      @Override
      public void onAdShow() {
          mBannerCallback.onAdShow();
          Debug.d("onAdShow");
      }
    };

    /**
     * 全屏视频广告生命周期监听
     */
    private TTFullVideoAdListener mTTFullVideoAdListener = new TTFullVideoAdListener() {
        @Override
        public void onFullVideoAdShow() {
            Debug.d("全屏show");
            // The show event passes the serving network's platform id and rit id on to the caller.
            mInterstitialCallback.onFullVideoAdShow(mTTFullVideoAd.getAdNetworkPlatformId(), mTTFullVideoAd.getAdNetworkRitId());
        }

        @Override
        public void onFullVideoAdClick() {
            Debug.d("全屏click");
            mInterstitialCallback.onFullVideoAdClick();
            if (mTTFullVideoAd != null) {
                // Interstitial clicks are reported with the INTERSTITIAL type constant.
                uploadAdClick("https://api.adserver.example/single/v1/clickAd", String.valueOf(mTTFullVideoAd.getAdNetworkPlatformId()), mTTFullVideoAd.getAdNetworkRitId(), ZWServerHelper.INTERSTITIAL);
            Debug.d("adNetworkPlatformId: " + mTTFullVideoAd.getAdNetworkPlatformId() +
              "   adNetworkRitId：" + mTTFullVideoAd.getAdNetworkRitId() +
              "   preEcpm: " + mTTFullVideoAd.getPreEcpm());
            } else {
                Debug.d("请先加载广告");
                // Reached only when no full-screen object exists; a load is started instead of
                // reporting the click.
                loadFullAd();
            }
        }

        @Override
        public void onFullVideoAdClosed() {
            Debug.d("全屏close");
            // The caller hears of the close first; the new load then replaces mTTFullVideoAd, and
            // interstitialAd shows it once the flag and isReady() agree.
            mInterstitialCallback.onFullVideoAdClosed();
            //在广告关闭的时候再次拉去下一条广告
            loadFullAd();
        }

        @Override
        public void onVideoComplete() {
            Debug.d("全屏播放完成");
            mInterstitialCallback.onVideoComplete();
        }

        @Override
        public void onVideoError() {
            Debug.d("全屏播放出错");
            mInterstitialCallback.onVideoError();
        }

        @Override
        public void onSkippedVideo() {
            Debug.d("全屏跳过");
            mInterstitialCallback.onSkippedVideo();
        }
    };

    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            Debug.d("onRewardedAdShow");
            mRewardCallback.onRewardedAdShow();
            if (mttRewardAd != null) {
                // Showing a rewarded ad is reported to a different endpoint than the click
                // reports, with an empty type.
                uploadAdClick("https://api.adserver.example/single/v1/readtry", String.valueOf(mttRewardAd.getAdNetworkPlatformId()), mttRewardAd.getAdNetworkRitId(), "");
            Debug.d("adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId() +
              "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId() +
              "   preEcpm: " + mttRewardAd.getPreEcpm());
            }
        }

        @Override
        public void onRewardClick() {
            Debug.d("onRewardClick");
            mRewardCallback.onRewardClick();
        }

        @Override
        public void onRewardedAdClosed() {
            Debug.d("onRewardedAdClosed");
            mRewardCallback.onRewardedAdClosed();
            // Closing a rewarded ad starts the next rewarded load, as closing an interstitial
            // does.
            loadRewardAd();
        }

        @Override
        public void onVideoComplete() {
            Debug.d("onVideoComplete");
            mRewardCallback.onVideoComplete();
        }

        @Override
        public void onVideoError() {
            Debug.d("onVideoError");
            mRewardCallback.onVideoError();
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // The network name is read from the reward item's custom data; for gdt its transId is
            // logged, and any other name falls to the empty default.
            Map<String, Object> customData = rewardItem.getCustomData();
            if (customData != null) {
                String adnName = (String) customData.get("adnName");
                switch (adnName) {
                    case "gdt":
                        Debug.d("rewardItem gdt: " + customData.get("transId"));
                        break;

                    default:
                        break;
                }
            }
            Debug.d("onRewardVerify");
            // The caller gets the amount and name from the reward item, then the verified reward
            // is reported to a third endpoint with an empty type.
            mRewardCallback.onRewardVerify(rewardItem.getAmount(), rewardItem.getRewardName());

            if (mttRewardAd != null) {
                uploadAdClick("https://api.adserver.example/single/v1/read", String.valueOf(mttRewardAd.getAdNetworkPlatformId()), mttRewardAd.getAdNetworkRitId(), "");
            Debug.d("adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId() +
              "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId() +
              "   preEcpm: " + mttRewardAd.getPreEcpm());
            }
        }

        @Override
        public void onSkippedVideo() {
            mRewardCallback.onSkippedVideo();
        }
    };

}
