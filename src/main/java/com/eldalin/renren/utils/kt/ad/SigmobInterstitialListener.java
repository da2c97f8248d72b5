/*
 * Shows an interstitial as soon as it loads and tracks whether one is on screen. On load success
 * it waits 200 ms through Utils.postDelayed, then shows the manager's interstitial with fixed
 * scene options, but only if the ad exists and is ready. It sets interstitialShowing and calls the
 * manager's post-show hook. Closing reports the ad with the code "3" and clears
 * interstitialShowing. Load errors are reported with the same code, and the click and play
 * callbacks do nothing.
 */
package com.eldalin.renren.utils.kt.ad;

import android.app.Activity;

import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.utils.Utils;
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

class SigmobInterstitialListener implements WMInterstitialAdListener {

    /**
     * Source of the interstitial to show, read through getInterstitialAd.
     */
    SigmobAdManageA manager;

    Activity activity;

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        if(adInfo != null) {
            Api.AdOther(adInfo, "3");
        }
        SigmobAdManageA.interstitialShowing = false;
    }

    @Override
    public void onInterstitialAdLoadSuccess(String s) {
        // The 200 ms delay runs before the readiness check, so the check sees the ad's state at
        // that moment.
        Utils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the ad is missing or not ready, nothing is shown and nothing retries.
                if (SigmobAdManageA.getInterstitialAd(manager) != null && SigmobAdManageA.getInterstitialAd(manager).isReady()) {
                    ToastUtils.Companion.show("正在展示插屏广告");
                    SigmobAdManageA.interstitialShowing = true;
                    HashMap<String, String> options = new HashMap<>();
                    options.put("scene_id", "567");
                    options.put("scene_desc", "转盘");
                    SigmobAdManageA.getInterstitialAd(manager).show(activity, options);
                    SigmobAdManageA.notifyShowInterstitial(manager, activity);
                }
            }
        }, 200);

    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {

    }

    @Override
    public void onInterstitialAdPlayError(WindMillError windMillError, String s) {

    }

    @Override
    public void onInterstitialAdLoadError(WindMillError error, String s) {
        if(error != null) {
            Api.rewardaderror("插屏广告:" + error.getMessage() ,"3");
        }
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {

    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {

    }
}
