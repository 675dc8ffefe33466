/*
 * Reads device identifiers and system facts as strings: the wlan0 MAC address, the telephony
 * device id (guarded by the phone permission), the Android id, the model, the screen size and the
 * OS release. Reads that can fail return "" or null instead of throwing.
 */
package com.zw.fuse.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.util.Collections;

public class SystemUtil {

    /**
     * The wlan0 hardware address, or "" when there is none to read.
     */
    public static String getMac() {
        try {
            // Walks every interface and keeps only wlan0 with a readable hardware address; the
            // first such interface wins.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Writes upper-case hex pairs joined by colons, so bytes 0x02, 0xAB give
                    // "02:AB".
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            Debug.w("getMac: " + e);
        }
        // Reached when no wlan0 interface has an address or the enumeration threw.
        return "";
    }

    /**
     * The phone's device id; null without the phone permission or when the system refuses it.
     */
    public static String getDeviceId(Context context) {
        // Checked first so the telephony call below only runs with READ_PHONE_STATE; without the
        // permission the caller gets null.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The system can still refuse here with an exception, which also maps to null.
            return tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Screen size in pixels, as width*height.
     */
    public static String getResolvingPower(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A 1080 by 1920 display gives "1080*1920".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
