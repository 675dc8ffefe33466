/*
 * Connects the SDK to the game activity. onCreate publishes the activity to CocosBridge, runs
 * ZWSdk.init and then ZWSdk.onCreate. Every other lifecycle and result callback calls super first
 * and then forwards the same arguments to the ZWSdk singleton. The tests start the SDK through
 * this class under Robolectric, the same way the game does.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.zw.fuse.ZWSdk;
import com.zw.fuse.bean.AppInfo;
import com.zw.fuse.bean.ZWConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it hands itself to CocosBridge, starts the SDK and forwards its lifecycle
 * to ZWSdk.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CocosBridge's static calls work on this activity, so it is stored before the SDK starts.
        CocosBridge.mActivity = this;
        // channel.properties holds the aid and the channel (the mark), and no key.
        ZWSdk.getInstance().init(this, ZWConfig.mAid, AppInfo.channelId, null);
        // Forwarded after init, so the SDK is already configured when it learns the activity was
        // created.
        ZWSdk.getInstance().onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZWSdk.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZWSdk.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZWSdk.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZWSdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZWSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ZWSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
