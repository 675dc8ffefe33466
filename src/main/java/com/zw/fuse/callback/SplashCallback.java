/*
 * Listener for splash ad events, from showing and clicks to dismissal, timeout or load failure.
 */
package com.zw.fuse.callback;

public interface SplashCallback {

    void onAdShow();

    void onAdClicked();


    void onAdDismiss();

    void onAdSkip();

    void onAdLoadTimeout();


    void onSplashAdLoadFail(int code, String message);

}
