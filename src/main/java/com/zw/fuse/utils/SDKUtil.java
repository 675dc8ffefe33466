/*
 * Reads .properties files from the assets, hashes text, and collects device facts (time, carrier,
 * disk size, network type) as strings. getPropertiesParams builds on getProperties. getNetworkType
 * builds on NetWorkUtil.getNetWorkStates and only queries the subtype when that method says the
 * connection is mobile. A failure while reading or hashing gives null or an empty string instead
 * of an exception.
 */
package com.zw.fuse.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.Properties;

public class SDKUtil {

    /**
     * Loads a .properties file from the app's assets; null when it is missing or unreadable.
     */
    public static Properties getProperties(Context context, String fileName) {
        // try-with-resources closes the asset stream on both paths. Any open or parse error, such
        // as a missing file or bad encoding, lands in the catch.
        try (InputStream in = context.getAssets().open(fileName)) {
            Properties properties = new Properties();
            // Properties.load(InputStream) assumes ISO-8859-1, so reading through a UTF-8 reader
            // keeps non-Latin values intact.
            properties.load(new InputStreamReader(in, "UTF-8"));
            return properties;
        } catch (Exception e) {
            Debug.w("no " + fileName + ": " + e);
            return null;
        }
    }

    /**
     * One value of an assets .properties file; null when the file or the key is missing.
     */
    public static String getPropertiesParams(Context context, String fileName, String key) {
        // The asset file is opened and parsed again on every call; nothing is cached.
        Properties properties = getProperties(context, fileName);
        return properties == null ? null : properties.getProperty(key);
    }

    /**
     * Returns the lower-case hex MD5 of the UTF-8 bytes, always 32 characters: each byte goes
     * through %02x, so 0x0a becomes "0a". A null text throws inside the try and returns "", as
     * does any digest error.
     */
    public static String toMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Unix time in seconds.
     */
    public static String getStandardTime() {
        // Integer division drops the milliseconds, so 12345678 ms becomes "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns an empty string, not null, when there is no telephony service.
        return tm == null ? "" : tm.getSimOperatorName();
    }

    /**
     * Total bytes of the data partition.
     */
    public static String getDiskSize() {
        // StatFs over the data directory; getTotalBytes counts the whole partition, not the free
        // space.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return String.valueOf(statFs.getTotalBytes());
    }

    /**
     * "wifi", "2g", "3g", "4g", "5g", "mobile" when the generation is unknown, or "none".
     */
    public static String getNetworkType(Context context) {
        String state = NetWorkUtil.getNetWorkStates(context);
        // "wifi" and "none" are returned as they are; only "mobile" needs the subtype lookup.
        if (!NetWorkUtil.MOBILE.equals(state)) {
            return state;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetWorkStates has just found a connected active network, and this reads that network
        // again for its TelephonyManager subtype.
        switch (cm.getActiveNetworkInfo().getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            // Any other subtype, including an unknown one, falls back to "mobile".
            default:
                return state;
        }
    }
}
