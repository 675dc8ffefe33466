/*
 * Bridges Cocos2d-x JavaScript game code to an Android ad SDK. Static methods request splash,
 * interstitial, rewarded and banner ads, and report results back to the game by evaluating global
 * window functions on the GL thread. All methods share the static activity reference, which must
 * be set before any of them runs. Interstitial, rewarded and banner requests are posted to the UI
 * thread, while script calls go through runOnGLThread. Sound is muted through the game script
 * before splash and rewarded ads, and restored when those ads end or fail.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zw.fuse.ZWSdk;
import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CocosBridge {
    public static final String TAG = "CocosBridge";
    /**
     * Every method dereferences this without a null check, so it must be assigned before init or
     * any ad call.
     */
    public static Cocos2dxActivity mActivity = null;
    /**
     * Reward flag for the current rewarded ad: it is cleared when a request starts, set by reward
     * verification, and consumed on close to decide whether the game callback fires.
     */
    public static boolean isVideoComplete = false;

    /**
     * Startup entry point; apart from logging, it only requests the banner through showNative.
     */
    public static void init() {
        Log.e(TAG, "init");
        showNative();
    }

    public static void showFlash() {
        Log.e(TAG, "showFlash");
        // Muted before the splash request; a load failure, timeout, skip or dismiss restores
        // volume and restarts the BGM.
        closeVolume();
        // Unlike the other ad requests, this call is not posted to the UI thread, so it runs on
        // whichever thread called showFlash.
        ZWSdk.getInstance().splashAd(mActivity, new SplashCallback() {
            @Override
            public void onSplashAdLoadFail(int code, String message) {
                Log.e(TAG, "onSplashAdLoadFail");
                openVolume();
                playBGM();
            }

            @Override
            public void onAdLoadTimeout() {
                Log.e(TAG, "onAdLoadTimeout");
                openVolume();
                playBGM();
            }

            // Show and click only log, so sound stays muted until a skip, dismiss, load failure or
            // timeout.
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked");
            }

            @Override
            public void onAdSkip() {
                Log.e(TAG, "onAdSkip");
                openVolume();
                playBGM();
            }

            @Override
            public void onAdDismiss() {
                Log.e(TAG, "onAdDismiss");
                openVolume();
                playBGM();
            }
        });
    }

  public static void showCommentBox() {
    }

    /**
     * Requests an interstitial on the UI thread without muting or restoring sound. Every callback
     * only logs, so nothing about the result reaches the game.
     */
    public static void showFullAd() {
        Log.e(TAG, "showFullAd");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZWSdk.getInstance().interstitialAd(mActivity, new InterstitialCallback() {
                    @Override
                    public void onFullVideoAdClick() {
                        Log.e(TAG, "onFullVideoAdClick");
                    }

                    @Override
                    public void onFullVideoAdShow(int platformId, String ritId) {
                        Log.e(TAG, "onFullVideoAdShow");
                    }

                    @Override
                    public void onFullVideoLoadFail(int code, String message) {
                        Log.e(TAG, "onFullVideoLoadFail");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "onSkippedVideo");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "onVideoError");
                    }

                    @Override
                    public void onFullVideoAdClosed() {
                        Log.e(TAG, "onFullVideoAdClosed");
                    }

                });
            }
        });
    }

    public static void showVideoAd() {
        Log.e(TAG, "showVideoAd");
        // Cleared before the request so that a reward verified for an earlier ad cannot count for
        // this one.
        isVideoComplete = false;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //判断网络
                // Returns before closeVolume, so a missing network leaves game sound untouched.
                if (!isNetworkConnected(mActivity)) {
                    Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_LONG).show();
                    return;
                }
                // Muted only after the network check passes; volume comes back on load failure or
                // when the ad is closed.
                closeVolume();
                ZWSdk.getInstance().rewardAd(mActivity, new RewardCallback() {
                    @Override
                    public void onRewardedAdShow() {
                        Log.e(TAG, "onRewardedAdShow");
                    }

                    @Override
                    public void onRewardClick() {
                        Log.e(TAG, "onRewardClick");
                    }

                    @Override
                    public void onRewardVideoLoadFail(int code, String message) {
                        Log.e(TAG, "onRewardVideoLoadFaili:" + code + ",s:" + message);
                        Toast.makeText(mActivity, "广告还没准备好", Toast.LENGTH_LONG).show();
                        // A load failure restores volume but, unlike the splash path, does not
                        // restart the BGM, and the game's reward callback never runs.
                        openVolume();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "onSkippedVideo");
                    }

                    @Override
                    public void onRewardVerify(float amount, String name) {
                        Log.e(TAG, "onRewardVerify");
                        // Only this callback grants the reward; onVideoComplete alone leaves the
                        // flag false, so a finished video without verification gives nothing.
                        isVideoComplete = true;
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "onVideoError");
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        Log.e(TAG, "onRewardedAdClosed");
                        openVolume();

                        // Example: verify followed by close runs window.videoCb() once, while
                        // close without verify only restores volume. Resetting the flag here keeps
                        // a second close event from granting twice.
                        if (isVideoComplete) {
                            isVideoComplete = false;
                            mActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("window.videoCb()");
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    public static void reportEvent(String str1, String str2) {
    }

    public static void reportOnBegin(String str) {
    }

    public static void reportOnCompleted(String str) {
    }

    public static void reportOnFailed(String str) {
    }

    /**
     * Posts a banner request to the UI thread and passes it a newly created bottom container; the
     * banner callbacks are empty, so load failures and closes go unhandled.
     */
    public static void showNative() {
        Log.e(TAG,"showNative");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZWSdk.getInstance().bannerAd(mActivity, new BannerCallback() {
                    @Override
                    public void onAdFailedToLoad(int code, String message) {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdOpened() {
                    }
                },createLayout());
            }
        });

    }
    /**
     * Builds a 320x80 dp container anchored bottom-centre and adds it to the activity's frame
     * layout before returning it. It touches the view tree, so it runs on the UI thread as
     * showNative calls it, and each call adds another container.
     */
    private static FrameLayout createLayout() {

        Log.e(TAG, "createLayout");
        FrameLayout adView = new FrameLayout(mActivity);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(dip2px(320), dip2px(80));
        adParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        adView.setLayoutParams(adParams);
        mActivity.mFrameLayout.addView(adView);
        return adView;
    }

    public static int dip2px(float dpValue) {
        final float scale = mActivity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 320 dp at density 2.75 gives
        // 880.5, cast to 880, and 1 dp at density 1.5 gives 2.0, cast to 2.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void hideNative() {
    }



    /**
     * 关闭声音
     */
    public static void closeVolume() {
        Log.e(TAG, "closeVolume");
        // The script call is posted to the GL thread and depends on the game script defining
        // window.closeVolume.
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.closeVolume()");
            }
        });
    }

    /**
     * 打开音乐
     */
    public static void openVolume() {
        Log.e(TAG, "openVolume");
        // Same GL-thread posting as closeVolume; it undoes the mute without restarting music,
        // which playBGM does separately.
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.openVolume()");
            }
        });
    }

    /**
     * 播放bgm
     */
    public static void playBGM() {
        Log.e(TAG, "playBGM");
        // Called after openVolume on the splash paths so background music resumes once the splash
        // ends.
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.playBGM()");
            }
        });
    }

    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any non-null active network counts as connected; a null context or no active network
            // yields false.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return true;
            }
        }
        return false;
    }
}
