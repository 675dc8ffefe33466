/*
 * Builds the map of common parameters sent with SDK requests. A base set of account, sub-channel,
 * hashed device identity and time is built first, and device, network, locale and environment
 * details are then added to it. Each call returns a new map.
 */
package com.zw.fuse.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zw.fuse.ZWApplication;
import com.zw.fuse.bean.ZWConfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 公共的一些通用参数接口 公共参数
 */
public class CommonParmas {

  /**
   * Reads ZWConfig.mAid and mMark as they are at call time. HashMap accepts null values, so an
   * unset field is stored as null rather than left out. The openid is the MD5 of the UDID.
   */
  private static HashMap<String, String> getBaseParams(Context context) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("device_type", "android");//设备类型
    params.put("aid", ZWConfig.mAid);
    params.put("mark", ZWConfig.mMark);//子渠道
    params.put("openid", SDKUtil.toMD5(UUIDUtil.getUDID(context)));//md5后的设备身份标识
    params.put("time", SDKUtil.getStandardTime());
    return params;
  }

  /**
   * 请求公参
   */
  public static HashMap<String, String> getCommonDeviceInfo(Context context) {
    //先获取base
    HashMap<String, String> params = getBaseParams(context);
    params.put("mac", SystemUtil.getMac());//设备mac
    // TextUtils.isEmpty is true for both null and "", so in either case the device key falls back
    // to the Android ID.
    if (TextUtils.isEmpty(SystemUtil.getDeviceId(context))){
      params.put("device", SystemUtil.getAndroidId(context));//设备id
    }else {
      params.put("device",  SystemUtil.getDeviceId(context));//设备id
    }
    // androidId and device_ext both carry the same Android ID.
    params.put("androidId", SystemUtil.getAndroidId(context));
    params.put("device_ext",  SystemUtil.getAndroidId(context));
    params.put("modeltype",  "android");

    params.put("device_model", SystemUtil.getSystemModel());
    params.put("device_resolution", SystemUtil.getResolvingPower(context));
    params.put("device_version", SystemUtil.getSystemVersion());
    params.put("device_net", NetWorkUtil.getNetWorkStates(context));
    params.put("smallVersion", "1.0");//小SDK的版本号

    params.put("device_country", Locale.getDefault().getCountry());
    params.put("device_carrier",SDKUtil.getCarrier(context));
    params.put("device_disk",SDKUtil.getDiskSize());
    // getDisplayName gives the long name in the default locale, not an offset or zone ID.
    TimeZone timeZone = TimeZone.getDefault();
    String tz=timeZone.getDisplayName();
    params.put("device_timeZone",tz);

    // 默认类型是安卓
    params.put("os", "2");
    // A missing OAID is sent as an empty string, so the key always has a non-null value.
    if(TextUtils.isEmpty(ZWApplication.mOaid)) {
      params.put("oaid", "");
    }else {
      params.put("oaid", ZWApplication.mOaid);
    }
    params.put("app_version", "1.0");
    params.put("locale", context.getResources().getConfiguration().locale.getLanguage());
    params.put("network", SDKUtil.getNetworkType(context));
    // Flags use "1" for true and "2" for false, not 0/1.
    params.put("is_root", CheckSysUtils.isRoot() ? "1" : "2");
    params.put("is_simulator", Phoneuitl.checkIsRunningInEmulator(context) ? "1" : "2");

    return params;
  }
}
