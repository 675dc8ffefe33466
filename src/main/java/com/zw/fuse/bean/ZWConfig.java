package com.zw.fuse.bean;

/**
 * The values a host passes to ZWSdk.init; mAid may already come from channel.properties.
 */
public class ZWConfig {

    public static String mAid;

    public static String mMark;

    public static String mKey;
}
