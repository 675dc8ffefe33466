/*
 * Stand-in for the ad mediation SDK, which no registry serves; not the real SDK.
 */
package com.bytedance.msdk.api;

public class AdError {

    public static final int ERROR_CODE_NO_AD_UNIT = 40001;

    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
