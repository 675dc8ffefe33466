/*
 * Sorts the device's active connection into wifi, mobile or none; SDKUtil.getNetworkType refines
 * the mobile case further.
 */
package com.zw.fuse.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    /**
     * SDKUtil compares against this constant to decide whether to look up the mobile generation.
     */
    public static final String MOBILE = "mobile";

    /**
     * "wifi", "mobile" (any other connected network) or "none".
     */
    public static String getNetWorkStates(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts the same as having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Every connected type that is not wifi, such as ethernet, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : MOBILE;
    }
}
