/*
 * Holds the SDK's endpoint URLs, each made by appending a path to one of two versioned base
 * addresses.
 */
package com.zw.fuse.conts;

public interface Const {
    String BASE_URL_v1 = "https://api.sdk-service.example/single/v1/";
    String BASE_URL_v2 = "https://api.sdk-service.example/single/v2/";
    String READTRY = BASE_URL_v1 + "readtry";
    String CLICKAD = BASE_URL_v1 + "clickAd";
    String READ = BASE_URL_v1 + "read";
    /**
     * Only the startup endpoint is built on the v2 base; the rest use v1.
     */
    String STARTUP = BASE_URL_v2 + "activateLog";
    String SDK_VERSION = "1.0";

}
