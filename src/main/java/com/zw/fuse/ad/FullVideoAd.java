/*
 * Simulated interstitial video. showFullVideoAd puts a layout of test buttons in a themed dialog,
 * shows it and reports the ad as shown, then each button fires one InterstitialCallback event.
 * Only the close button both reports and dismisses the dialog. The other buttons leave it open, so
 * several events can be fired during one showing.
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

import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.utils.ZWResUtil;

/**
 * 插屏视频广告
 */
public class FullVideoAd implements View.OnClickListener {

    private Button loadFailBtn, clickBtn, completeBtn, closeBtn, skipadBtn, videoerrorBtn;

    private InterstitialCallback callback;

    /**
     * Holds the most recent dialog. A second show call replaces this reference, and
     * dismissCustomDialog then acts only on the newer dialog.
     */
    private AlertDialog dialog;

    public FullVideoAd() {
    }

    private AlertDialog.Builder dialogBuilder(Activity activity) {
        // Wraps the activity in the style resource named dialog, so the dialog's theme comes from
        // the host's resources.
        return new AlertDialog.Builder(new ContextThemeWrapper(activity, ZWResUtil.getResId("dialog", "style")));
    }

    private void dismissCustomDialog() {
        // Does nothing when no dialog has been created yet or it is already gone, for example
        // after a back press.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ZWResUtil.getResId("loadfail", "id")) {
            callback.onFullVideoLoadFail(0, "模拟测试");
        } else if (v.getId() == ZWResUtil.getResId("clickad", "id")) {
            callback.onFullVideoAdClick();
        } else if (v.getId() == ZWResUtil.getResId("closead", "id")) {
            // The callback is told first, and only then is the dialog dismissed.
            callback.onFullVideoAdClosed();
            dismissCustomDialog();
        } else if (v.getId() == ZWResUtil.getResId("complete", "id")) {
            callback.onVideoComplete();
        } else if (v.getId() == ZWResUtil.getResId("skipad", "id")) {
            callback.onSkippedVideo();
        } else if (v.getId() == ZWResUtil.getResId("videoerror", "id")) {
            callback.onVideoError();
        }
    }

    public void showFullVideoAd(Activity activity, InterstitialCallback callback) {
        this.callback = callback;
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(ZWResUtil.getResId("zw_activity_fullvideo", "layout"), null);
        loadFailBtn = layout.findViewById(ZWResUtil.getResId("loadfail", "id"));
        clickBtn = layout.findViewById(ZWResUtil.getResId("clickad", "id"));
        closeBtn = layout.findViewById(ZWResUtil.getResId("closead", "id"));
        completeBtn = layout.findViewById(ZWResUtil.getResId("complete", "id"));
        skipadBtn = layout.findViewById(ZWResUtil.getResId("skipad", "id"));
        videoerrorBtn = layout.findViewById(ZWResUtil.getResId("videoerror", "id"));
        loadFailBtn.setOnClickListener(this);
        clickBtn.setOnClickListener(this);
        completeBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        skipadBtn.setOnClickListener(this);
        videoerrorBtn.setOnClickListener(this);
        AlertDialog.Builder builder = dialogBuilder(activity);
        builder.setView(layout);
        // A back press can close the dialog without any callback firing, unlike the close button.
        builder.setCancelable(true);
        dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        dialog.show();
        // Shown is reported right after dialog.show(), with fixed arguments rather than values
        // from an ad.
        callback.onFullVideoAdShow(1, "123456789");
    }

}
