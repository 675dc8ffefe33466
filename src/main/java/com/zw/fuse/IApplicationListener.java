package com.zw.fuse;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Application lifecycle calls that the host application forwards to the SDK.
 */
public interface IApplicationListener {

    void onAppCreate(Application application);

    void onAppAttachBaseContext(Context base);

    void onAppConfigurationChanged(Configuration newConfig);

    void onAppTerminate();

}
