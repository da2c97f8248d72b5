// Stand-in for the Sigmob WindMill SDK banner view (com.windmill.sdk.banner.WMBannerView): on load it puts a
// plain text view into itself and reports loaded and shown on the main thread (fails only for a blank id).
package com.windmill.sdk.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMBannerView extends FrameLayout {
    private WMBannerAdListener listener;
    private String loadFailMessages = "";

    public WMBannerView(Context context) {
        super(context);
    }

    /**
     * Ignored here, while the SDK banner uses this flag to animate its refreshes.
     */
    public void setAutoAnimation(boolean autoAnimation) {
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Never refreshes, so the auto-refresh callbacks never fire here, unlike the SDK banner.
     */
    public void loadAd(WMBannerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = request.placementId;
            if (id == null || id.isEmpty()) {
                loadFailMessages = "placement id is empty";
                if (listener != null) listener.onAdLoadError(new WindMillError(600100, loadFailMessages), id);
                return;
            }
            AdInfo info = new AdInfo(id);
            TextView view = new TextView(getContext());
            view.setText("广告 " + info.getLoadId());
            removeAllViews();
            addView(view);
            if (listener != null) {
                listener.onAdLoadSuccess(id);
                listener.onAdShown(info);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public String getLoadFailMessages() {
        return loadFailMessages;
    }
}
