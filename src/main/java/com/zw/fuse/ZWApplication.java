/*
 * Application subclass that passes process lifecycle events to the ZWSdk singleton. It also holds
 * the device identifier string that ZWSdk's init stores once it is available.
 */
package com.zw.fuse;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.bun.miitmdid.core.JLibrary;
import com.zw.fuse.base.InitConfig;

public class ZWApplication extends Application {

    /**
     * Stays null until the identifier listener in ZWSdk.init fires, and is written only from that
     * callback.
     */
    public static String mOaid;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        InitConfig.initSdkConfig(base);
        ZWSdk.getInstance().onAppAttachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZWSdk.getInstance().onAppConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ZWSdk.getInstance().onAppCreate(this);
        // Failures from the identifier library's setup are printed and ignored, so onCreate still
        // completes.
        try {
            JLibrary.InitEntry(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ZWSdk.getInstance().onAppTerminate();
    }

}
