/*
 * Simulated rewarded video. showRewardAd puts a layout of test buttons in a dialog, shows it and
 * reports the ad as shown, then each button fires one RewardCallback event, including a reward
 * grant. Only the close button dismisses the dialog, so completion and reward can be fired in
 * either order or more than once.
 */
package com.zw.fuse.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.utils.ZWResUtil;

public class RewardAd implements View.OnClickListener {

    private Button loadFailBtn, clickBtn, completeBtn, rewardverifyBtn, closeBtn, videoerrorBtn;

    private RewardCallback callback;

    private AlertDialog dialog;

    public RewardAd() {
    }

    private AlertDialog.Builder dialogBuilder(Activity activity) {
        // Unlike the splash and interstitial dialogs, this one uses the activity's own theme with
        // no style wrapper.
        return new AlertDialog.Builder(activity);
    }

    private void dismissCustomDialog() {
        // Does nothing if no dialog has been shown or it was already closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ZWResUtil.getResId("loadfail", "id")) {
            callback.onRewardVideoLoadFail(0, "模拟测试");
        } else if (v.getId() == ZWResUtil.getResId("clickad", "id")) {
            callback.onRewardClick();
        } else if (v.getId() == ZWResUtil.getResId("closead", "id")) {
            callback.onRewardedAdClosed();
            dismissCustomDialog();
        } else if (v.getId() == ZWResUtil.getResId("complete", "id")) {
            callback.onVideoComplete();
        } else if (v.getId() == ZWResUtil.getResId("rewardverify", "id")) {
            // Each click grants a fixed amount of 1.0 labelled reward, and nothing here limits
            // repeat grants.
            callback.onRewardVerify(1.0f, "reward");
        } else if (v.getId() == ZWResUtil.getResId("videoerror", "id")) {
            callback.onVideoError();
        }
    }

    public void showRewardAd(Activity activity, RewardCallback callback) {
        this.callback = callback;
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(ZWResUtil.getResId("zw_activity_reward", "layout"), null);
        loadFailBtn = layout.findViewById(ZWResUtil.getResId("loadfail", "id"));
        clickBtn = layout.findViewById(ZWResUtil.getResId("clickad", "id"));
        closeBtn = layout.findViewById(ZWResUtil.getResId("closead", "id"));
        completeBtn = layout.findViewById(ZWResUtil.getResId("complete", "id"));
        rewardverifyBtn = layout.findViewById(ZWResUtil.getResId("rewardverify", "id"));
        videoerrorBtn = layout.findViewById(ZWResUtil.getResId("videoerror", "id"));
        loadFailBtn.setOnClickListener(this);
        clickBtn.setOnClickListener(this);
        completeBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        rewardverifyBtn.setOnClickListener(this);
        videoerrorBtn.setOnClickListener(this);
        AlertDialog.Builder builder = dialogBuilder(activity);
        builder.setView(layout);
        // A back press closes the dialog without onRewardedAdClosed, so a host waiting on that
        // event receives none.
        builder.setCancelable(true);
        dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        dialog.show();
        // Shown is reported only after dialog.show(). The callback field was set first, so clicks
        // already reach it.
        callback.onRewardedAdShow();
    }

}
