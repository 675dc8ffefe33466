/*
 * Runs each ad type through the simulated dialogs and banner that ZWSdk uses when no channel is
 * set. It presses their buttons by resource name and compares the ordered events recorded by the
 * shared Events listener. ForwardingApp starts the SDK from a plain Application, and start()
 * clears AppInfo.hasChannel before each activity launch.
 */
package com.zw.fuse;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.zw.fuse.bean.AppInfo;
import com.zw.fuse.utils.ZWResUtil;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An app that forwards to ZWSdk without ZWApplication gets BaseChannel's simulated ads.
 */
@Config(application = SimulatedAdsTest.ForwardingApp.class)
public class SimulatedAdsTest extends SdkTestBase {

    public static class ForwardingApp extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            ZWSdk.getInstance().onAppCreate(this);
        }
    }

    private AppActivity activity;
    private final Events events = new Events();

    @Before
    public void start() {
        // Set through the class, so the flag is static; it is cleared before startActivity() so
        // the SDK starts without a channel.
        AppInfo.hasChannel = false;
        activity = startActivity();
    }

    /**
     * Each name is resolved as an "id" resource through ZWResUtil. If a name matches no view in
     * the dialog, findViewById returns null and the click throws.
     */
    private static void press(Dialog dialog, String... buttons) {
        for (String button : buttons) {
            dialog.findViewById(ZWResUtil.getResId(button, "id")).performClick();
        }
    }

    /**
     * Presses the buttons on the dialog that is showing, which leave it open, then close.
     */
    private static void pressThenClose(String... buttons) {
        // Checks that the dialog is showing both before and after the presses, so a button that
        // wrongly dismissed it fails here rather than at closead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        press(dialog, buttons);
        assertTrue(dialog.isShowing());
        press(dialog, "closead");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void splashButtonsFireTheirEventsAndCloseOrSkipDismiss() {
        ZWSdk.getInstance().splashAd(activity, events);
        // Expected events: show on opening, one for each of the three presses, then dismiss from
        // closead. The second splash ends with skipad instead, adding show and skip.
        pressThenClose("loadfail", "loadtimeout", "clickad");
        ZWSdk.getInstance().splashAd(activity, events);
        Dialog second = ShadowDialog.getLatestDialog();
        press(second, "skipad");
        assertFalse(second.isShowing());
        assertEquals(Arrays.asList("show", "fail", "timeout", "click", "dismiss", "show", "skip"), events.got);
    }

    @Test
    public void bannerButtonsFireTheirEvents() {
        FrameLayout container = new FrameLayout(activity);
        ZWSdk.getInstance().bannerAd(activity, events, container);
        View banner = container.getChildAt(0);
        for (String button : new String[]{"loadfail", "clickad", "closead", "adopen", "leftapp"}) {
            banner.findViewById(ZWResUtil.getResId(button, "id")).performClick();
        }
        assertEquals(Arrays.asList("show", "fail", "click", "close", "opened", "left"), events.got);
    }

    @Test
    public void interstitialButtonsFireTheirEventsAndOnlyCloseDismisses() {
        ZWSdk.getInstance().interstitialAd(activity, events);
        pressThenClose("loadfail", "clickad", "complete", "skipad", "videoerror");
        assertEquals(Arrays.asList("show 123456789", "fail", "click", "complete", "skip", "error", "close"),
                events.got);
    }

    @Test
    public void rewardButtonsFireTheirEventsAndOnlyCloseDismisses() {
        ZWSdk.getInstance().rewardAd(activity, events);
        pressThenClose("loadfail", "clickad", "complete", "rewardverify", "videoerror");
        assertEquals(Arrays.asList("show", "fail", "click", "complete", "reward 1.0 reward", "error", "close"),
                events.got);
    }
}
