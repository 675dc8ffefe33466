/*
 * Single dispatch point the host calls for lifecycle events and ad requests. Each typed method
 * packs its arguments into an Object[] in parameter order and names the target method.
 * implementSdkMethod sends the call to ThirdChannel if checkThirdChannel found that class, and to
 * BaseChannel otherwise; lifecycle calls are then repeated on each plugin class listed by
 * InitConfig. Targets are created by reflection on first use and cached by class name, so each one
 * keeps a single instance and its state across calls. Ad and init requests go to the channel only.
 */
package com.zw.fuse.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.zw.fuse.IActivityListener;
import com.zw.fuse.IApplicationListener;
import com.zw.fuse.ISdk;
import com.zw.fuse.bean.AppInfo;
import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.Debug;

import java.lang.reflect.Method;
import java.util.HashMap;

public class SdkManager implements ISdk, IActivityListener,IApplicationListener {

    private static SdkManager sInstance = null;


    private static final String BASE_CHANNEL_NAME = "com.zw.fuse.base.BaseChannel";
    private static final String THIRD_CHANNEL_NAME = "com.zw.fuse.channel.ThirdChannel";



    /**
     * Static cache from class name to instance, filled by callReflection. Entries are never
     * removed, so a target created once serves every later call.
     */
    private static HashMap<String,Object> mPluginInstance = new HashMap<>();


    private SdkManager() {
    }

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static SdkManager getInstance() {
        if (sInstance == null) {
            sInstance = new SdkManager();
        }
        return sInstance;
    }

    /**
     * Called from InitConfig.initSdkConfig. If ThirdChannel cannot be loaded, the exception is
     * printed and hasChannel keeps its previous value.
     */
    void checkThirdChannel(){
        try {
            Class channelClass = Class.forName(THIRD_CHANNEL_NAME);
            if(channelClass != null){
                AppInfo.hasChannel = true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }



    private void callSdk(String clzName,String methodName,Object args) {
        // An empty class name, such as an empty entry in the plugins list, is skipped without any
        // log.
        if(TextUtils.isEmpty(clzName) || TextUtils.isEmpty(methodName)){
            return;
        }
        callReflection(clzName,methodName,args);
    }

    private  void callReflection(String clzName,String methodName,Object args){
        try {
            Object instance;
            // The first call for a class runs its public no-argument constructor. Later calls
            // reuse the cached object, so state set during onCreate, such as mActivity, is still
            // there for later ad calls.
            if(!mPluginInstance.containsKey(clzName)){
                instance = Class.forName(clzName).newInstance();
                mPluginInstance.put(clzName, instance);
            }else{
                instance = mPluginInstance.get(clzName);
            }
            // A null args selects the method with no parameters, as onAppTerminate uses.
            if(args == null){
                Method method = instance.getClass().getMethod(methodName);
                if(method != null){
                    method.invoke(instance);
                }
            }else{
                // The lookup uses the runtime class of args, which is Object[] for every non-null
                // value built here. So the target must declare a public method taking Object[],
                // which BaseFuseSdk and BaseChannel provide. The array is passed as a single
                // argument, not spread.
                Method method = instance.getClass().getMethod(methodName,args.getClass());
                if(method != null){
                    method.invoke(instance,args);
                }
            }
        } catch (Exception e) {
            // Every failure is only logged and the caller never sees it: a missing class or
            // method, a failed constructor, or an exception thrown inside the target.
            Debug.d("反射报错:"+e);
        }
    }

    private void handleThirdPlugin(String methodName,Object args){
        // Null when no plugins value was loaded, in which case no plugin is called.
        String[] plugins = InitConfig.getThirdPlugins();
        if (plugins == null){
            return;
        }
        // Plugins are called in the order listed in the file, each one after the channel has
        // already handled the same call.
        for (String plugin : plugins) {
            callSdk(plugin, methodName, args);
        }
    }

    private void implementSdkMethod(String methodName,Object args){
        // Exactly one channel receives each call: ThirdChannel if its class was found at startup,
        // otherwise BaseChannel.
        if(AppInfo.hasChannel){
            callSdk(THIRD_CHANNEL_NAME, methodName, args);
        }else{
            callSdk(BASE_CHANNEL_NAME, methodName, args);
        }
    }

    @Override
    public void onAppCreate(Application mApplication) {
        Object[] args = new Object[1];
        args[0] = mApplication;
        implementSdkMethod("onAppCreate",args);
        handleThirdPlugin("onAppCreate", args);
    }

    @Override
    public void onAppAttachBaseContext(Context base) {
        Object[] args = new Object[1];
        args[0] = base;
        implementSdkMethod("onAppAttachBaseContext",args);
        handleThirdPlugin("onAppAttachBaseContext", args);
    }

    @Override
    public void onAppConfigurationChanged(Configuration newConfig) {
        Object[] args = new Object[1];
        args[0] = newConfig;
        implementSdkMethod("onAppConfigurationChanged",args);
        handleThirdPlugin("onAppConfigurationChanged", args);
    }

    @Override
    public void onAppTerminate() {
        implementSdkMethod("onAppTerminate",null);
        handleThirdPlugin("onAppTerminate", null);
    }




    @Override
    public void init(Context context, String appId, String appKey, String initData) {
        Object[] args = new Object[4];
        args[0] = context;
        args[1] = appId;
        args[2] = appKey;
        args[3] = initData;
        // Init goes to the channel only; plugins are not initialised through this path.
        implementSdkMethod("init",args);
    }

    @Override
    public void splashAd(Activity activity, SplashCallback callback) {
        Object[] args = new Object[2];
        args[0] = activity;
        args[1] = callback;
        implementSdkMethod("splashAd",args);
    }

    @Override
    public void bannerAd(Activity activity, BannerCallback callback, FrameLayout frameLayout) {
        Object[] args = new Object[3];
        args[0] = activity;
        args[1] = callback;
        args[2] = frameLayout;
        implementSdkMethod("bannerAd",args);
    }

    @Override
    public void interstitialAd(Activity activity, InterstitialCallback callback) {
        Object[] args = new Object[2];
        args[0] = activity;
        args[1] = callback;
        implementSdkMethod("interstitialAd",args);
    }

    @Override
    public void rewardAd(Activity activity, RewardCallback callback) {
        Object[] args = new Object[2];
        args[0] = activity;
        args[1] = callback;
        implementSdkMethod("rewardAd",args);
    }



    @Override
    public void onCreate(Activity activity) {
        Object[] args = new Object[1];
        args[0] = activity;
        implementSdkMethod("onCreate",args);
        handleThirdPlugin("onCreate", args);
    }

    @Override
    public void onResume(Activity activity) {
        Object[] args = new Object[1];
        args[0] = activity;
        implementSdkMethod("onResume",args);
        handleThirdPlugin("onResume", args);
    }

    @Override
    public void onStop(Activity activity) {
        Object[] args = new Object[1];
        args[0] = activity;
        implementSdkMethod("onStop",args);
        handleThirdPlugin("onStop", args);
    }

    @Override
    public void onDestroy(Activity activity) {
        Object[] args = new Object[1];
        args[0] = activity;
        implementSdkMethod("onDestroy",args);
        handleThirdPlugin("onDestroy", args);
    }

    @Override
    public void onPause(Activity activity) {
        Object[] args = new Object[1];
        args[0] = activity;
        implementSdkMethod("onPause",args);
        handleThirdPlugin("onPause", args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] args = new Object[3];
        // The int codes are autoboxed to Integer, matching the casts in
        // BaseFuseSdk.onActivityResult(Object[]).
        args[0] = requestCode;
        args[1] = resultCode;
        args[2] = data;
        implementSdkMethod("onActivityResult",args);
        handleThirdPlugin("onActivityResult", args);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Object[] args = new Object[3];
        args[0] = requestCode;
        args[1] = permissions;
        args[2] = grantResults;
        implementSdkMethod("onRequestPermissionsResult",args);
        handleThirdPlugin("onRequestPermissionsResult", args);
    }


}
