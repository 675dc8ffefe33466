/*
 * Stand-in for the device-id (OAID) SDK, which no registry serves; not the real SDK.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    /**
     * The real SDK loads its native library here; the stand-in has nothing to load.
     */
    public static void InitEntry(Context context) {
    }
}
