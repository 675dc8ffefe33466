/*
 * Builds report bodies from the common device info, adds the ad's fields for ad reports, and sends
 * everything through post. post can replace the URL's scheme and host with the server named by the
 * zw.server system property. Each request then does its blocking HTTP work on a new thread, so
 * callers return at once and never see the outcome.
 */
package com.zw.fuse.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zw.fuse.bean.AdData;
import com.zw.fuse.conts.Const;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports to the SDK's back-end server. Requests are form posts made off the main thread, and
 * their answers are only logged.
 */
public class ZWServerHelper {

    /**
     * Ad type codes sent with a click report.
     */
    public static final String SPLASH = "1";
    public static final String BANNER = "2";
    public static final String INTERSTITIAL = "3";

    /**
     * System property that points every back-end URL at another server, e.g.
     * http://127.0.0.1:8080; unset, the URLs stay as written.
     */
    public static final String SERVER_PROPERTY = "zw.server";

    public static void startup(Context context) {
        post(Const.STARTUP, CommonParmas.getCommonDeviceInfo(context));
    }

    public static void uploadAdData(Context context, AdData adData) {
        HashMap<String, String> params = CommonParmas.getCommonDeviceInfo(context);
        params.put("souceAdsId", adData.getSouceAdsId());
        params.put("thirdUnique", adData.getThirdUnique());
        params.put("third_id", adData.getThird_id());
        params.put("type", adData.getType());
        // Each ad carries its own target URL, so different ad events can go to different
        // endpoints.
        post(adData.getUrl(), params);
    }

    private static void post(String url, final Map<String, String> params) {
        String server = System.getProperty(SERVER_PROPERTY);
        final String target = TextUtils.isEmpty(server) ? url : url.replaceFirst("^https?://[^/]+", server);
        // A new thread per request keeps network I/O off the caller's thread, which on Android may
        // be the main thread. There is no pool or queue, so reports can finish in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // A null value is sent as an empty field, not as the text "null".
                        String value = entry.getValue() == null ? "" : entry.getValue();
                        // Key and value are both URL-encoded as UTF-8 and joined with & in the
                        // map's iteration order, so a=1 and b=x y give a=1&b=x+y.
                        body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(value, "UTF-8"));
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
                    // Ten-second connect and read limits stop an unresponsive server from holding
                    // the thread indefinitely.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.toString().getBytes("UTF-8"));
                    }
                    // getResponseCode sends the request and blocks until the status arrives.
                    int code = conn.getResponseCode();
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    // For codes of 400 and up the body is on the error stream. getErrorStream can
                    // return null, and the loop's in != null check allows for that.
                    try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                        byte[] buf = new byte[1024];
                        for (int n; in != null && (n = in.read(buf)) > 0; ) {
                            answer.write(buf, 0, n);
                        }
                    }
                    Debug.d("post " + target + " -> " + code + " " + answer.toString("UTF-8"));
                } catch (Exception e) {
                    // Any failure, from a malformed URL to a timeout, is only logged, and nothing
                    // retries.
                    Debug.e("post " + target + " failed: " + e);
                }
            }
        }).start();
    }
}
