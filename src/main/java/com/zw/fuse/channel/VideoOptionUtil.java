package com.zw.fuse.channel;

import com.bytedance.msdk.api.TTVideoOption;

public class VideoOptionUtil {

    /**
     * The interstitial and reward videos play muted.
     */
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(0.0f)
                .build();
    }
}
