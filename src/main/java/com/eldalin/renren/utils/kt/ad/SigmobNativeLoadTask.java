/*
 * Fills a container with one native ad, signalling the result only through the container's
 * visibility rather than through a listener. It first makes sure the SDK is started and releases
 * the manager's previous native ad. It then renders a cached ad from InformationAdCacheManager if
 * one is available, passing no listener. Otherwise it requests one ad for the configured native
 * placement; on load it attaches the first item, if that item is a template ad, and calls
 * render(). The container becomes visible on render success and is set to GONE on every failure
 * path where a container exists.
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

class SigmobNativeLoadTask implements Runnable {

    Context context;

    SigmobAdManageA manager;

    ViewGroup container;

    @Override
    public void run() {
        // Starts the SDK if needed; after the first run this only logs and returns.
        SigmobAdManageA.initAdSdk(context);
        // Releases the previous data items and loader before they are replaced below.
        manager.destroyAds();
        
        // 优先使用缓存广告
        WMNativeAdData cachedAd = InformationAdCacheManager.getInstance().pollCachedAd();
        if (cachedAd != null) {
            // With a null listener, the cached render only changes container visibility.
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
        // Stored before loadAd; the callbacks read the loader back from the manager when they run.
        SigmobAdManageA.setNativeAd(manager, new WMNativeAd(context, request));
        SigmobAdManageA.getNativeAd(manager).loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onFeedAdLoad(String placementId) {
                List<WMNativeAdData> list = SigmobAdManageA.getNativeAd(manager).getNativeADDataList();
                try {
                    if (list != null && list.size() > 0) {
                        // Kept on the manager so that the next destroyAds call releases these
                        // items.
                        SigmobAdManageA.setNativeAdDataList(manager, list);
                        WMNativeAdData cachedAdData = list.get(0);
                        if (cachedAdData.isExpressAd()) {
                            View adView = cachedAdData.getExpressAdView();
                            if (container != null && adView != null) {
                                // The listener is attached before the view is added and render()
                                // is called, so every render callback is received.
                                cachedAdData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                                    @Override
                                    public void onADExposed(final AdInfo advertInfo) {
                                        if (advertInfo != null) {
                                            Log.d("====", "------getLoadFailMessages 信息流  2 onADExposed------" + advertInfo.toString());
                                            Api.AdOther(advertInfo, "4");
                                        }
                                    }
                                    @Override
                                    public void onADRenderSuccess(AdInfo advertInfo, View view, float v, float v1) {
                                        // Visibility is the only success signal this task gives.
                                        if (container != null) {
                                            container.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    @Override
                                    public void onADClicked(AdInfo advertInfo) {
                                        Log.d("====", "------getLoadFailMessages 信息流  onADClicked------" + advertInfo.toString());
                                    }
                                    @Override
                                    public void onADError(AdInfo advertInfo, WindMillError error) {
                                        // Logs the loader's failure messages, reports the error
                                        // with the code "4" and hides the container.
                                        Log.d("====", "------getLoadFailMessages 信息流  onADError------" + SigmobAdManageA.getNativeAd(manager).getLoadFailMessages());
                                        if(error != null) {
                                            Api.rewardaderror("信息流渲染错误:" + error.getMessage() ,"4");
                                        }
                                        if (container != null) {
                                            container.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                container.addView(adView);
                                cachedAdData.render();
                            } else {
                                if (container != null) {
                                    container.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (container != null) {
                                container.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (container != null) {
                            container.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onError(WindMillError error, String placementId) {
                // A load failure is reported with the code "4" and hides the container.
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
