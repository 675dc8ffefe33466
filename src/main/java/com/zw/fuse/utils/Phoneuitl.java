/*
 * Emulator check that uses build properties and the network operator name; any one match is enough
 * to return true.
 */
package com.zw.fuse.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class Phoneuitl {

    /**
     * True when the build or the network operator is that of an Android emulator.
     */
    public static boolean checkIsRunningInEmulator(Context context) {
        // The telephony service may be absent, so the operator-name check only runs when tm is
        // non-null.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || (tm != null && "Android".equals(tm.getNetworkOperatorName()));
    }
}
