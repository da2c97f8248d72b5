// Stand-in for the Sigmob WindMill SDK rewarded video (com.windmill.sdk.reward.WMRewardAd): loads at once
// (fails only for a blank placement id); show plays start, rewarded, end and closed. Callbacks are posted
// to the main thread, so they arrive after the call returns.
package com.windmill.sdk.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.UUID;

public class WMRewardAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private WMRewardAdListener listener;
    private boolean ready;
    private String loadFailMessages = "";

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.placementId = request.placementId;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                loadFailMessages = "placement id is empty";
                if (listener != null) listener.onVideoAdLoadError(new WindMillError(600100, loadFailMessages), placementId);
                return;
            }
            ready = true;
            if (listener != null) listener.onVideoAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows nothing on screen, and the activity and options are ignored.
     */
    public void show(Activity activity, HashMap<String, String> options) {
        boolean wasReady = ready;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            if (!wasReady) {
                listener.onVideoAdPlayError(new WindMillError(600200, "ad not ready"), placementId);
                return;
            }
            AdInfo info = new AdInfo(placementId);
            listener.onVideoAdPlayStart(info);
            // Always reports a granted reward with two random UUID strings, while the SDK grants
            // it only after enough viewing and may report it unverified.
            listener.onVideoRewarded(info, new WMRewardInfo(true, UUID.randomUUID().toString(), UUID.randomUUID().toString()));
            listener.onVideoAdPlayEnd(info);
            listener.onVideoAdClosed(info);
        });
    }

    public String getLoadFailMessages() {
        return loadFailMessages;
    }
}
