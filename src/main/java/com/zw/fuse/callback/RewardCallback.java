package com.zw.fuse.callback;

public interface RewardCallback {

    void onRewardedAdShow();

    void onRewardClick();

    void onRewardVideoLoadFail(int code, String message);

    void onSkippedVideo();

    /**
     * Reports a verified reward with its amount and name.
     */
    void onRewardVerify(float amount, String name);

    void onVideoComplete();

    void onVideoError();

    void onRewardedAdClosed();

}
