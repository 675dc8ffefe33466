package com.zw.fuse.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UUIDUtil {

    private static final String PREFS = "zw_sdk";
    private static final String KEY_UDID = "udid";

    /**
     * An id made once for this install and kept in the app's preferences.
     */
    public static String getUDID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String udid = sp.getString(KEY_UDID, null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UDID, udid).apply();
        }
        return udid;
    }
}
