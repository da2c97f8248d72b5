/*
 * Loads one native ad into a container and reports the result to an OnInformationAdLoadListener.
 * An ad polled from InformationAdCacheManager is used first and rendered through the manager; only
 * when the cache returns null does the task build a request and load from the SDK. On a live load,
 * the first data item is shown if it is a template ad, the cache's failure count is reset, and
 * onAdLoaded waits for the render callback. An empty list, a non-template ad, a missing view, an
 * exception, a load error or a render error each end in onAdLoadFailed when a listener is set.
 * Unlike SigmobNativeLoadTask, this task calls neither initAdSdk nor destroyAds first.
 */
package com.eldalin.renren.utils.kt.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SigmobInfoNativeLoadTask implements Runnable {

    /**
     * May be null; every callback checks it before use.
     */
    SigmobAdManageA.OnInformationAdLoadListener listener;
    /**
     * Used to construct the WMNativeAd loader.
     */
    Context context;

    /**
     * Receives the loader and the data list, so its destroyAds can release them later.
     */
    SigmobAdManageA manager;

    ViewGroup container;

    @Override
    public void run() {
        
        // 优先使用缓存广告
        WMNativeAdData cachedAd = InformationAdCacheManager.getInstance().pollCachedAd();
        // Returns early so no network request is made; the listener is passed along so the result
        // of the cached render still reaches the caller.
        if (cachedAd != null) {
            Log.d(SigmobAdManageA.logTag, "使用缓存广告展示");
            SigmobAdManageA.renderCachedAd(manager, context, container, cachedAd, listener);
            return;
        }
        
        // Template size extras for the request: width 300 and height 0.
        Map<String, Object> map = new HashMap<>();
        map.put("ad_key_width", 300);
        map.put("ad_key_height", 0);

        // Request for the configured native placement, with the manager's placementId as the
        // second argument and 1 as the count.
        WMNativeAdRequest request = new WMNativeAdRequest(ConfigManager.getInstance().getConfig().getSigmob_native_id(), SigmobAdManageA.getPlacementId(manager), 1, map);
        // The loader is stored on the manager before loadAd. The callbacks read it back through
        // getNativeAd(manager), so they see whichever loader the manager holds when they run.
        SigmobAdManageA.setNativeAd(manager, new WMNativeAd(context, request));
        SigmobAdManageA.getNativeAd(manager).loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onFeedAdLoad(String placementId) {
                XLogUtils.Companion.log("信息流实时加载成功");
                List<WMNativeAdData> list = SigmobAdManageA.getNativeAd(manager).getNativeADDataList();
                try {
                    if (list != null && list.size() > 0) {
                        // Stored so that destroyAds can later release these items.
                        SigmobAdManageA.setNativeAdDataList(manager, list);

                        // Only the first item is displayed, even when the list holds more.
                        WMNativeAdData cachedAdData = list.get(0);
                        // A successful live load resets the cache manager's failure count before
                        // the item is checked.
                        InformationAdCacheManager.getInstance().resetFailures();

                        if (cachedAdData.isExpressAd()) {
                            View adView = cachedAdData.getExpressAdView();
                            if (container != null && adView != null) {
                                // Unlike the cached path, the container is made visible here as
                                // soon as the view is attached, before the render finishes.
                                container.removeAllViews();
                                container.addView(adView);
                                container.setVisibility(View.VISIBLE);
                                
                                cachedAdData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                                    @Override
                                    public void onADExposed(final AdInfo advertInfo) {
                                        if (advertInfo != null) {
                                            Log.d("====", "------getLoadFailMessages 信息流  onADExposed------" + advertInfo.toString());
                                            XLogUtils.Companion.log("信息流广告渲染成功");
                                            Api.AdOther(advertInfo, "4");
                                        }
                                    }
                                    @Override
                                    public void onADRenderSuccess(AdInfo advertInfo, View view, float v, float v1) {
                                        if (container != null) {
                                            container.setVisibility(View.VISIBLE);
                                        }
                                        if (listener != null) {
                                            listener.onAdLoaded();
                                        }
                                    }
                                    @Override
                                    public void onADClicked(AdInfo advertInfo) {
                                    }
                                    @Override
                                    public void onADError(AdInfo advertInfo, WindMillError error) {
                                        if(error != null) {
                                            // Reports the render error with the code "4" and then
                                            // notifies the listener.
                                            Api.rewardaderror("信息流渲染错误:" + error.getMessage() ,"4");
                                        }

                                        if (listener != null) {
                                            listener.onAdLoadFailed();
                                        }
                                    }
                                });
                                // Called after the listener is attached, so the render outcome is
                                // delivered to it.
                                cachedAdData.render();
                            } else {
                                // A null view with a non-null container lands here; a null
                                // container makes this call throw, which the catch below turns
                                // into onAdLoadFailed.
                                container.setVisibility(View.GONE);

                                if (listener != null) {
                                    listener.onAdLoadFailed();
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onAdLoadFailed();
                            }
                        }
                    } else {

                        if (listener != null) {
                            listener.onAdLoadFailed();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onAdLoadFailed();
                    }
                }
            }
            @Override
            public void onError(WindMillError error, String placementId) {
                // Logs the loader's collected failure messages, then reports the error with the
                // code "4" before notifying the listener.
                Log.d("====", "------getLoadFailMessages 信息流------"+SigmobAdManageA.getNativeAd(manager).getLoadFailMessages());
                if(error != null) {
                    XLogUtils.Companion.log("信息流加载失败: " + error.toString());
                    Api.rewardaderror("信息流:" + error.getMessage() ,"4");
                }

                if (listener != null) {
                    listener.onAdLoadFailed();
                }
            }
        });
    }
}
