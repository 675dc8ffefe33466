/*
 * Process-wide status flags and a channel id, held in public static fields that any code may
 * overwrite.
 */
package com.zw.fuse.bean;

public class AppInfo {

    public static boolean hasChannel = false;// 有包渠道
    public static String channelId;

    public static boolean isSdkInit = false;

    public static boolean isInitSucc = false;

    public static boolean isDebug = true;// 调试模式
}
