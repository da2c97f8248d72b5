/*
 * Holds the shared state and helpers that the WindMill SDK load tasks and listeners in this
 * package use. initAdSdk starts the SDK once per process: it installs a waterfall filter and fixed
 * user and consent settings, then calls startWithAppId. Static package-level accessors take the
 * instance as an argument, so the task and listener classes can read and replace private fields
 * such as the placement id, the interstitial and native ad objects and the native data list, as
 * well as the static reward ad. renderNativeAdView puts a template native ad into a container and
 * reports the result through OnInformationAdLoadListener, hiding the container on every failure
 * path. destroyAds releases the native data and loader an instance holds.
 */
package com.eldalin.renren.utils.kt.ad;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.windmill.sdk.WMAdConfig;
import com.windmill.sdk.WMCustomController;
import com.windmill.sdk.WMWaterfallFilter;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillConsentStatus;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.WindMillUserAgeStatus;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.List;

public class SigmobAdManageA {

    /**
     * The native load tasks pass this as the second argument of WMNativeAdRequest and read it
     * through getPlacementId.
     */
    private String placementId;
    /**
     * Shared SDK object from WindMillAd.sharedAds(); it is null until initAdSdk has run once.
     */
    public static WindMillAd windMillAd;

    public static String logTag = "Sigmob广告管理";

    /**
     * The interstitial listeners show this only when it is non-null and isReady() returns true.
     */
    private WMInterstitialAd interstitialAd;
    private WMNativeAd nativeAd;
    /**
     * Raw list, so destroyAds checks each element with instanceof before destroying it; elements
     * of any other type are skipped.
     */
    private List nativeAdDataList;
    /**
     * Set by SigmobRewardListener.onVideoRewarded. On close, a non-null value sends status 1 to
     * adListener and null sends -2.
     */
    WMRewardInfo rewardInfo;
    /**
     * Set to true when a SigmobDelayTask for this manager runs.
     */
    public boolean delayElapsed = false;
    /**
     * Set to true by an interstitial listener just before show() and back to false when the
     * interstitial closes.
     */
    public static boolean interstitialShowing = false;
    /**
     * Static, so every reward listener sees the same ad. SigmobRewardListener sets it to null when
     * the video closes.
     */
    private static WMRewardAd rewardAd;
    /**
     * Set before any SDK call, so an exception later in initAdSdk still leaves it true and later
     * calls return at once.
     */
    public static boolean sdkInitialized = false;
    /**
     * Copied from the reward listener's adId on load success, and reset to "" on a load error or a
     * play error.
     */
    public static String loadedAdId;
    /**
     * Set to true only when a reward ad loads while its listener's showOnLoad is false.
     */
    public static boolean rewardPreloaded = false;
    /**
     * Receives onRewardResult status codes from SigmobRewardListener: 100 loaded and about to
     * show, 1 reward earned at close, 0 reward posted, -1 load or play error, -2 closed before any
     * reward.
     */
    public static OnAdListener adListener;

    /**
     * These static accessors take the manager explicitly, which lets the task and listener classes
     * in this package reach its private fields.
     */
    static String getPlacementId(SigmobAdManageA manager) {
        return manager.placementId;
    }

    static WMInterstitialAd getInterstitialAd(SigmobAdManageA manager) {
        return manager.interstitialAd;
    }

    static WMNativeAd getNativeAd(SigmobAdManageA manager) {
        return manager.nativeAd;
    }

    static void setNativeAd(SigmobAdManageA manager, WMNativeAd nativeAd) {
        manager.nativeAd = nativeAd;
    }

    static void setNativeAdDataList(SigmobAdManageA manager, List nativeAdDataList) {
        manager.nativeAdDataList = nativeAdDataList;
    }

    /**
     * Interstitial listeners call this right after show(); it forwards to the private hook below.
     */
    static void notifyShowInterstitial(SigmobAdManageA manager, Activity activity) {
        manager.onShowInterstitial(activity);
    }

    /**
     * Entry point the load tasks use for an ad polled from the cache; the listener may be null, in
     * which case only container visibility changes.
     */
    static void renderCachedAd(SigmobAdManageA manager, Context context, ViewGroup container, WMNativeAdData cachedAdData, OnInformationAdLoadListener listener) {
        manager.renderNativeAdView(context, container, cachedAdData, listener);
    }

    static WMRewardAd getRewardAd() {
        return rewardAd;
    }

    static void setRewardAd(WMRewardAd ad) {
        rewardAd = ad;
    }

    /**
     * Safe to call repeatedly: after the first call it only logs and returns. The filter and user
     * settings are applied before startWithAppId.
     */
    public static void initAdSdk(Context context) {
        if (sdkInitialized) {
            XLogUtils.Companion.log("广告SDK已经初始化");
            return;
        }
        XLogUtils.Companion.log("广告SDK初始化");
        sdkInitialized = true;
        windMillAd = WindMillAd.sharedAds();
        // Adds a waterfall filter on the configured rewarded placement with the condition eCpm >=
        // maxecpm. The value is turned into a string by concatenating "", so a config value of 50
        // becomes "50".
        windMillAd.addFilter(new WMWaterfallFilter(ConfigManager.getInstance().getConfig().getSigmob_rewarded_id()).greaterThanEqual("eCpm", ConfigManager.getInstance().getConfig().getMaxecpm() + ""));
        // Fixed values rather than user input: age 18, adult, personalized ads on, not
        // age-restricted and GDPR consent accepted, all set before startWithAppId.
        windMillAd.setUserAge(18);
        windMillAd.setAdult(true);
        windMillAd.setPersonalizedAdvertisingOn(true);
        windMillAd.setIsAgeRestrictedUser(WindMillUserAgeStatus.WindAgeRestrictedStatusNO);
        windMillAd.setUserGDPRConsentStatus(WindMillConsentStatus.ACCEPT);
        windMillAd.setDebugEnable(false);
        // The app id is also concatenated with "". Every override in the custom controller returns
        // the superclass result, so the SDK's default answers for location, app list, device
        // identifiers and permissions stay in effect.
        windMillAd.startWithAppId(context, ConfigManager.getInstance().getConfig().getSigmob_appid() + "", new WMAdConfig.Builder().customController(new WMCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return super.isCanUseLocation();
            }

            @Override
            public boolean isCanUseAppList() {
                return super.isCanUseAppList();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public boolean isCanUsePhoneState() {
                return super.isCanUsePhoneState();
            }

            @Override
            public String getDevImei() {
                return super.getDevImei();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public Location getLocation() {
                return super.getLocation();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }
        }).build());

    }

    /**
     * Supports only template (express) ads. It takes the express view, puts it in the container as
     * the only child, attaches callbacks and then calls render(). The container becomes visible
     * only in onADRenderSuccess. Every other outcome, including any exception thrown on the way,
     * hides the container when there is one and calls onAdLoadFailed when a listener is set.
     */
    private void renderNativeAdView(Context context, ViewGroup container, WMNativeAdData cachedAdData, OnInformationAdLoadListener listener) {
        try {
            if (cachedAdData.isExpressAd()) {
                View adView = cachedAdData.getExpressAdView();
                // Covers a null container and a null view alike; the container is hidden only when
                // it exists.
                if (container == null || adView == null) {
                    Log.e(logTag, "缓存广告视图为空");
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                    if (listener != null) {
                        listener.onAdLoadFailed();
                        return;
                    }
                    return;
                }
                // Clears earlier children so the container holds only this ad view.
                container.removeAllViews();
                container.addView(adView);
                // The listener is attached before render() so that the render callbacks reach it.
                cachedAdData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                    @Override
                    public void onADExposed(final AdInfo advertInfo) {
                        if (advertInfo != null) {
                            Log.d("====", "------getLoadFailMessages 信息流  3 onADExposed------" + advertInfo.toString());
                            // Exposure is reported with the code "4", the code every native path
                            // here uses; the interstitial listeners use "3".
                            Api.AdOther(advertInfo, "4");
                        }
                    }
                    @Override
                    public void onADRenderSuccess(AdInfo advertInfo, View view, float v, float v1) {
                        Log.d(logTag, "缓存广告渲染成功");
                        if (container != null) {
                            Log.d(logTag, "信息流控件展示");
                            container.setVisibility(View.VISIBLE);
                        }
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }
                    @Override
                    public void onADClicked(AdInfo advertInfo) {
                        Log.d(logTag, "缓存广告被点击");
                    }
                    @Override
                    public void onADError(AdInfo advertInfo, WindMillError error) {
                        // Reports the SDK message with the code "4", then hides the container and
                        // notifies the caller.
                        Log.e(logTag, "缓存广告渲染错误: " + (error != null ? error.toString() : "unknown"));
                        if(error != null) {
                            Api.rewardaderror("信息流渲染错误:" + error.getMessage() ,"4");
                        }
                        if (container != null) {
                            container.setVisibility(View.GONE);
                        }
                        if (listener != null) {
                            listener.onAdLoadFailed();
                        }
                    }
                });
                cachedAdData.render();
            } else {
                Log.d(logTag, "缓存广告非模板广告，暂不支持");
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAdLoadFailed();
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "展示缓存广告异常", e);
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onAdLoadFailed();
            }
        }
    }

    /**
     * Caller callbacks for a native placement. The render and load paths in this package call
     * onAdLoaded only from onADRenderSuccess.
     */
    public interface OnInformationAdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed();
    }

    // Hook called after an interstitial is shown; currently does nothing.
    private void onShowInterstitial(Activity context) {

    }

    /**
     * Destroys each data item and then the loader, and nulls both fields, so a second call does
     * nothing. The native load tasks call it before a new load so the previous ad is released
     * first.
     */
    public void destroyAds() {
        if (nativeAdDataList != null) {
            for (Object obj : nativeAdDataList) {
                if (obj instanceof WMNativeAdData) {
                    ((WMNativeAdData) obj).destroy();
                }
            }
            nativeAdDataList = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

}
