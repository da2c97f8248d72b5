/*
 * Follows the same flow as SigmobNativeLoadTask but does not call initAdSdk, and it writes a log
 * line at each step. It releases the manager's previous native ad and renders a cached ad without
 * a listener when the cache has one. Otherwise it loads one ad for the configured native
 * placement. On load it attaches the first item, if that item is a template ad with a view and a
 * container exists, and then calls render(). The container becomes visible on render success and
 * is set to GONE on load errors, render errors, an empty list, a non-template ad, a missing view
 * or an exception.
 */
package com.eldalin.renren.utils.kt.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SigmobNativeLoadTaskLogged implements Runnable {

    /**
     * Used to construct the WMNativeAd loader.
     */
    Context context;

    /**
     * Receives the loader and the data list; its destroyAds runs first in run().
     */
    SigmobAdManageA manager;

    /**
     * Only its visibility reports the outcome, since this task has no listener.
     */
    ViewGroup container;

    @Override
    public void run() {
        // Releases the earlier data items and loader before new ones are stored.
        manager.destroyAds();
        
        // 优先使用缓存广告
        WMNativeAdData cachedAd = InformationAdCacheManager.getInstance().pollCachedAd();
        if (cachedAd != null) {
            Log.d(SigmobAdManageA.logTag, "使用缓存广告展示");
            // With a null listener, the cached render only affects container visibility.
            SigmobAdManageA.renderCachedAd(manager, context, container, cachedAd, null);
            return;
        }
        
        // Template size extras for the request: width 300 and height 0.
        Map<String, Object> map = new HashMap<>();
        map.put("ad_key_width", 300);
        map.put("ad_key_height", 0);

        // Request for the configured native placement, with the manager's placementId as the
        // second argument and 1 as the count.
        WMNativeAdRequest request = new WMNativeAdRequest(ConfigManager.getInstance().getConfig().getSigmob_native_id(), SigmobAdManageA.getPlacementId(manager), 1, map);
        // Stored on the manager before loadAd; the callbacks read it back from there.
        SigmobAdManageA.setNativeAd(manager, new WMNativeAd(context, request));
        
        SigmobAdManageA.getNativeAd(manager).loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onFeedAdLoad(String placementId) {
                Log.d("信息流广告", "加载成功，开始处理广告数据");
                List<WMNativeAdData> list = SigmobAdManageA.getNativeAd(manager).getNativeADDataList();
                try {
                    if (list != null && list.size() > 0) {
                        // Kept on the manager so that destroyAds can release these items.
                        SigmobAdManageA.setNativeAdDataList(manager, list);
                        // Only the first item is used, even if more were returned.
                        WMNativeAdData cachedAdData = list.get(0);
                        Log.d("信息流广告", "是否是模板广告: " + cachedAdData.isExpressAd());
                        
                        if (cachedAdData.isExpressAd()) {
                            View adView = cachedAdData.getExpressAdView();
                            if (container != null && adView != null) {
                                // Attached before addView and render(), so the render result
                                // reaches these callbacks.
                                cachedAdData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                                    @Override
                                    public void onADExposed(final AdInfo advertInfo) {
                                        Log.d("信息流广告", "广告曝光");
                                        if (advertInfo != null) {
                                            Log.d("====", "------getLoadFailMessages 信息流  1 onADExposed------" + advertInfo.toString());
                                            Api.AdOther(advertInfo, "4");
                                        }
                                    }
                                    @Override
                                    public void onADRenderSuccess(AdInfo advertInfo, View view, float v, float v1) {
                                        Log.d("信息流广告", "广告渲染成功，显示容器");
                                        // Visibility is the only success signal; nothing else is
                                        // notified.
                                        if (container != null) {
                                            container.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    @Override
                                    public void onADClicked(AdInfo advertInfo) {
                                        Log.d("信息流广告", "广告被点击");
                                    }
                                    @Override
                                    public void onADError(AdInfo advertInfo, WindMillError error) {
                                        // Logs the error, or "unknown" when it is null, then
                                        // reports a non-null error with the code "4" and hides the
                                        // container.
                                        Log.e("信息流广告", "广告渲染错误: " + (error != null ? error.toString() : "unknown"));
                                        if(error != null) {
                                            Api.rewardaderror("信息流渲染错误:" + error.getMessage() ,"4");
                                        }
                                        if (container != null) {
                                            container.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                container.addView(adView);
                                Log.d("信息流广告", "广告视图已添加到容器，开始渲染");
                                cachedAdData.render();
                            } else {
                                Log.e("信息流广告", "广告容器或广告视图为空");
                                if (container != null) {
                                    container.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            Log.d("信息流广告", "非模板广告，暂不支持");
                            if (container != null) {
                                container.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Log.e("信息流广告", "广告数据为空");
                        if (container != null) {
                            container.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    Log.e("信息流广告", "处理广告数据异常", e);
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onError(WindMillError error, String placementId) {
                // Logs the loader's failure messages, reports a non-null error with the code "4"
                // and hides the container.
                Log.d("====", "------getLoadFailMessages 信息流------"+SigmobAdManageA.getNativeAd(manager).getLoadFailMessages());
                if(error != null) {
                    Api.rewardaderror("信息流:" + error.getMessage() ,"4");
                }
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
            }
        });
    }
}
