package com.zw.fuse.callback;

public interface InterstitialCallback {

    void onFullVideoAdClick();

    /**
     * Reports the shown ad with its network platform id and ad unit id.
     */
    void onFullVideoAdShow(int platformId, String ritId);

    void onFullVideoLoadFail(int code, String message);

    void onSkippedVideo();

    void onVideoComplete();

    void onVideoError();

    void onFullVideoAdClosed();

}
