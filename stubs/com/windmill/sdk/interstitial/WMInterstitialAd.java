// Stand-in for the Sigmob WindMill SDK interstitial (com.windmill.sdk.interstitial.WMInterstitialAd): loads at
// once (fails only for a blank placement id); show plays start, end and closed, all on the main thread.
package com.windmill.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.placementId = request.placementId;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onInterstitialAdLoadError(new WindMillError(600100, "placement id is empty"), placementId);
                return;
            }
            ready = true;
            if (listener != null) listener.onInterstitialAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows nothing and ignores the activity and options; start, end and closed arrive back to
     * back in one main-thread task, where the SDK spreads them over real playback.
     */
    public void show(Activity activity, HashMap<String, String> options) {
        boolean wasReady = ready;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            if (!wasReady) {
                listener.onInterstitialAdPlayError(new WindMillError(600200, "ad not ready"), placementId);
                return;
            }
            AdInfo info = new AdInfo(placementId);
            listener.onInterstitialAdPlayStart(info);
            listener.onInterstitialAdPlayEnd(info);
            listener.onInterstitialAdClosed(info);
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
