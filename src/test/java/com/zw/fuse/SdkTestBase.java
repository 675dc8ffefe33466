/*
 * Shared Robolectric setup for the SDK tests. Before each test it uses reflection to clear the
 * static state kept by the SDK and the mediation library: plugin instances, the plugin list, init
 * flags, config callbacks, the reward-complete flag and the OAID. It also empties the server's
 * report list, so each test starts like a fresh app. Helpers start the game activity, drain the
 * main looper, read logs by tag and poll for a back-end report.
 */
package com.zw.fuse;

import android.os.Looper;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.base.InitConfig;
import com.zw.fuse.base.SdkManager;
import com.zw.fuse.channel.TTAdManagerHolder;
import com.zw.fuse.utils.ZWServerHelper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CocosBridge;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the back-end stand-in on a free port and points the SDK at it, and resets the static
 * state that the SDK keeps between tests of one run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    /**
     * One server per test class, shared by that class's tests; its reports list is cleared before
     * each test.
     */
    protected static BackendServer server;

    /**
     * Records every callback event by name, as the game's callbacks would see them.
     */
    protected static class Events implements SplashCallback, BannerCallback, InterstitialCallback, RewardCallback {
        /**
         * Events with the same meaning share one name across ad types, so every close becomes
         * "close". A test can then compare sequences without caring which interface fired.
         */
        final List<String> got = new ArrayList<>();

        public void onAdShow() { got.add("show"); }
        public void onAdClicked() { got.add("click"); }
        public void onAdDismiss() { got.add("dismiss"); }
        public void onAdSkip() { got.add("skip"); }
        public void onAdLoadTimeout() { got.add("timeout"); }
        public void onSplashAdLoadFail(int code, String message) { got.add("fail"); }
        public void onAdFailedToLoad(int code, String message) { got.add("fail"); }
        public void onAdLeftApplication() { got.add("left"); }
        public void onAdClosed() { got.add("close"); }
        public void onAdOpened() { got.add("opened"); }
        public void onFullVideoAdClick() { got.add("click"); }
        /**
         * Only the interstitial show records its unit id, so unit "123" is recorded as "show 123".
         */
        public void onFullVideoAdShow(int platformId, String ritId) { got.add("show " + ritId); }
        public void onFullVideoLoadFail(int code, String message) { got.add("fail"); }
        public void onSkippedVideo() { got.add("skip"); }
        public void onVideoComplete() { got.add("complete"); }
        public void onVideoError() { got.add("error"); }
        public void onFullVideoAdClosed() { got.add("close"); }
        public void onRewardedAdShow() { got.add("show"); }
        public void onRewardClick() { got.add("click"); }
        public void onRewardVideoLoadFail(int code, String message) { got.add("fail"); }
        /**
         * Float concatenation prints the decimal, so a reward of 10 named coins is recorded as
         * "reward 10.0 coins".
         */
        public void onRewardVerify(float amount, String name) { got.add("reward " + amount + " " + name); }
        public void onRewardedAdClosed() { got.add("close"); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(0);
        // Set before any SDK code posts, so every report goes to this server; ZWServerHelper reads
        // the property on each post.
        System.setProperty(ZWServerHelper.SERVER_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetSdkState() throws Exception {
        ((Map<?, ?>) field(SdkManager.class, "mPluginInstance").get(null)).clear();
        // Cleared so that a plugin list injected by one test does not carry into the next.
        field(InitConfig.class, "mThirdPlugins").set(null, null);
        // Both flags return to false so the next activity start runs the ad SDK init and config
        // load again; clearing sConfigCallbacks drops waiters left by the previous test.
        field(TTAdManagerHolder.class, "sInit").set(null, false);
        field(TTMediationAdSdk.class, "sConfigLoaded").set(null, false);
        ((List<?>) field(TTMediationAdSdk.class, "sConfigCallbacks").get(null)).clear();
        CocosBridge.isVideoComplete = false;
        // Reset so that tests checking for a missing OAID, like the device-id fallback, don't see
        // one from an earlier test.
        ZWApplication.mOaid = null;
        // Clearing the list stops report from matching a request that was sent during an earlier
        // test.
        server.reports.clear();
    }

    protected static Field field(Class<?> owner, String name) throws Exception {
        // getDeclaredField finds private statics, and setAccessible lets the tests read and write
        // them. A renamed field throws here, which fails the test instead of silently skipping a
        // reset.
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    protected static AppActivity startActivity() {
        // setup drives create, start and resume, so the SDK starts the way it does on a real
        // launch.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    protected static void idle() {
        // Runs every task queued on the main looper, so work posted by SDK callbacks finishes
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The messages logged under a tag, in order.
     */
    protected static List<String> logs(String tag) {
        // The returned list is new, so callers such as the retainAll test may change it freely.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Waits for the first report the back end got at this path.
     */
    protected static BackendServer.Report report(String path) throws InterruptedException {
        // Polls every 25 ms for up to 200 rounds, about five seconds, because the report is posted
        // from another thread.
        for (int i = 0; i < 200; i++) {
            for (BackendServer.Report report : server.reports) {
                if (report.path.equals(path)) {
                    return report;
                }
            }
            Thread.sleep(25);
        }
        // Reached only when no report at this path arrived in time.
        throw new AssertionError("no report at " + path);
    }
}
