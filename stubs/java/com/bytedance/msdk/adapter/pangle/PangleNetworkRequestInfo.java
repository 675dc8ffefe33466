/*
 * Stand-in for the ad mediation SDK, which no registry serves; not the real SDK.
 */
package com.bytedance.msdk.adapter.pangle;

import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class PangleNetworkRequestInfo extends TTNetworkRequestInfo {

    public PangleNetworkRequestInfo(String appId, String codeId) {
        super(appId, codeId);
    }
}
