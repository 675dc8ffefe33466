/*
 * Stand-in for the ad mediation SDK, which no registry serves; not the real SDK.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {

    private static boolean sConfigLoaded;
    private static final List<TTSettingConfigCallback> sConfigCallbacks = new ArrayList<>();

    /**
     * The stand-in has no remote config to fetch: starting it is the config's arrival.
     */
    public static void initialize(Context context, TTAdConfig config) {
        sConfigLoaded = true;
        for (TTSettingConfigCallback callback : new ArrayList<>(sConfigCallbacks)) {
            callback.configLoad();
        }
    }

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        sConfigCallbacks.add(callback);
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        sConfigCallbacks.remove(callback);
    }

    public static void initUnityForBanner(Activity activity) {
    }
}
