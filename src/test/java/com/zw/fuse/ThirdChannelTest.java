/*
 * Drives ZWSdk against the third-party mediation channel and checks the ordered callback events
 * and the form fields of the reports the backend received. That channel's ad classes draw splash
 * and banner views and show video ads in an AlertDialog. Helpers find the splash overlay in the
 * activity's content view and tap, then close, a video dialog. The last test clears
 * TTAdManagerHolder's ad unit ids to drive the failure callbacks.
 */
package com.zw.fuse;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.splash.TTSplashAd;
import com.zw.fuse.channel.TTAdManagerHolder;
import com.zw.fuse.utils.ZWResUtil;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThirdChannelTest extends SdkTestBase {

    private AppActivity activity;
    private final Events events = new Events();

    @Before
    public void start() {
        activity = startActivity();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private View splashOverlay() {
        return content().findViewById(ZWResUtil.getResId("zw_splashContainer", "id"));
    }

    /**
     * Taps the video of the dialog the stand-in opened, then closes it.
     */
    private void tapAndClose(Dialog dialog) {
        // getView() returns the video label passed to setView, and tapping it is the click. The
        // positive button dismisses the dialog, and Dialog delivers its dismiss listener through a
        // posted message, so close arrives only after idle() runs the looper.
        shadowOf((AlertDialog) dialog).getView().performClick();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void splashShowsInAnOverlayAndReportsItsClick() throws Exception {
        ZWSdk.getInstance().splashAd(activity, events);
        ViewGroup container = (ViewGroup) splashOverlay();
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        Map<String, String> fields = report("/single/v1/clickAd").fields;
        assertEquals("1", fields.get("type"));
        assertEquals("887382976", fields.get("souceAdsId"));
        assertEquals("1", fields.get("third_id"));
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertNull(splashOverlay());
        assertEquals(Arrays.asList("show", "click", "skip"), events.got);
    }

    @Test
    public void splashIsDismissedAfterItsTime() {
        ZWSdk.getInstance().splashAd(activity, events);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(TTSplashAd.SHOW_TIME_MS));
        assertNull(splashOverlay());
        assertEquals(Arrays.asList("show", "dismiss"), events.got);
    }

    @Test
    public void bannerLoadsIntoTheContainerAndReportsItsClick() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        // The banner reports onAdShow only when attached to a window, so without this line the
        // show event would be missing.
        activity.mFrameLayout.addView(container);
        ZWSdk.getInstance().bannerAd(activity, events, container);
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        // Child 0 is the banner label, and tapping it fires click, opened and left in that order.
        // Child 1 is the X control, added only when closing is allowed; it removes the banner from
        // its parent and fires close.
        banner.getChildAt(0).performClick();
        assertEquals("2", report("/single/v1/clickAd").fields.get("type"));
        banner.getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("show", "click", "opened", "left", "close"), events.got);
    }

    @Test
    public void interstitialShowsThePreloadedVideoThenLoadsTheNext() throws Exception {
        ZWSdk.getInstance().interstitialAd(activity, events);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        tapAndClose(first);
        assertEquals("3", report("/single/v1/clickAd").fields.get("type"));
        // The first dialog shows an ad loaded before this call. The second call must open a
        // different dialog, which shows that the next ad was loaded after the first one closed.
        assertEquals(Arrays.asList("show 945493677", "complete", "click", "close"), events.got);
        ZWSdk.getInstance().interstitialAd(activity, events);
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardIsVerifiedWithTheNetworksAmountAndReported() throws Exception {
        ZWSdk.getInstance().rewardAd(activity, events);
        tapAndClose(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList("show", "complete", "reward 3.0 金币", "click", "close"), events.got);
        assertEquals("945493676", report("/single/v1/readtry").fields.get("souceAdsId"));
        assertEquals("", report("/single/v1/read").fields.get("type"));
    }

    @Test
    public void aShownAdIsNotShownAgainButLoadedAnew() {
        ZWSdk.getInstance().interstitialAd(activity, events);
        ZWSdk.getInstance().rewardAd(activity, events);
        // Showing an ad clears its ready flag. The next interstitial and reward calls therefore
        // open nothing, and each logs the message counted below. By the third reward call an ad is
        // ready again.
        Dialog shown = ShadowDialog.getLatestDialog();
        ZWSdk.getInstance().interstitialAd(activity, events);
        ZWSdk.getInstance().rewardAd(activity, events);
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(2, Collections.frequency(logs("dgyxgame"), "请先加载广告"));
        ZWSdk.getInstance().rewardAd(activity, events);
        assertFalse(shown == ShadowDialog.getLatestDialog());
    }

    @Test
    public void missingOrEmptyAdUnitIdsFailThroughTheCallbacks() {
        TTAdManagerHolder.mAdSplash = null;
        ZWSdk.getInstance().splashAd(activity, events);
        assertNull(splashOverlay());
        TTAdManagerHolder.mAdSplash = "";
        TTAdManagerHolder.mAdBanner = "";
        TTAdManagerHolder.mAdFullVideo = "";
        TTAdManagerHolder.mAdReward = "";
        ZWSdk.getInstance().splashAd(activity, events);
        assertNull(splashOverlay());
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        ZWSdk.getInstance().bannerAd(activity, events, container);
        assertEquals(0, container.getChildCount());
        ZWSdk.getInstance().interstitialAd(activity, events);
        tapAndClose(ShadowDialog.getLatestDialog());
        ZWSdk.getInstance().rewardAd(activity, events);
        tapAndClose(ShadowDialog.getLatestDialog());
        // The interstitial and reward calls still show ads loaded before the ids were emptied.
        // Each then adds fail when its next load meets the empty id. The first three fails come
        // from the two splashes and the banner, whose container is emptied before loading.
        assertEquals(Arrays.asList("fail", "fail", "fail", "show 945493677", "complete", "click", "close", "fail",
                "show", "complete", "reward 3.0 金币", "click", "close", "fail"), events.got);
    }
}
