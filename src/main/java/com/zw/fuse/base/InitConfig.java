/*
 * Static startup configuration. initSdkConfig checks whether a third-party channel class exists,
 * then reads the channel and plugin properties files into shared static fields. It then loads the
 * app's meta-data to create an optional extra application listener. SdkManager later reads the
 * hasChannel flag and the plugin list to route every call, so initSdkConfig must run before
 * SdkManager dispatches anything.
 */
package com.zw.fuse.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zw.fuse.IApplicationListener;
import com.zw.fuse.bean.AppInfo;
import com.zw.fuse.bean.ZWConfig;
import com.zw.fuse.utils.Debug;
import com.zw.fuse.utils.SDKUtil;

import java.util.ArrayList;
import java.util.Properties;

public class InitConfig {

    private static final String DEFAULT_PKG_NAME = "com.zw.fuse";

    private static ArrayList<IApplicationListener> applicationListeners;

    public static final String CHANNEL_NAME = "channel.properties";

    public static final String THIRD_ID = "third_id";

    public static final String PLUGIN_NAME = "plugin.properties";

    /**
     * Holds class names from the plugins key. It stays null when the file or key is missing, and
     * SdkManager then skips plugin dispatch.
     */
    private static String[] mThirdPlugins;

    public static String[] getThirdPlugins() {
        return mThirdPlugins;
    }

    private static void handleExtendsApplication(Context context, ApplicationInfo info) {
        // A null ApplicationInfo or a missing meta-data bundle throws here and is swallowed by the
        // empty catch. So is a configured class that does not implement IApplicationListener.
        try {
            //获取meta-data中配置的游戏Application
            String customApplicationName = info.metaData.getString("ttextendsapplication");
            IApplicationListener gameApplicationProxy = newApplicationInstance(context, customApplicationName);
            if (gameApplicationProxy != null){
                Debug.d("add a game application listener:" + customApplicationName);
                applicationListeners.add(gameApplicationProxy);
            }

            for (IApplicationListener applicationListener : applicationListeners) {
            }
        }catch (Exception e){

        }
    }

    public static void initSdkConfig(Context context) {
        if (AppInfo.isSdkInit) {
            return;
        }
        // Recreated on every call that gets past the isSdkInit guard, which drops any listeners
        // added earlier.
        applicationListeners = new ArrayList<>(2);
        // 检查渠道
        SdkManager.getInstance().checkThirdChannel();

        // 读取渠道配置
        loadChannelParams(context);
        //读取外部插件配置
        loadPluginParams(context);

        // 读取meta参数
        ApplicationInfo applicationInfo = loadMetaParams(context);
        // 处理游戏设置的extendsApplication 属性
        handleExtendsApplication(context, applicationInfo);
    }



    private static void loadChannelParams(Context context) {
        Properties properties = SDKUtil.getProperties(context, CHANNEL_NAME);
        if (properties != null) {
            // A missing key yields null. When the file cannot be read at all, the earlier values
            // are left untouched.
            AppInfo.channelId = properties.getProperty("channel_id");
            ZWConfig.mAid = properties.getProperty("aid");
            // Only the value 1 turns debug on; a missing or other value turns it off.
            AppInfo.isDebug = "1".equals(properties.getProperty("isDebug"));
        }
    }

    private static void loadPluginParams(final Context context){
        Properties pro = SDKUtil.getProperties(context, PLUGIN_NAME);
        if (pro != null){
            String plugins = pro.getProperty("plugins");
            if (!TextUtils.isEmpty(plugins)){
                // For example, "a.B;;c.D" gives three entries with an empty middle one, which
                // SdkManager.callSdk skips. An empty or missing value leaves the previous array in
                // place.
                mThirdPlugins = plugins.split(";");
            }
        }
    }

    private static ApplicationInfo loadMetaParams(final Context context) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns null when the package lookup fails; handleExtendsApplication relies on its own
        // catch for that case.
        return applicationInfo;
    }

    private static IApplicationListener newApplicationInstance(Context context, String applicationClassName) {
        if (applicationClassName == null || TextUtils.isEmpty(applicationClassName)){
            return null;
        }

        // A leading dot is resolved against com.zw.fuse, so ".GameApp" becomes
        // "com.zw.fuse.GameApp".
        if (applicationClassName.startsWith(".")){
            applicationClassName = DEFAULT_PKG_NAME + applicationClassName;
        }

        IApplicationListener gamer = null;
        try {
            // The class needs a public no-argument constructor. A load failure is printed and
            // gives null, while a failed cast propagates to the caller's catch.
            gamer = (IApplicationListener) Class.forName(applicationClassName).newInstance();
        } catch (ClassNotFoundException e) {

            e.printStackTrace();
        } catch (InstantiationException e) {

            e.printStackTrace();
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        }
        return gamer;
    }
}
