// Stand-in for the Sigmob WindMill SDK native (feed) ad (com.windmill.sdk.natives.WMNativeAdData): a template
// ad whose view is a plain text view; render reports render success and exposure on the main thread.
package com.windmill.sdk.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMNativeAdData {
    private final Context context;
    private final AdInfo adInfo;
    private TextView view;
    private NativeAdInteractionListener listener;

    public WMNativeAdData(Context context, String placementId) {
        this.context = context;
        this.adInfo = new AdInfo(placementId);
    }

    public boolean isExpressAd() {
        return true;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = new TextView(context);
            view.setText("广告 " + adInfo.getLoadId());
        }
        return view;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            View v = getExpressAdView();
            // Width and height are read before layout, so they are usually 0 here, while the SDK
            // reports the size of the rendered template.
            listener.onADRenderSuccess(adInfo, v, v.getWidth(), v.getHeight());
            listener.onADExposed(adInfo);
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADError(AdInfo adInfo, WindMillError error);
    }
}
