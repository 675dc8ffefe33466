/*
 * Robolectric tests of how the SDK starts and forwards lifecycle calls. They cover the
 * channel.properties values read at application start, a channel file without a debug flag, the
 * fields of the startup report, the device-id fallback, the order in which the channel and plugins
 * receive each call, and ad preloading that waits for the config. Most assertions read the
 * messages logged under the SDK's tag, in order, through logs.
 */
package com.zw.fuse;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.zw.fuse.base.BaseFuseSdk;
import com.zw.fuse.base.InitConfig;
import com.zw.fuse.bean.AppInfo;
import com.zw.fuse.bean.ZWConfig;
import com.zw.fuse.utils.CommonParmas;
import com.zw.fuse.utils.Debug;
import com.zw.fuse.utils.SDKUtil;
import com.zw.fuse.utils.UUIDUtil;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppLifecycleTest extends SdkTestBase {

    /**
     * The channel, plugin and ad-loading messages that these tests check are logged under this
     * tag.
     */
    private static final String SDK_TAG = "dgyxgame";

    /**
     * A plugin as plugin.properties would name it; it logs each lifecycle call it gets.
     */
    public static class LoggingPlugin extends BaseFuseSdk {
        @Override
        public void onAppConfigurationChanged(Configuration newConfig) {
            // Only three hooks are overridden, so the ordering test can compare these three
            // directly against the channel's messages.
            Debug.d("plugin onAppConfigurationChanged");
        }

        @Override
        public void onResume(Activity activity) {
            Debug.d("plugin onResume");
        }

        @Override
        public void onDestroy(Activity activity) {
            Debug.d("plugin onDestroy");
        }
    }

    @Test
    public void appStartReadsConfigAndReachesTheChannel() {
        // These values come from the test assets' channel.properties, which are read while the
        // application starts, before any test body runs.
        assertTrue(AppInfo.hasChannel);
        assertEquals("1001", AppInfo.channelId);
        assertEquals("10001", ZWConfig.mAid);
        assertTrue(AppInfo.isDebug);
        // onConfigurationChanged and onTerminate are called by hand because the test application
        // never receives them by itself.
        RuntimeEnvironment.getApplication().onConfigurationChanged(new Configuration());
        RuntimeEnvironment.getApplication().onTerminate();
        List<String> expected = Arrays.asList("BaseChannel onAppAttachBaseContext", "BaseChannel onAppCreate",
                "BaseChannel onAppConfigurationChanged", "BaseChannel onAppTerminate");
        List<String> logs = logs(SDK_TAG);
        // retainAll keeps only the four channel messages in their logged order, so other log lines
        // don't matter but order and duplicates do.
        logs.retainAll(expected);
        assertEquals(expected, logs);
    }

    @Test
    public void aChannelFileWithoutIsDebugStillLoadsThePlugins() throws Exception {
        // Builds a temporary apk holding just the two asset files, so the config is read from
        // known content.
        File apk = File.createTempFile("assets", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/channel.properties"));
            // This file has no debug entry, and the test expects isDebug to default to false.
            zip.write("channel_id=2002\naid=20002\n".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/plugin.properties"));
            zip.write(("plugins=" + LoggingPlugin.class.getName()).getBytes(StandardCharsets.UTF_8));
        }
        // This AssetManager reads only the temporary apk. The ContextWrapper below returns it, so
        // initSdkConfig sees these files and not the test app's own assets.
        final AssetManager assets = AssetManager.class.newInstance();
        assets.addAssetPath(apk.getPath());
        InitConfig.initSdkConfig(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        });
        assertEquals("2002", AppInfo.channelId);
        assertFalse(AppInfo.isDebug);
        // The plugin list parsed from plugin.properties holds the logging plugin's class name
        // first.
        assertEquals(LoggingPlugin.class.getName(), InitConfig.getThirdPlugins()[0]);
    }

    @Test
    public void initReportsStartupWithTheDeviceInfoOnceTheOaidArrives() throws Exception {
        // Starting the activity runs init. The OAID and the startup report arrive asynchronously,
        // and report polls the server until the request shows up.
        AppActivity activity = startActivity();
        assertTrue(TTMediationAdSdk.configLoadSuccess());
        assertNotNull(ZWApplication.mOaid);
        Map<String, String> fields = report("/single/v2/activateLog").fields;
        assertEquals("10001", fields.get("aid"));
        assertEquals("1001", fields.get("mark"));
        assertEquals(ZWApplication.mOaid, fields.get("oaid"));
        // openid is the MD5 hex of the per-install UDID, so one install always reports the same
        // openid.
        assertEquals(SDKUtil.toMD5(UUIDUtil.getUDID(activity)), fields.get("openid"));
        assertEquals("android", fields.get("device_type"));
        assertEquals("2", fields.get("is_root"));
    }

    @Test
    public void deviceFallsBackToTheAndroidIdWithoutThePhonePermission() {
        Application app = RuntimeEnvironment.getApplication();
        // Both ids are set up first. Without READ_PHONE_STATE, the device field must use the
        // Android id even though an IMEI exists.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("imei-1");
        Map<String, String> fields = CommonParmas.getCommonDeviceInfo(app);
        assertEquals("android-1", fields.get("device"));
        // oaid is sent as an empty string rather than left out when no OAID has arrived; the base
        // class resets mOaid to null.
        assertEquals("", fields.get("oaid"));
        // Once the permission is granted, the next call reports the telephony id, so the device
        // field is not cached between calls.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("imei-1", CommonParmas.getCommonDeviceInfo(app).get("device"));
    }

    @Test
    public void activityLifecycleReachesTheChannelThenEachPlugin() throws Exception {
        // A plugin class that does not exist comes first, showing that one failed load doesn't
        // stop the plugins after it.
        field(InitConfig.class, "mThirdPlugins").set(null,
                new String[]{"com.zw.fuse.NoSuchPlugin", LoggingPlugin.class.getName()});
        // setup runs create, start and resume, so onCreate and onResume both reach the SDK here.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        ZWSdk.getInstance().onAppConfigurationChanged(new Configuration());
        controller.pause().stop().destroy();
        ZWSdk.getInstance().onActivityResult(1, 2, null);
        ZWSdk.getInstance().onRequestPermissionsResult(1, new String[0], new int[0]);
        List<String> logs = logs(SDK_TAG);
        assertTrue(logs.contains("BaseChannel onCreate"));
        for (String hook : new String[]{"onResume", "onAppConfigurationChanged", "onDestroy"}) {
            // For each hook the plugin overrides, the channel's message must appear and must come
            // before the plugin's, which shows the channel is called first.
            int channel = logs.indexOf("BaseChannel " + hook);
            assertTrue(hook, channel >= 0 && channel < logs.indexOf("plugin " + hook));
        }
        for (String hook : new String[]{"onPause", "onStop", "onActivityResult", "onRequestPermissionsResult"}) {
            // These are the hooks LoggingPlugin leaves to its base class, and each one must log
            // the channel message exactly twice, once per receiver.
            assertEquals(hook, 2, Collections.frequency(logs, "BaseChannel " + hook));
        }
    }

    @Test
    public void adsPreloadWhenTheConfigArrivesUnlessTheActivityIsGone() {
        // A plain Activity is forwarded to onCreate before any init, and no full-video load may
        // start until init delivers the config.
        Activity waiting = Robolectric.buildActivity(Activity.class).create().get();
        ZWSdk.getInstance().onCreate(waiting);
        assertFalse(logs(SDK_TAG).contains("onFullVideoAdLoad"));
        ZWSdk.getInstance().init(waiting, "10001", "1001", null);
        assertTrue(logs(SDK_TAG).contains("onFullVideoAdLoad"));
        // Once the config arrives, both the interstitial and the reward video are preloaded.
        assertTrue(logs(SDK_TAG).contains("onRewardVideoCached....缓存成功true"));
    }

    @Test
    public void destroyedActivityDropsThePendingPreload() {
        Activity gone = Robolectric.buildActivity(Activity.class).create().get();
        ZWSdk.getInstance().onCreate(gone);
        // onDestroy before init must drop the activity the preload was waiting for, so init then
        // loads nothing for it.
        ZWSdk.getInstance().onDestroy(gone);
        ZWSdk.getInstance().init(gone, "10001", "1001", null);
        assertFalse(logs(SDK_TAG).contains("onFullVideoAdLoad"));
    }
}
