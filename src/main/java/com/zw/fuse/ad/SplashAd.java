/*
 * Simulated splash ad. showSplashAd shows a themed dialog of test buttons and reports the ad as
 * shown, then each button fires one SplashCallback event. Close and skip both report their event
 * and then dismiss the dialog. Load failure, timeout and click leave it open, so the failure paths
 * can be fired while the dialog is still up.
 */
package com.zw.fuse.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.ZWResUtil;

public class SplashAd implements View.OnClickListener {

    private Button loadFailBtn, loadTimeoutBtn, clickBtn, skipBtn, closeBtn;

    private SplashCallback callback;

    private AlertDialog dialog;

    public SplashAd() {
    }

    private AlertDialog.Builder dialogBuilder(Activity activity) {
        // Same themed builder as the interstitial, using the style resource named dialog.
        return new AlertDialog.Builder(new ContextThemeWrapper(activity, ZWResUtil.getResId("dialog", "style")));
    }

    private void dismissCustomDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Ids are compared in a fixed order, and a view whose id matches none of the five names is
        // ignored.
        if (v.getId() == ZWResUtil.getResId("loadfail", "id")) {
            // Failure is reported with code 0 and a fixed message rather than a real error.
            callback.onSplashAdLoadFail(0, "模拟测试");
        } else if (v.getId() == ZWResUtil.getResId("loadtimeout", "id")) {
            callback.onAdLoadTimeout();
        } else if (v.getId() == ZWResUtil.getResId("clickad", "id")) {
            callback.onAdClicked();
        } else if (v.getId() == ZWResUtil.getResId("closead", "id")) {
            callback.onAdDismiss();
            dismissCustomDialog();
        } else if (v.getId() == ZWResUtil.getResId("skipad", "id")) {
            // Skip and close reach different callbacks but end the same way, with the dialog
            // dismissed after the callback returns.
            callback.onAdSkip();
            dismissCustomDialog();
        }
    }

    public void showSplashAd(Activity activity, SplashCallback callback) {
        this.callback = callback;
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(ZWResUtil.getResId("zw_activity_splash", "layout"), null);
        loadFailBtn = layout.findViewById(ZWResUtil.getResId("loadfail", "id"));
        loadTimeoutBtn = layout.findViewById(ZWResUtil.getResId("loadtimeout", "id"));
        clickBtn = layout.findViewById(ZWResUtil.getResId("clickad", "id"));
        closeBtn = layout.findViewById(ZWResUtil.getResId("closead", "id"));
        skipBtn = layout.findViewById(ZWResUtil.getResId("skipad", "id"));
        loadFailBtn.setOnClickListener(this);
        loadTimeoutBtn.setOnClickListener(this);
        clickBtn.setOnClickListener(this);
        skipBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        AlertDialog.Builder builder = dialogBuilder(activity);
        builder.setView(layout);
        builder.setCancelable(true);
        dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        dialog.show();
        // onAdShow follows dialog.show() directly, since nothing is loaded.
        callback.onAdShow();
    }

}
