/*
 * Behaves the same as SigmobInterstitialListener. After a successful load and a 200 ms delay, it
 * shows the manager's interstitial with fixed scene options only if the ad exists and is ready. It
 * sets interstitialShowing and calls the post-show hook. Closing reports the ad with the code "3"
 * and clears the flag. Load errors are reported with that code, and the click and play callbacks
 * are empty.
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

class SigmobInterstitialListenerSecond implements WMInterstitialAdListener {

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
        // The show is deferred by 200 ms, and readiness is checked when the delayed task runs.
        Utils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the ad is missing or not ready, the load ends silently with nothing shown.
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
