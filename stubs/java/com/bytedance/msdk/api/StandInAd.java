/*
 * Stand-in for the ad mediation SDK, which no registry serves; not the real SDK.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * What the stand-in's ads share: an ad whose unit id is empty fails to load, any other loads at
 * once and is ready until it is shown. The network behind every ad is the stand-in itself.
 */
public abstract class StandInAd {

    public static final int NETWORK_PLATFORM_ID = 0;
    public static final String NETWORK_NAME = "standin";

    protected final Activity mActivity;
    protected final String mAdUnitId;
    protected boolean mReady;

    protected StandInAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    /**
     * Marks the ad loaded and returns null, or returns the error when there is no unit id.
     */
    protected AdError load() {
        if (TextUtils.isEmpty(mAdUnitId)) {
            return new AdError(AdError.ERROR_CODE_NO_AD_UNIT, "no ad unit id");
        }
        mReady = true;
        return null;
    }

    /**
     * Shows the video in a dialog over the activity: a tap on it is a click, and closing the
     * dialog ends the ad.
     */
    protected void showVideo(Activity activity, final Runnable onClick, final Runnable onClose) {
        mReady = false;
        TextView video = label(activity, "Video ad " + mAdUnitId, Color.WHITE, Color.DKGRAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        video.setMinHeight(400);
        new AlertDialog.Builder(activity)
                .setView(video)
                .setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onClose.run();
                    }
                })
                .show();
    }

    /**
     * A block of colour with readable text on it, tapped with onClick.
     */
    protected static TextView label(Context context, String text, int textColor, int background,
                                    View.OnClickListener onClick) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(textColor);
        label.setBackgroundColor(background);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(onClick);
        return label;
    }

    /**
     * Adds a white-on-black control, such as skip or close, to the top right corner of an ad.
     */
    protected static void addCornerControl(ViewGroup ad, String text, View.OnClickListener onClick) {
        ad.addView(label(ad.getContext(), text, Color.WHITE, Color.BLACK, onClick), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public boolean isReady() {
        return mReady;
    }

    public int getAdNetworkPlatformId() {
        return NETWORK_PLATFORM_ID;
    }

    public String getAdNetworkRitId() {
        return mAdUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public List<String> getAdLoadInfoList() {
        return Collections.singletonList(NETWORK_NAME + " " + mAdUnitId + (mReady ? " ready" : ""));
    }

    public void destroy() {
        mReady = false;
    }
}
