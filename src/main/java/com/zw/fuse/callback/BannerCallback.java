/*
 * Events a banner ad reports to the game, from load failure to close.
 */
package com.zw.fuse.callback;

public interface BannerCallback {

    void onAdFailedToLoad(int code, String message);

    void onAdShow();

    void onAdLeftApplication();

    void onAdClosed();

    void onAdClicked();

    void onAdOpened();

}
