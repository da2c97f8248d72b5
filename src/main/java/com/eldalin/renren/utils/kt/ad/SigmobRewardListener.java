/*
 * Drives a rewarded video from load through reward to close, reporting each stage to the server
 * and to the shared adListener. On load it records loadedAdId; after 200 ms it either shows the
 * static reward ad, when showOnLoad is set, or marks the ad as preloaded. Click, play start and
 * play end are each reported through Api.Ad_ClickEvent one second later. onVideoRewarded stores
 * the reward on the manager at once and posts it one second later. On close, the stored reward
 * decides whether adListener gets status 1 or -2, and the static reward ad is cleared. Load and
 * play errors reset loadedAdId to "" and send status -1.
 */
package com.eldalin.renren.utils.kt.ad;

import android.app.Activity;
import android.util.Log;

import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.utils.Utils;
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;

class SigmobRewardListener implements WMRewardAdListener {

    /**
     * True shows the ad right after it loads; false only marks it as preloaded and shows a toast.
     */
    boolean showOnLoad;

    Activity activity;

    /**
     * Copied into SigmobAdManageA.loadedAdId when the ad loads.
     */
    String adId;

    SigmobAdManageA manager;

    /**
     * The click, play-start and play-end helpers all make the same call, Ad_ClickEvent(adInfo,
     * context, 0).
     */
    private static void reportVideoClick(AdInfo adInfo, Activity context) {
        Api.Ad_ClickEvent(adInfo, context, 0);
    }

    private static void reportVideoPlayEnd(AdInfo adInfo, Activity context) {
        Api.Ad_ClickEvent(adInfo, context, 0);
    }

    private static void reportVideoPlayStart(AdInfo adInfo, Activity context) {
        Api.Ad_ClickEvent(adInfo, context, 0);

    }

    /**
     * Posts the reward to the server and then sends status 0 to adListener.
     */
    private static void reportVideoRewarded(AdInfo adInfo, Activity context, WMRewardInfo rewardInfo) {
        Api.postAZ(adInfo, context, rewardInfo, 0);
        if(SigmobAdManageA.adListener != null){
            SigmobAdManageA.adListener.onRewardResult(null, 0, "奖励下发成功");
        }
    }

    @Override
    public void onVideoAdClicked(final AdInfo adInfo) {
        // Reported one second after the click, through Utils.postDelayed.
        Utils.postDelayed(() -> reportVideoClick(adInfo, activity), 1000);
    }

    @Override
    public void onVideoAdClosed(AdInfo adInfo) {
        // The reward is stored without delay in onVideoRewarded, but status 0 is sent one second
        // later. A close inside that second therefore sends 1 before 0.
        if(manager.rewardInfo != null) {
            if(SigmobAdManageA.adListener != null){
                SigmobAdManageA.adListener.onRewardResult(manager.rewardInfo, 1, "正在获取奖励");
            }
            XLogUtils.Companion.log("TaKu 奖励下发 -onRewardedVideoAdClosed:" + adInfo.toString());
        } else {
            if(SigmobAdManageA.adListener != null){
                SigmobAdManageA.adListener.onRewardResult(manager.rewardInfo, -2, "提前关闭广告，奖励未下发");
            }
            XLogUtils.Companion.log("TaKu 奖励下发 -onRewardedVideoAdClosed: null");
        }
        // After this, getRewardAd returns null until another ad is set, so a pending load-success
        // show check fails.
        SigmobAdManageA.setRewardAd(null);
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        // Recorded immediately, before the delayed show or preload step.
        SigmobAdManageA.loadedAdId = adId;
        Utils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (showOnLoad) {
                    // The ad must still exist and be ready after the 200 ms delay. Status 100 is
                    // sent before show() is called.
                    if (SigmobAdManageA.getRewardAd() != null && SigmobAdManageA.getRewardAd().isReady()) {
                        if(SigmobAdManageA.adListener != null){
                            SigmobAdManageA.adListener.onRewardResult(manager.rewardInfo, 100, "加载成功");
                        }
                        HashMap<String, String> options = new HashMap<>();
                        options.put("scene_id", "2025");
                        options.put("scene_desc", "广告奖励");
                        SigmobAdManageA.getRewardAd().show(activity, options);
                    }
                } else {
                    // Preload path: the ad is kept for later and not shown.
                    SigmobAdManageA.rewardPreloaded = true;
                    ToastUtils.Companion.show("广告预加载成功");
                    XLogUtils.Companion.log(SigmobAdManageA.logTag + "广告预加载成功");
                }
            }
        }, 200);

    }

    @Override
    public void onVideoAdPlayStart(final AdInfo adInfo) {
        Utils.postDelayed(() -> reportVideoPlayStart(adInfo, activity), 1000);
    }

    @Override
    public void onVideoAdPlayEnd(final AdInfo adInfo) {
        Utils.postDelayed(() -> reportVideoPlayEnd(adInfo, activity), 1000);
    }

    @Override
    public void onVideoAdPlayError(WindMillError windMillError, String placementId) {
        // Clears the loaded id so that this ad no longer counts as loaded.
        SigmobAdManageA.loadedAdId = "";
        Api.Jladerror(windMillError.toString());
        if(SigmobAdManageA.adListener != null){
            SigmobAdManageA.adListener.onRewardResult(null, -1, "播放出错，请重新请求");
        }
    }

    @Override
    public void onVideoRewarded(final AdInfo adInfo, WMRewardInfo rewardInfo) {
        // Stored before the delayed report, so onVideoAdClosed sees the reward even within that
        // one-second window.
        manager.rewardInfo = rewardInfo;
        Utils.postDelayed(() -> reportVideoRewarded(adInfo, activity, rewardInfo), 1000);
    }

    @Override
    public void onVideoAdLoadError(WindMillError windMillError, String placementId) {
        SigmobAdManageA.loadedAdId = "";//请求失败
        // Logs the failure messages of the static reward ad.
        Log.d("====", "------getLoadFailMessages激励广告------"+SigmobAdManageA.getRewardAd().getLoadFailMessages());

        // The failure toast appears only for a preload; a show-on-load request learns of the
        // failure through status -1 alone.
        if (!showOnLoad){
            Utils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.Companion.show("广告预加载失败");
                }
            }, 200);
        }

        if(SigmobAdManageA.adListener != null){
            SigmobAdManageA.adListener.onRewardResult(null, -1, "加载失败，请重新请求");
        }

        // The error text is reported with a fixed suffix attached.
        Api.Jladerror(windMillError.toString()+"激励0");
    }
}
