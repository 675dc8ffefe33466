/*
 * Simulated banner. showBannerAd inflates a layout of test buttons into the host's container and
 * reports the banner as shown at once. Each button then fires one BannerCallback event, so a host
 * can trigger each of its handlers on demand.
 */
package com.zw.fuse.ad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.utils.ZWResUtil;

public class BannerAd implements View.OnClickListener {

    private Button loadFailBtn, clickBtn, closeBtn, onAdOpenedBtn, onAdLeftApplicationBtn;

    private BannerCallback callback;

    public BannerAd() {
    }

    @Override
    public void onClick(View v) {
        // Ids are looked up by name on every click, and events go to the callback stored by the
        // latest showBannerAd call.
        if (v.getId() == ZWResUtil.getResId("loadfail", "id")) {
            // Load failure is reported with code 0 and a fixed message.
            callback.onAdFailedToLoad(0, "模拟测试");
        } else if (v.getId() == ZWResUtil.getResId("clickad", "id")) {
            callback.onAdClicked();
        } else if (v.getId() == ZWResUtil.getResId("closead", "id")) {
            callback.onAdClosed();
        } else if (v.getId() == ZWResUtil.getResId("adopen", "id")) {
            callback.onAdOpened();
        } else if (v.getId() == ZWResUtil.getResId("leftapp", "id")) {
            callback.onAdLeftApplication();
        }
    }

    public void showBannerAd(Activity activity, BannerCallback callback, FrameLayout container) {
        this.callback = callback;
        LayoutInflater inflater = activity.getLayoutInflater();
        // The layout is inflated with no parent, so it is attached only by the addView call below.
        View layout = inflater.inflate(ZWResUtil.getResId("zw_activity_banner", "layout"), null);
        loadFailBtn = layout.findViewById(ZWResUtil.getResId("loadfail", "id"));
        clickBtn = layout.findViewById(ZWResUtil.getResId("clickad", "id"));
        closeBtn = layout.findViewById(ZWResUtil.getResId("closead", "id"));
        onAdOpenedBtn = layout.findViewById(ZWResUtil.getResId("adopen", "id"));
        onAdLeftApplicationBtn = layout.findViewById(ZWResUtil.getResId("leftapp", "id"));
        loadFailBtn.setOnClickListener(this);
        clickBtn.setOnClickListener(this);
        onAdOpenedBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        onAdLeftApplicationBtn.setOnClickListener(this);
        container.addView(layout);
        // Nothing is loaded, so onAdShow fires right after the view is added. Nothing in this
        // class removes the view, not even the close button.
        callback.onAdShow();
    }

}
