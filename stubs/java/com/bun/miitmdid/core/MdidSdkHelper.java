/*
 * Stand-in for the device-id (OAID) SDK, which no registry serves; not the real SDK.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {

    public static final int INIT_OK = 0;

    /**
     * Reports the ids as supported, with an OAID made once for this device and then kept.
     */
    public static int InitSdk(Context context, boolean isSupportLog, IIdentifierListener listener) {
        SharedPreferences sp = context.getSharedPreferences("miitmdid", Context.MODE_PRIVATE);
        if (!sp.contains("oaid")) {
            sp.edit().putString("oaid", UUID.randomUUID().toString()).commit();
        }
        final String oaid = sp.getString("oaid", null);
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return INIT_OK;
    }
}
