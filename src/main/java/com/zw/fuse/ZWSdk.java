/*
 * Singleton facade behind ISdk and the activity and application listener interfaces, passing every
 * ad request and lifecycle event unchanged to the SdkManager singleton. init is the one method
 * with logic of its own. It copies the keys into static ZWConfig fields, hands them to SdkManager,
 * then registers a listener that records the device identifier and starts the server helper once
 * the identifier arrives. onAppCreate also prepares ZWResUtil, which the ad classes use to look up
 * layouts, ids and styles by name.
 */
package com.zw.fuse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.zw.fuse.base.SdkManager;
import com.zw.fuse.bean.ZWConfig;
import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.MiitHelper;
import com.zw.fuse.utils.ZWResUtil;
import com.zw.fuse.utils.ZWServerHelper;

public class ZWSdk implements ISdk, IActivityListener, IApplicationListener {

    @SuppressLint("StaticFieldLeak")
    private static ZWSdk sInstance;

    private Activity mActivity;

    /**
     * Creates the instance on the first call and returns the same one afterwards. ZWApplication
     * calls this from attachBaseContext, so the instance normally exists before any activity does.
     */
    public static ZWSdk getInstance() {
        if (sInstance == null) {
            sInstance = new ZWSdk();
        }
        return sInstance;
    }

    private ZWSdk() {
    }

    @Override
    public void init(final Context ctx, String mAid, String mMark, String mKey) {
        // An mAid already held in ZWConfig is kept. SdkManager below still receives the argument,
        // so the two values can differ when init is passed a new one.
        if (TextUtils.isEmpty(ZWConfig.mAid))
            ZWConfig.mAid = mAid;
        ZWConfig.mMark = mMark;
        ZWConfig.mKey = mKey;
        SdkManager.getInstance().init(ctx, mAid, mMark, mKey);
        // The listener runs when the identifier becomes available, which may be after init has
        // returned. On this path the server helper is started only after the identifier has been
        // stored in ZWApplication.mOaid.
        MiitHelper.AppIdsUpdater listener = new MiitHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(@NonNull String ids) {
                ZWApplication.mOaid = ids;
                ZWServerHelper.startup(ctx);
            }
        };
        new MiitHelper(listener).CallFromReflect(ctx);
    }

    @Override
    public void splashAd(Activity activity, SplashCallback cl) {
        SdkManager.getInstance().splashAd(activity, cl);
    }

    @Override
    public void interstitialAd(Activity activity, InterstitialCallback cl) {
        SdkManager.getInstance().interstitialAd(activity, cl);
    }

    @Override
    public void rewardAd(Activity activity, RewardCallback cl) {
        SdkManager.getInstance().rewardAd(activity, cl);
    }

    @Override
    public void bannerAd(Activity activity, BannerCallback cl, FrameLayout container) {
        SdkManager.getInstance().bannerAd(activity, cl, container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAppAttachBaseContext(Context base) {
        SdkManager.getInstance().onAppAttachBaseContext(base);
    }

    @Override
    public void onAppConfigurationChanged(Configuration newConfig) {
        SdkManager.getInstance().onAppConfigurationChanged(newConfig);
    }

    @Override
    public void onAppCreate(Application application) {
        // Has to run before any ad is shown, because the ad classes resolve every layout, view id
        // and style through ZWResUtil.
        ZWResUtil.init(application.getApplicationContext());
        SdkManager.getInstance().onAppCreate(application);
    }

    @Override
    public void onAppTerminate() {
        SdkManager.getInstance().onAppTerminate();
    }

    @Override
    public void onCreate(Activity activity) {
        SdkManager.getInstance().onCreate(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        SdkManager.getInstance().onDestroy(activity);
    }

    @Override
    public void onPause(Activity activity) {
        SdkManager.getInstance().onPause(activity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SdkManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume(Activity activity) {
        SdkManager.getInstance().onResume(activity);
    }

    @Override
    public void onStop(Activity activity) {
        SdkManager.getInstance().onStop(activity);
    }

}
