package com.zw.fuse.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Looks resources up by name, so the SDK's code does not depend on the host app's R class.
 */
public class ZWResUtil {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    /**
     * The id of the resource with this name and type ("layout", "id", "style") in the app's
     * package; 0 when there is none.
     */
    public static int getResId(String name, String type) {
        return sContext.getResources().getIdentifier(name, type, sContext.getPackageName());
    }
}
