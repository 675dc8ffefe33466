package com.zw.fuse.channel;

import com.bytedance.msdk.api.TTVideoOption;

public class VideoOptionUtil {

    /**
     * The interstitial's video plays muted, as the reward video does.
     */
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(0.0f)
                .build();
    }
}
