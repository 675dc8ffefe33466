/*
 * Wraps android.util.Log so that every message uses one fixed tag and is written only when
 * AppInfo.isDebug is true.
 */
package com.zw.fuse.utils;

import android.util.Log;

import com.zw.fuse.bean.AppInfo;

public class Debug {
    private static final String TAG = "dgyxgame";
    
    public static void i(String info) {
        // The flag is checked on every call, so a change takes effect at once. The caller still
        // builds the message string even when nothing is logged.
        if (AppInfo.isDebug) {
            Log.i(TAG, info);
        }
    }
    
    public static void w(String info) {
        if (AppInfo.isDebug) {
            Log.w(TAG, info);
        }
    }
    
    public static void e(String info) {
        if (AppInfo.isDebug) {
            Log.e(TAG, info);
        }
    }
    
    public static void d(String info) {
        if (AppInfo.isDebug) {
            Log.d(TAG, info);
        }
    }
}
