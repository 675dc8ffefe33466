/*
 * Stand-in for the ad mediation SDK, which no registry serves; not the real SDK.
 */
package com.bytedance.msdk.api;

/**
 * Which network serves a splash request, and under which app and code ids.
 */
public abstract class TTNetworkRequestInfo {

    protected final String mAppId;
    protected final String mCodeId;

    protected TTNetworkRequestInfo(String appId, String codeId) {
        mAppId = appId;
        mCodeId = codeId;
    }
}
