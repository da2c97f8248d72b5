/*
 * Loads and immediately shows a rewarded video ad through the openadsdk ad SDK, and binds display
 * callbacks for a separately loaded express (feed) ad. Loading walks the slotIds array in order:
 * tryLoadSlot picks the current usable slot, loadRewardVideo requests it, and the load callback
 * either resets the counters and shows the ad, or sends retryable error codes to retryOrNextSlot.
 * That method retries the same slot once after a delay, then moves on to the next slot. The fields
 * slotIndex, retryCount and loading are this shared walk state; rewardVideoAd and expressAd hold
 * the ads that were loaded.
 */
package com.eldalin.renren.utils.kt.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.eldalin.renren.login.TaKuSplashActivity;

public class CsjModule {
    /**
     * Host activity used to show the reward ad, anchor the dislike dialog and start the next
     * screen; showing and delayed retries are skipped once it is finishing.
     */
    public Activity activity;
    /**
     * Receives the rendered express ad view; it is emptied on render failure, dislike selection
     * and dislike cancel.
     */
    private FrameLayout adContainer;
    private TTAdNative adNative;
    /**
     * Cleared to an empty string at each reward request, then set from the shown ad's eCPM in
     * onRewardArrived.
     */
    private String ecpm;
    private TTNativeExpressAd expressAd;
    private Handler handler;
    /**
     * Set to true just before a request is sent and back to false on every load result or final
     * failure.
     */
    private boolean loading;
    private String logTag;
    /**
     * Retries already used on the current slot; retryOrNextSlot keeps it at 0 or 1.
     */
    private int retryCount;
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Position in slotIds of the slot being tried; reset to 0 after a successful load.
     */
    private int slotIndex;
    private String[] slotIds;

    // Error codes after which the same slot is retried.
    private boolean isRetryError(int i) {
        // The loop bound of 6 matches this array's length; for example, 20005 returns true and
        // 40000 returns false.
        int[] iArr = {20001, 20002, 20005, 20008, 20010, 30001};
        for (int i2 = 0; i2 < 6; i2++) {
            if (iArr[i2] == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the cached ad at most once: the field is cleared whether the show succeeds or throws,
     * so a later call cannot show the same ad again. Does nothing when no ad is cached or the
     * activity is gone or finishing.
     */
    private void showRewardVideo() {
        TTRewardVideoAd tTRewardVideoAd = this.rewardVideoAd;
        if (tTRewardVideoAd != null) {
            Activity activity = this.activity;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            try {
                tTRewardVideoAd.showRewardVideoAd(this.activity);
                this.rewardVideoAd = null;
            } catch (Exception e) {
                Log.e(this.logTag, "展示缓存广告失败", e);
                this.rewardVideoAd = null;
            }
        }
    }

    // Package access for the express ad load listener.
    static String getLogTag(CsjModule module) {
        return module.logTag;
    }

    static FrameLayout getAdContainer(CsjModule module) {
        return module.adContainer;
    }

    static TTNativeExpressAd getExpressAd(CsjModule module) {
        return module.expressAd;
    }

    static void setExpressAd(CsjModule module, TTNativeExpressAd ad) {
        module.expressAd = ad;
    }

    /**
     * Lets the listener in this package reach the private binder.
     */
    static void bindExpressAd(CsjModule module, TTNativeExpressAd ad) {
        module.bindExpressAdListeners(ad);
    }

    /**
     * Render success replaces whatever the container holds with the rendered view, falling back to
     * expressAd's own view when the callback passes null; render failure empties the container.
     * The dislike callback is attached to every express ad.
     */
    private void bindExpressAdListeners(TTNativeExpressAd tTNativeExpressAd) {
        tTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
            public void onAdClicked(View view, int i) {
                Log.d(CsjModule.this.logTag, "信息流广告被点击");
            }

            @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
            public void onAdShow(View view, int i) {
                Log.d(CsjModule.this.logTag, "信息流广告展示");
            }

            @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
            public void onRenderFail(View view, String str, int i) {
                Log.d(CsjModule.this.logTag, "信息流广告渲染失败: " + str + ", " + i);
                if (CsjModule.this.adContainer != null) {
                    CsjModule.this.adContainer.removeAllViews();
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
            public void onRenderSuccess(View view, float f, float f2) {
                Log.d(CsjModule.this.logTag, "信息流广告渲染成功");
                if (CsjModule.this.adContainer != null) {
                    // Cleared first, so the container never holds more than one ad view.
                    CsjModule.this.adContainer.removeAllViews();
                    if (view != null) {
                        CsjModule.this.adContainer.addView(view);
                    } else if (CsjModule.this.expressAd != null) {
                        CsjModule.this.adContainer.addView(CsjModule.this.expressAd.getExpressAdView());
                    }
                }
            }
        });
        bindDislikeCallback(tTNativeExpressAd);
        // Download listener only for download-type ads
        if (tTNativeExpressAd.getInteractionType() != 4) {
            return;
        }
        tTNativeExpressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
            public void onIdle() {
            }

            @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
            public void onDownloadActive(long j, long j2, String str, String str2) {
            }

            @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
            public void onDownloadPaused(long j, long j2, String str, String str2) {
            }

            @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
            public void onDownloadFailed(long j, long j2, String str, String str2) {
            }

            @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
            public void onDownloadFinished(long j, String str, String str2) {
            }

            @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
            public void onInstalled(String str, String str2) {
            }
        });
    }

    private void bindDislikeCallback(TTNativeExpressAd tTNativeExpressAd) {
        // The dislike dialog is tied to the host activity; both a selection and a cancel remove
        // the ad from the container.
        tTNativeExpressAd.setDislikeCallback(this.activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
            public void onShow() {
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
            public void onSelected(int i, String str, boolean z) {
                Log.d(CsjModule.this.logTag, "用户点击不喜欢");
                if (CsjModule.this.adContainer != null) {
                    CsjModule.this.adContainer.removeAllViews();
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
            public void onCancel() {
                Log.d(CsjModule.this.logTag, "用户点击取消");
                if (CsjModule.this.adContainer != null) {
                    CsjModule.this.adContainer.removeAllViews();
                }
            }
        });
    }

    /**
     * Opens TaKuSplashActivity and finishes the current activity. Any exception, such as one
     * caused by a null activity, is printed and not rethrown.
     */
    public void startActivity() {
        try {
            Log.d(this.logTag, "开始跳转");
            Intent intent = new Intent(this.activity, TaKuSplashActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Exponential backoff, capped at 8 seconds.
    private long calcRetryDelay(int i) {
        // The delay doubles per attempt: 1 gives 1000 ms, 2 gives 2000 ms, 4 gives 8000 ms, and 5
        // would give 16000 ms, which is capped to 8000. Because retryCount only reaches 1, the
        // delay in use is 1000 ms.
        return Math.min((long) Math.pow(2.0d, i - 1) * 1000L, 8000L);
    }

    /**
     * Gives each retryable code its own user-facing message; any other code gets a generic message
     * that includes the code.
     */
    private String getErrorMessage(int i) {
        if (i == 20001) {
            return "网络异常，请检查网络连接";
        }
        if (i == 20002) {
            return "请求参数错误";
        }
        if (i == 20005) {
            return "暂无广告，请稍后重试";
        }
        if (i == 20008) {
            return "广告位ID无效";
        }
        if (i == 20010) {
            return "广告加载超时";
        }
        if (i != 30001) {
            return "广告加载失败，错误码: " + i;
        }
        return "网络请求失败";
    }

    /**
     * Ends the slot walk: clears loading and logs both the code and the SDK's raw message.
     */
    private void handleFinalLoadFailure(int i, String str) {
        this.loading = false;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("adType", "0");
        arrayMap.put("msg", getErrorMessage(i));
        arrayMap.put("errorCode", String.valueOf(i));
        Log.e(this.logTag, "广告加载最终失败，错误码: " + i + ", 错误信息: " + str);
    }

    /**
     * Runs from the delayed retry, so it checks again that the activity is still alive, because it
     * may have finished during the wait.
     */
    private void loadIfActivityAlive(String str) {
        Activity activity;
        if (this.activity != null && (activity = this.activity) != null && !activity.isFinishing()) {
            tryLoadSlot(str);
        }
    }

    /**
     * The second argument is the user id. It goes into the AdSlot and is also carried through
     * retries and slot changes. The mediation extras ask for detailed per-network load errors and
     * pass per-network custom reward data.
     */
    private void loadRewardVideo(String str, final String str2) {
        Log.d(this.logTag, "激励广告位id: " + str);
        this.ecpm = "";
        this.adNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId(str).setAdLoadType(TTAdLoadType.LOAD).setUserID(str2).setRewardName("积分").setOrientation(1).setMediationAdSlot(new MediationAdSlot.Builder().setExtraObject("show_adn_load_error_detail", Boolean.TRUE).setExtraObject("pangle", "pangleRewardCustomData").setExtraObject("gdt", "gdtRewardCustomData").setExtraObject("baidu", "baiduRewardCustomData").build()).build(), new TTAdNative.RewardVideoAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onError(int i, String str3) {
                Log.d(CsjModule.this.logTag, "feed load fail, errCode: " + i + ", errMsg: " + str3);
                Log.e(CsjModule.this.logTag, "激励广告加载失败: " + i + ", " + str3);
                // Retryable codes continue the walk through retryOrNextSlot. Any other code ends
                // loading at once, without trying the remaining slots.
                CsjModule.this.loading = false;
                if (CsjModule.this.isRetryError(i)) {
                    CsjModule.this.retryOrNextSlot(str2);
                } else {
                    CsjModule.this.handleFinalLoadFailure(i, str3);
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoCached() {
                Log.d(CsjModule.this.logTag, "激励广告缓存完成");
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoCached(TTRewardVideoAd tTRewardVideoAd) {
                Log.d(CsjModule.this.logTag, "激励广告缓存完成 with ad");
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoAdLoad(TTRewardVideoAd tTRewardVideoAd) {
                Log.d(CsjModule.this.logTag, "激励广告加载成功");
                CsjModule.this.loading = false;
                // Resetting both counters means the next load starts at the first slot with a
                // fresh retry budget.
                CsjModule.this.retryCount = 0;
                CsjModule.this.slotIndex = 0;
                // The ad is stored before showRewardVideo runs, because that method reads only the
                // field.
                CsjModule.this.rewardVideoAd = tTRewardVideoAd;
                ArrayMap arrayMap = new ArrayMap();
                arrayMap.put("adType", "0");
                CsjModule.this.showRewardVideo();
                CsjModule.this.setRewardListener(tTRewardVideoAd);
            }
        });
    }

    private void tryLoadSlot(String str) {
        // All slots are exhausted, so the failure is reported as 20005 with a fixed message.
        if (this.slotIndex >= this.slotIds.length) {
            Log.e(this.logTag, "所有广告位都尝试失败");
            handleFinalLoadFailure(20005, "暂无可用广告");
        } else {
            // Recurses until it finds a usable slot. For example, with slotIds {"", "A"} and
            // slotIndex 0, the empty id is skipped, slotIndex becomes 1, and "A" is loaded.
            String str2 = this.slotIds[this.slotIndex];
            // Empty and backup placeholder slots are skipped
            if (!TextUtils.isEmpty(str2) && !"备用广告位1".equals(str2) && !"备用广告位2".equals(str2)) {
                Log.d(this.logTag, "尝试加载广告位: " + str2 + ", 重试次数: " + this.retryCount + ", 广告位索引: " + this.slotIndex);
                this.loading = true;
                loadRewardVideo(str2, str);
                return;
            }
            this.slotIndex++;
            tryLoadSlot(str);
        }
    }

    /**
     * Allows one retry per slot. The first retryable error sets retryCount to 1 and reloads the
     * same slot after calcRetryDelay(1), which is 1000 ms. A second error resets retryCount,
     * advances slotIndex and calls tryLoadSlot.
     */
    private void retryOrNextSlot(final String str) {
        if (this.retryCount < 1) {
            this.retryCount++;
            final long calcRetryDelay = calcRetryDelay(this.retryCount);
            Log.d(this.logTag, "准备重试加载广告，延迟: " + calcRetryDelay + "ms, 重试次数: " + this.retryCount);
            this.handler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    CsjModule.this.loadIfActivityAlive(str);
                }
            }, calcRetryDelay);
            return;
        }
        // Read before slotIndex is advanced, so the log names the slot that just failed.
        Log.d(this.logTag, "广告位 " + this.slotIds[this.slotIndex] + " 重试次数用尽，切换到下一个广告位");
        this.retryCount = 0;
        this.slotIndex = this.slotIndex + 1;
        tryLoadSlot(str);
    }

    /**
     * Mostly logs playback events; onRewardArrived also captures the shown ad's eCPM, request id
     * and slot id.
     */
    private void setRewardListener(TTRewardVideoAd tTRewardVideoAd) {
        tTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
            public void onAdShow() {
                Log.d(CsjModule.this.logTag, "广告显示");
            }

            @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
            public void onAdVideoBarClick() {
                Log.d(CsjModule.this.logTag, "广告中产生了点击行为");
            }

            @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
            public void onAdClose() {
                Log.d(CsjModule.this.logTag, "广告整体关闭");
                ArrayMap arrayMap = new ArrayMap();
                arrayMap.put("adType", "0");
                arrayMap.put("msg", "广告整体关闭");
            }

            @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
            public void onVideoComplete() {
                Log.d(CsjModule.this.logTag, "广告播放完成");
                ArrayMap arrayMap = new ArrayMap();
                arrayMap.put("adType", "0");
                arrayMap.put("msg", "广告播放完成");
            }

            @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
            public void onVideoError() {
                Log.d(CsjModule.this.logTag, "广告播放时出错");
            }

            @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
            public void onRewardVerify(boolean z, int i, String str, int i2, String str2) {
                Log.d(CsjModule.this.logTag, "验证奖励");
            }

            @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
            public void onSkippedVideo() {
                Log.d(CsjModule.this.logTag, "用户跳过了视频");
            }

            @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
            public void onRewardArrived(boolean z, int i, Bundle bundle) {
                Log.i(CsjModule.this.logTag, "reward onRewardArrived");
                // Tells whether the reward was verified on the mediation server side; the bundle's
                // verification fields are read only when this is true.
                boolean z2 = bundle.getBoolean("isGroMoreServerSideVerify");
                MediationBaseManager mediationManager = tTRewardVideoAd.getMediationManager();
                ArrayMap arrayMap = new ArrayMap();
                // Without a mediation manager or show-eCPM info, ecpm keeps the empty value set
                // when the request was made.
                if (mediationManager != null && mediationManager.getShowEcpm() != null) {
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    String ecpm = showEcpm.getEcpm();
                    String sdkName = showEcpm.getSdkName();
                    String slotId = showEcpm.getSlotId();
                    CsjModule.this.ecpm = ecpm;
                    Log.d(CsjModule.this.logTag, "展示广告的代码位ID==" + slotId + "展示广告的adn名称==" + sdkName + "展示广告的价格==" + ecpm + ",reguest_Id=" + tTRewardVideoAd.getMediaExtraInfo().get("reguest_Id"));
                    arrayMap.put("transid", showEcpm.getRequestId());
                    arrayMap.put("tradeKey", slotId);
                    arrayMap.put("ecpm", ecpm);
                }
                if (z2) {
                    if (Integer.valueOf(bundle.getInt("reason")) != null) {
                        Log.d("Demo", "onRewardArrived，开发者服务器回传的reason，开发者不传时为空");
                    }
                    // Read as a boxed value, so a missing key gives null and skips the error log.
                    Integer num2 = (Integer) bundle.get("errorCode");
                    if (num2 != null) {
                        String str = (String) bundle.get("errorMsg");
                        Log.d("Demo", "onRewardArrived, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：errorCode:" + num2 + ", errMsg: " + str);
                    }
                    String str2 = (String) bundle.get("gromoreExtra");
                    Log.d("Demo", "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:" + str2);
                    String str3 = (String) bundle.get("transId");
                    Log.d("Demo", "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + str3);
                    System.out.println();
                }
            }
        });
    }
}
