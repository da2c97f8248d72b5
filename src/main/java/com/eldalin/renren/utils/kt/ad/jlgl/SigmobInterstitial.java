/*
 * Loads one interstitial ad for the current user and shows it 200 ms after it loads. loadAd builds
 * the request from the user id and the configured placement id, then attaches the listener whose
 * callbacks drive showing, reporting and the flags, then starts loading. isShowing and isLoaded
 * are static, so all instances share one pair of flags.
 */
package com.eldalin.renren.utils.kt.ad.jlgl;

import android.app.Activity;

import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.utils.Utils;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.UserManager;
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

/**
 * Sigmob插屏广告：加载成功后展示，关闭时上报展示，加载失败上报错误。
 */
public class SigmobInterstitial {
    public static boolean isShowing = false;
    public static boolean isLoaded = false;
    private WMInterstitialAd interstitialAd;

    public SigmobInterstitial(Activity activity) {
    }

    public void loadAd(Activity activity) {
        String userId = Integer.toString(UserManager.getInstance().getUser().getUser_id());
        WMInterstitialAdRequest request = new WMInterstitialAdRequest(ConfigManager.getInstance().getConfig().getSigmob_interstitial_id(), userId, new HashMap<>());
        // Each call makes a new ad object and overwrites the field, so the delayed show and
        // release both act on the latest one.
        interstitialAd = new WMInterstitialAd(activity, request);
        interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                isLoaded = true;
                Utils.postDelayed(() -> {
                    // The field is read again when the delay ends; if release ran in the meantime
                    // it is null, and the show is skipped.
                    if (interstitialAd != null && interstitialAd.isReady()) {
                        ToastUtils.INSTANCE.show("正在展示插屏广告");
                        isShowing = true;
                        HashMap<String, String> options = new HashMap<>();
                        options.put("scene_id", "567");
                        options.put("scene_desc", "转盘");
                        interstitialAd.show(activity, options);
                    }
                }, 200);
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError error, String placementId) {
                isLoaded = false;
                if (error != null) {
                    // An error is reported only when the SDK passes an error object; isLoaded is
                    // cleared either way.
                    Api.rewardaderror("插屏广告:" + error.getMessage(), "3");
                }
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                // The show is reported when the ad closes, not when it starts playing, and only
                // when an AdInfo is given; both flags clear either way.
                if (adInfo != null) {
                    Api.AdOther(adInfo, "3");
                }
                isShowing = false;
                isLoaded = false;
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError error, String placementId) {
                // A playback error clears isShowing but leaves isLoaded set.
                isShowing = false;
            }
        });
        // The listener is attached before loading starts, so the load callbacks have somewhere to
        // go.
        interstitialAd.loadAd();
    }

    public void loadAdSimple(Activity activity) {
        loadAd(activity);
    }

    public void release() {
        if (interstitialAd != null) {
            // The ad is destroyed before the reference is dropped; the null also cancels a delayed
            // show that is still pending.
            interstitialAd.destroy();
            interstitialAd = null;
        }
        isShowing = false;
        isLoaded = false;
    }
}
