/*
 * Stand-in for the ad mediation SDK, which no registry serves; not the real SDK.
 */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {

    void configLoad();
}
