package com.zw.fuse;

import android.app.Activity;
import android.content.Intent;

/**
 * Activity lifecycle calls that a host activity forwards to the SDK.
 */
public interface IActivityListener {

    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

}
