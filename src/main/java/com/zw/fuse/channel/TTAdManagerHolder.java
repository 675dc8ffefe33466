/*
 * Reads ad unit ids from zwconfig.properties through SDKUtil into public static fields, then
 * starts the mediation ad SDK with a config built from them. Call init before reading the id
 * fields, since they hold empty strings until getConfig fills them. Repeated init calls reload the
 * ids but initialize the SDK only once.
 */
package com.zw.fuse.channel;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.zw.fuse.utils.SDKUtil;

public class TTAdManagerHolder {

    private static final String CONFIGNAME = "zwconfig.properties";// 包渠道默认配置文件名称

    public static String mAppId = "";
    public static String mAdReward = "";// 激励视频
    public static String mAdBanner = "";// banner广告
    public static String mAdSplash = "";// 开屏广告
    public static String mAdFullVideo = "";// 插屏或者全屏视频
    public static String mAdSplashCode = "";// 开屏广告code

    /**
     * Set just after the SDK initialize call, so later doInit calls skip a second initialization.
     */
    private static boolean sInit;

    /**
     * Config must load first because buildConfig reads mAppId.
     */
    public static void init(Context context) {
        getConfig(context);
        doInit(context);
    }

    /**
     * Separate entry point that hands the activity to the SDK's Unity banner setup; it does not
     * call init.
     */
    public static void initUnitySdkBanner(Activity activity) {
        TTMediationAdSdk.initUnityForBanner(activity);
    }
    /**
     * 初始化SDK
     */
    private static void doInit(Context context) {
        if (!sInit) {
            TTMediationAdSdk.initialize(context, buildConfig(context));
            sInit = true;
        }
    }

    /**
     * 获取AdId
     */
    private static void getConfig(Context context) {
        mAppId = SDKUtil.getPropertiesParams(context, CONFIGNAME, "appid");
        mAdReward = SDKUtil.getPropertiesParams(context, CONFIGNAME, "rewardid");
        mAdBanner = SDKUtil.getPropertiesParams(context, CONFIGNAME, "bannerid");
        mAdSplash = SDKUtil.getPropertiesParams(context, CONFIGNAME, "splashid");
        mAdFullVideo = SDKUtil.getPropertiesParams(context, CONFIGNAME, "fullvideoid");
        mAdSplashCode = SDKUtil.getPropertiesParams(context, CONFIGNAME, "splashcodeid");
    }


    private static TTAdConfig buildConfig(Context context) {
        // The publisher device id comes from getAndroidId, so it can be null if that lookup threw.
        return new TTAdConfig.Builder()
                .appId(mAppId)
                .appName("疯狂美食城")
                .openAdnTest(false)//true为开启联调模式
                .isPanglePaid(false)
                .setPublisherDid(getAndroidId(context))
                .openDebugLog(true)//打开调试日志
                .usePangleTextureView(true)//使用TextureView控件播放视频
                .setPangleTitleBarTheme(1)//落地页主题
                .allowPangleShowNotify(true)//是否显示下载消息
                .allowPangleShowPageWhenScreenLock(true)//锁屏是否显示下载安装信息
                .setPangleDirectDownloadNetworkType(4, 3)//允许直接下载的网络状态集合
                .needPangleClearTaskReset()
                .build();
    }


    /**
     * 获取AndroidID
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        // Any exception during the lookup is printed and leaves the result null, so callers must
        // handle a null id.
        try {
            androidId = Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return androidId;
    }
}
