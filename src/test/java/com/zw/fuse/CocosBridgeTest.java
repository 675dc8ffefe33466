/*
 * Robolectric tests of the calls the game script makes through CocosBridge: banner placement,
 * splash, interstitial, reward video and the network check. Each test starts AppActivity first.
 * Most check the scripts the bridge sends back to the game, read in order from the JavaScript
 * bridge's log tag, and some also check toasts and dialogs.
 */
package com.zw.fuse;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zw.fuse.bean.AppInfo;
import com.zw.fuse.channel.TTAdManagerHolder;
import com.zw.fuse.utils.ZWResUtil;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CocosBridge;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CocosBridgeTest extends SdkTestBase {

    private AppActivity activity;

    @Before
    public void start() {
        // Each test gets a fresh activity, so CocosBridge works against an SDK that has just
        // started.
        activity = startActivity();
    }

    private static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /**
     * At hdpi (density 1.5), the expected 480 by 120 pixels are 320 by 80 dp, and the container
     * sits at the bottom centre of the game's frame layout.
     */
    @Test
    @Config(qualifiers = "hdpi")
    public void initShowsTheBannerInABottomContainer() {
        CocosBridge.init();
        FrameLayout container = (FrameLayout) activity.mFrameLayout.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(480, params.width);
        assertEquals(120, params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void showFlashMutesAndSkipBringsTheSoundBack() {
        // Showing the splash mutes the game first. The skip control is the first child of the
        // splash container's first child.
        CocosBridge.showFlash();
        assertEquals(Collections.singletonList("window.closeVolume()"), scripts());
        ViewGroup splash = activity.findViewById(ZWResUtil.getResId("zw_splashContainer", "id"));
        ((ViewGroup) splash.getChildAt(0)).getChildAt(0).performClick();
        // Skipping restores the sound and then restarts the background music, in that order.
        assertEquals(Arrays.asList("window.closeVolume()", "window.openVolume()", "window.playBGM()"), scripts());
    }

    @Test
    public void splashOrRewardThatFailsToLoadBringsTheSoundBack() {
        // An empty splash unit id makes the load fail, and the failure path must still restore the
        // sound and music.
        TTAdManagerHolder.mAdSplash = "";
        CocosBridge.showFlash();
        assertEquals(Arrays.asList("window.closeVolume()", "window.openVolume()", "window.playBGM()"), scripts());
        TTAdManagerHolder.mAdReward = "";
        CocosBridge.showVideoAd();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // After the first dialog is dismissed and the queued work has run, this second call finds
        // no ad ready and shows a toast; openVolume must still be the last script sent.
        CocosBridge.showVideoAd();
        assertEquals("广告还没准备好", ShadowToast.getTextOfLatestToast());
        List<String> scripts = scripts();
        assertEquals("window.openVolume()", scripts.get(scripts.size() - 1));
    }

    @Test
    public void showFullAdShowsTheInterstitial() {
        CocosBridge.showFullAd();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVerifiedRewardCallsVideoCbOnceOnClose() {
        // With the default reward unit, dismissing the dialog closes the ad and idle runs the
        // queued close work. videoCb must then follow openVolume exactly once.
        CocosBridge.showVideoAd();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(Arrays.asList("window.closeVolume()", "window.openVolume()", "window.videoCb()"), scripts());
    }

    @Test
    public void aRewardClosedUnverifiedGivesNoVideoCb() {
        // With hasChannel cleared, closing through the closead button before any reward is
        // verified must not call videoCb.
        AppInfo.hasChannel = false;
        CocosBridge.showVideoAd();
        ShadowDialog.getLatestDialog().findViewById(ZWResUtil.getResId("closead", "id")).performClick();
        assertEquals(Arrays.asList("window.closeVolume()", "window.openVolume()"), scripts());
    }

    @Test
    public void noNetworkToastsAndLeavesTheSound() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the bridge shows a toast and returns before muting anything.
        shadowOf(cm).setActiveNetworkInfo(null);
        CocosBridge.showVideoAd();
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertTrue(scripts().isEmpty());
        // isNetworkConnected accepts a null context and returns false instead of throwing.
        assertFalse(CocosBridge.isNetworkConnected(null));
    }
}
