/*
 * Lifecycle base for channels and plugins. Every typed callback only logs, except
 * onCreate(Activity), which stores the activity for subclasses. SdkManager calls these by
 * reflection through the Object[] overloads. Those overloads cast each slot in the order
 * SdkManager filled it and delegate to the typed method, so a subclass that overrides only the
 * typed method still receives the call.
 */
package com.zw.fuse.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.zw.fuse.IActivityListener;
import com.zw.fuse.IApplicationListener;
import com.zw.fuse.utils.Debug;

import org.json.JSONObject;

public class BaseFuseSdk implements IActivityListener,IApplicationListener {

    /**
     * Set only by onCreate and null before it; it holds the activity most recently passed to
     * onCreate.
     */
    protected  Activity mActivity;

    public BaseFuseSdk() {
    }


    @Override
    public void onAppCreate(Application mApplication) {
        Debug.d("BaseChannel onAppCreate");
    }

    @Override
    public void onAppAttachBaseContext(Context base) {
        Debug.d("BaseChannel onAppAttachBaseContext");
    }

    @Override
    public void onAppConfigurationChanged(Configuration newConfig) {
        Debug.d("BaseChannel onAppConfigurationChanged");
    }

    @Override
    public void onAppTerminate() {
        Debug.d("BaseChannel onAppTerminate");
    }



    @Override
    public void onCreate(Activity activity) {
        mActivity = activity;
        Debug.d("BaseChannel onCreate");
    }

    @Override
    public void onResume(Activity activity) {
        Debug.d("BaseChannel onResume");
    }

    @Override
    public void onStop(Activity activity) {
        Debug.d("BaseChannel onStop");

    }

    @Override
    public void onDestroy(Activity activity) {
        Debug.d("BaseChannel onDestroy");
    }

    @Override
    public void onPause(Activity activity) {
        Debug.d("BaseChannel onPause");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Debug.d("BaseChannel onActivityResult");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Debug.d("BaseChannel onRequestPermissionsResult");
    }

    /**
     * The JSON bundle is ignored; only the activity is forwarded.
     */
    public void onCreate(Activity activity,JSONObject bundle) {
        onCreate(activity);

    }

    public void onActivityResult(Object[] args){
        // The Integer slots hold codes that SdkManager autoboxed, and they are unboxed here. A
        // null slot throws NullPointerException and a wrong type throws ClassCastException;
        // SdkManager's reflective call catches and logs both.
        onActivityResult((Integer)args[0],(Integer)args[1],(Intent) args[2]);
    }

    public void onAppCreate(Object[] args){
        onAppCreate((Application)args[0]);
    }

    public void onDestroy(Object[] args) {
        onDestroy((Activity) args[0]);
    }

    public void onAppAttachBaseContext(Object[] args){
        onAppAttachBaseContext((Context)args[0]);
    }

    public void onAppConfigurationChanged(Object[] args){
        onAppConfigurationChanged((Configuration)args[0]);
    }

    public void onRequestPermissionsResult(Object[] args){
        // Same slot order as onActivityResult: request code, then permission names, then grant
        // results.
        onRequestPermissionsResult((Integer)args[0],(String[])args[1],(int[])args[2]);
    }

    public void onResume(Object[] args) {
        onResume((Activity) args[0]);
    }

    public void onStop(Object[] args) {
        onStop((Activity) args[0]);
    }

    public void onPause(Object[] args) {
        onPause((Activity) args[0]);
    }

    public void onCreate(Object[] args) {
        onCreate((Activity) args[0]);
    }

}
