/*
 * Loads a WindMill (Sigmob) native express ad into a caller-supplied ViewGroup and reports how it
 * went. The public load methods check config, and some first take a 5-second click lock. All of
 * them then pass canLoadAd, which consults the persisted last-load time, and stamp a new load time
 * before a 100 ms delayed step. That step first takes an ad from the shared
 * InformationAdCacheManager queue, and only if none is there asks the SDK for one fresh ad. Render
 * callbacks show or hide the container, notify the optional listener, report exposures and errors
 * through Api, and update the daily show and error counters. release() is the final call: it
 * destroys the SDK objects and drops the data manager and context that loading relies on.
 */
package com.eldalin.renren.utils.kt.ad.jlgl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.eldalin.renren.main.fragment.SigmobQuestionsFragment;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.utils.Utils;
import com.eldalin.renren.utils.kt.ad.AdOrder;
import com.eldalin.renren.utils.kt.ad.InformationAdCacheManager;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.UserManager;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sigmob信息流广告类
 * 
 * 核心特性：
 * 1. 防重复点击保护
 * 2. 配置校验
 * 3. 优先使用缓存广告，延迟加载
 * 4. 错误计数
 * 5. 资源释放
 * 6. 加载间隔时间控制
 */
public class SigmobNativeAd {
    
    private static final String TAG = "SigmobNativeAd";
    
    // 上下文引用
    private Context context;
    
    /**
     * Holds the loader of the latest fresh request; each requestNativeAd replaces it, and
     * destroy() frees only the one held here.
     */
    private WMNativeAd nativeAd; // Sigmob信息流广告
    
    /**
     * Ad list from the latest successful fresh load, kept so destroy() can free each entry; ads
     * taken from the cache queue are never stored here.
     */
    private List<WMNativeAdData> adDataList; // 广告数据列表
    
    // 防重复点击保护
    private boolean canRequest = true;
    
    // 错误计数
    private int errorCount = 0;
    /**
     * Set together with errorCount on every recorded error; nothing else reads it besides
     * incrementErrorCount.
     */
    private long lastErrorTime = 0;
    
    // 每日展示控制
    private int todayShowCount = 0;
    /**
     * Date formatted as yyyy-MM-dd in the default locale and time zone; refreshDateIfNewDay
     * compares the current date string against it to detect a day change.
     */
    private String todayDate = "";
    
    /**
     * 广告加载回调接口
     */
    public interface OnInformationAdLoadListener {
        /**
         * 广告加载成功
         */
        void onAdLoaded();
        
        /**
         * 广告加载失败
         */
        void onLoadFailed();
    }
    
    /**
     * 构造函数
     * 
     * @param context 上下文
     */
    public SigmobNativeAd(Context context) {
        this.context = context;
        // 初始化数据管理器
        dataManager = new AdDataManager(context);
        // The manager must be initialised before initTodayData, because that method reads the
        // persisted show count from it.
        dataManager.init();
        // 初始化今日数据
        initTodayData();
    }
    
    /**
     * 数据管理器，用于处理广告数据的持久化
     */
    private AdDataManager dataManager;
    
    /**
     * 安全加载广告 - 防重复点击+配置校验
     * 
     * @param adContainer 广告容器
     */
    public void loadWithClickGuard(Context context, ViewGroup adContainer) {
        // 防重复点击保护
        if (!canRequest || adContainer == null) {
            // Returns silently here, leaving the container's visibility untouched, so a locked
            // second tap has no visible effect.
            XLogUtils.INSTANCE.d("SigmobNativeAd - 防重复点击保护或容器为空");
            return;
        }
        
        // 锁定请求状态
        canRequest = false;
        // 5秒后自动解锁
        Utils.postDelayed(this::releaseLoadLock, 5000);
        
        // 配置校验
        if (!checkConfig(context, adContainer)) {
            // The lock taken above stays held even when the config check fails; only the 5-second
            // timer clears it.
            return;
        };
        // Passes no listener, so callers of this entry point see the outcome only through the
        // container's visibility.
        scheduleFetch(context, adContainer, false, null);
    }
    
    /**
     * 配置校验
     */
    private boolean checkConfig(Context context, ViewGroup adContainer) {
        // Returns true only when there is a context, a loaded config, a non-zero native-ad switch
        // and a non-empty placement ID.
        if(context == null){
            XLogUtils.INSTANCE.e("SigmobNativeAd - Activity为空");
            return false;
        }
        // 检查配置
        if (ConfigManager.getInstance().getConfig() == null) {
            XLogUtils.INSTANCE.e("SigmobNativeAd - 配置管理器为空");
            return false;
        }
        
        // 检查是否开启了信息流广告
        if (ConfigManager.getInstance().getConfig().getSigmob_native() == 0) {
            XLogUtils.INSTANCE.d("SigmobNativeAd - 信息流广告开关关闭");
            return false;
        }
        
        // 检查广告ID
        if (TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getSigmob_native_id())) {
            XLogUtils.INSTANCE.e("SigmobNativeAd - 信息流广告ID为空");
            // Only the missing-ID case hides the container; a null context, a missing config or a
            // disabled switch leave its visibility as it was.
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            return false;
        }
        
        return true;
    }
    
    /**
     * 释放加载锁
     */
    private void releaseLoadLock() {
        // Runs from the delayed task posted by loadWithClickGuard, 5000 ms after the lock was
        // taken.
        canRequest = true;
    }
    
    /**
     * 安全加载广告 - 防重复点击+配置校验
     * 
     * @param adContainer 广告容器
     */
    public void loadOnClick(Context context, ViewGroup adContainer) {
        // 防重复点击保护
        if (!canRequest) {
            // 正在加载，请稍等
            Log.d(TAG, "正在加载，请稍等");
            // Unlike loadWithClickGuard, a null container is not rejected here; later steps guard
            // every container access with a null check.
            XLogUtils.INSTANCE.d("SigmobNativeAd - 防重复点击保护");
            return;
        }
        
        canRequest = false;
        // 5秒后自动解锁
        Utils.postDelayed(this::releaseLoadLockDelayed, 5000);

        // 配置校验
        if (!checkConfig(context, adContainer)) {
            return;
        };
        // Same path as loadWithClickGuard except that true is passed as the third argument.
        scheduleFetch(context,adContainer,true,null);
    }

    /**
     * 加载广告 - 仅配置校验，无防重复点击保护
     *
     * @param adContainer 广告容器
     */
    public void loadImmediately(Context context, ViewGroup adContainer) {

        // 配置校验
        if (!checkConfig(context, adContainer)) {
            // This method neither reads nor sets canRequest, so it can run while a click lock from
            // the other entry points is still held.
            return;
        };
        scheduleFetch(context,adContainer,false,null);
    }


    /**
     * 释放加载锁
     */
    private void releaseLoadLockDelayed() {
        // Has the same effect as releaseLoadLock; it is the task posted by loadOnClick.
        canRequest = true;
    }
    
    /**
     * 带回调的加载方法
     * 
     * @param adContainer 广告容器
     * @param callback 加载回调
     */
    public void loadWithCallback(Context context, ViewGroup adContainer, OnInformationAdLoadListener callback) {
        // 配置校验
        if (!checkConfig(context, adContainer)) {
            // Only this entry point reports a config failure to a caller, through onLoadFailed.
            if (callback != null) {
                callback.onLoadFailed();
            }
            return;
        }
        
        // 使用统一的时间间隔控制
        scheduleCachedFetch(context, adContainer, callback);
    }
    
    /**
     * 控制广告加载间隔
     * @param adContainer 广告容器
     * @param callback 加载回调
     */
    private void scheduleCachedFetch(Context context, ViewGroup adContainer, OnInformationAdLoadListener callback) {
        // 检查是否可以加载广告（根据实时配置控制）
        if (!canLoadAd()) {
            // Unlike scheduleFetch, a refusal here leaves the container visible and only notifies
            // the callback.
            XLogUtils.INSTANCE.d("SigmobNativeAd - 信息流广告：条件不满足，跳过加载");
            if (callback != null) {
                callback.onLoadFailed();
            }
            return;
        }
        
        // 更新最后加载时间
        updateLastLoadTime();
        
        // The 100 ms delay means the cache or SDK step always runs later on the posting thread,
        // never inside the caller's call.
        Utils.postDelayed(() -> {
            // 优先使用缓存广告
            loadCachedOrFetchDelayed(context, adContainer, callback);
        }, 100);
    }
    
    /**
     * 安排广告加载任务
     * @param adContainer 广告容器
     * @param forceRequest 是否强制请求
     * @param listener 广告加载监听器
     */
    private void scheduleFetch(Context context, ViewGroup adContainer, boolean forceRequest, OnInformationAdLoadListener listener) {
        // 检查是否可以加载广告（根据实时配置控制）
        if (!canLoadAd()) {
            // A refusal (interval not yet elapsed) hides the container and notifies the listener
            // when one is given.
            XLogUtils.INSTANCE.d("SigmobNativeAd - 信息流广告：条件不满足，跳过加载");
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onLoadFailed();
            }
            return;
        }
        
        // 更新最后加载时间
        updateLastLoadTime();
        
        // The load time is stamped before this post, so the interval counts from scheduling. A
        // second request inside the interval is refused even if this one later fails.
        Utils.postDelayed(() -> {
            // 优先使用缓存广告
            loadCachedOrFetch(context, adContainer, listener);
        }, 100); // 强制100毫秒延迟
    }
    
    /**
     * 加载缓存广告或请求新广告
     * @param adContainer 广告容器
     * @param listener 广告加载监听器
     */
    private void loadCachedOrFetch(Context context, ViewGroup adContainer, OnInformationAdLoadListener listener) {
        // 1. 优先从全局缓存队列获取广告
        WMNativeAdData cachedAd = InformationAdCacheManager.getInstance().pollCachedAd();
        // The ad is taken from the shared queue, so each cached ad is used by one display at most.
        if (cachedAd != null) {
            Log.d(TAG, "使用缓存广告展示");
            showCachedAd(context, adContainer, cachedAd, listener);
            return;
        }
        // 2. 缓存广告不可用，请求新广告
        requestNativeAd(context, adContainer, listener);
    }

    /**
     * 加载缓存广告或请求新广告（延迟加载版本）
     * @param adContainer 广告容器
     * @param listener 广告加载监听器
     */
    private void loadCachedOrFetchDelayed(Context context, ViewGroup adContainer, OnInformationAdLoadListener listener) {
        // 1. 优先从全局缓存队列获取广告
        WMNativeAdData cachedAd = InformationAdCacheManager.getInstance().pollCachedAd();
        // Same steps as loadCachedOrFetch; it serves the callback-based path through
        // scheduleCachedFetch.
        if (cachedAd != null) {
            Log.d(TAG, "使用缓存广告展示");
            showCachedAd(context, adContainer, cachedAd, listener);
            return;
        }
        // 2. 缓存广告不可用，请求新广告
        requestNativeAd(context, adContainer, listener);
    }
    
    /**
     * 展示缓存广告
     * @param adContainer 广告容器
     * @param cachedAd 缓存广告数据
     * @param listener 广告加载监听器
     */
    private void showCachedAd(Context context, ViewGroup adContainer, WMNativeAdData cachedAd, OnInformationAdLoadListener listener) {
        // Any exception in the SDK calls below hides the container and reports onLoadFailed, the
        // same as an explicit failure.
        try {
            // 仅处理模板广告
            if (cachedAd.isExpressAd()) {
                // 获取广告视图
                View expressView = cachedAd.getExpressAdView();
                // On this cached path the container is made visible only in onADRenderSuccess, not
                // when the view is added.
                if (adContainer != null && expressView != null) {
                    // 清空容器
                    adContainer.removeAllViews();
                    // 添加广告视图
                    adContainer.addView(expressView);
                    // 注册交互监听器
                    cachedAd.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                        @Override
                        public void onADClicked( AdInfo adInfo) {
                            Log.d(TAG, "缓存广告被点击");
                        }

                        @Override
                        public void onADError( AdInfo adInfo, WindMillError error) {
                            Log.e(TAG, "缓存广告渲染错误: " + (error != null ? error.toString() : "unknown"));
                            // 记录错误信息
                            if (error != null) {
                                // The error count grows only when the SDK supplies an error
                                // object, but the container is hidden and the listener told of
                                // failure either way.
                                recordError(SigmobNativeAd.this);
                            }
                            if (adContainer != null) {
                                adContainer.setVisibility(View.GONE);
                            }
                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }

                        @Override
                        public void onADExposed( AdInfo adInfo) {
                            // 广告曝光时的回调
                            if (adInfo != null) {
                                // 记录每日展示次数
                                Log.d("====", "------getLoadFailMessages 信息流  3 onADExposed------"+adInfo.toString());
                                // Reports the exposure with the same "4" code the fresh-load error
                                // reports use.
                                com.eldalin.renren.net.curl.Api.AdOther(adInfo,"4");
                                // Adds to both the persisted and the in-memory daily show count.
                                recordExposure(SigmobNativeAd.this);
                                XLogUtils.INSTANCE.d("SigmobNativeAd - 缓存信息流广告曝光，当前观看次数: " + getDailyShowCount() +
                                        ", 今日已展示: " + todayShowCount +
                                        ", 间隔时间: " + SigmobQuestionsFragment.Companion.getAdInterval() +
                                        ", 总条数: "+ AdOrder.adCount +
                                        ", 今日最大展示: "+AdOrder.adCount);
                            }
                        }

                        @Override
                        public void onADRenderSuccess( AdInfo adInfo, View view, float viewWidth, float viewHeight) {
                            // Render success is the only point at which the listener hears
                            // onAdLoaded for a cached ad.
                            Log.d(TAG, "缓存广告渲染成功");
                            if (adContainer != null) {
                                Log.d(TAG, "信息流控件展示");
                                adContainer.setVisibility(View.VISIBLE);
                            }
                            // 通知加载成功
                            if (listener != null) {
                                listener.onAdLoaded();
                            }
                        }
                    });
                    
                    // 开始渲染
                    cachedAd.render();
                } else {
                    // Reached when the container is null or the SDK returned no express view; both
                    // count as a failed load.
                    Log.e(TAG, "缓存广告视图为空");
                    if (adContainer != null) {
                        adContainer.setVisibility(View.GONE);
                    }
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }
            } else {
                // Only express (template) ads are shown; any other kind of cached ad is reported
                // as a failure.
                Log.d(TAG, "缓存广告非模板广告，暂不支持");
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        } catch (Exception e) {
            // Covers exceptions thrown while adding the view, registering the listener or calling
            // render.
            Log.e(TAG, "展示缓存广告异常", e);
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
    
    /**
     * 请求原生广告
     * @param adContainer 广告容器
     * @param listener 广告加载监听器
     */
    private void requestNativeAd(Context context, ViewGroup adContainer, OnInformationAdLoadListener listener) {
        // Width 300 with height 0 leaves the height for the SDK to choose, as the comment below
        // says.
        Map<String,Object> options = new HashMap<>();
        options.put("ad_key_width", 300);
        options.put("ad_key_height", 0); // 让SDK自适应高度
        // Uses the configured placement ID and the current user's ID as a string; checkConfig has
        // already ensured the ID is non-empty on every path into here.
        WMNativeAdRequest request = new WMNativeAdRequest(
                ConfigManager.getInstance().getConfig().getSigmob_native_id(),
                String.valueOf(UserManager.getInstance().getUser().getUser_id()),
                1,
                options
        );
        
        // The final local lets the load callback read the loader made for this request, while the
        // field is overwritten so destroy() can free it later.
        final WMNativeAd loader = new WMNativeAd(context, request);
        nativeAd = loader;
        loader.loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onFeedAdLoad(String ttAdsBeanfrom) {
                XLogUtils.INSTANCE.d("信息流实时加载成功");
                // This reads the loader created for this request, even if a later request has
                // already replaced the field.
                List<WMNativeAdData> adDataList = loader.getNativeADDataList();
                try {
                    if (adDataList != null && adDataList.size() > 0) {
                        // Overwrites the field so that destroy() frees this list; only the first
                        // entry is shown below.
                        SigmobNativeAd.this.adDataList = adDataList;
                        // 获取第一个广告位
                        WMNativeAdData nativeAd = adDataList.get(0);
                        
                        // 重置错误计数
                        resetErrors(SigmobNativeAd.this);
                        // 重置缓存错误计数，允许再次请求缓存广告
                        InformationAdCacheManager.getInstance().resetFailures();
                        
                        // 仅处理模板广告
                        if (nativeAd.isExpressAd()) {
                            // A successful fresh load has already reset the error count and the
                            // cache manager's failures, before it is known whether this ad can
                            // render.
                            View expressView = nativeAd.getExpressAdView();
                            if (adContainer != null && expressView != null) {
                                adContainer.removeAllViews();
                                adContainer.addView(expressView);
                                // Unlike the cached path, the container is shown as soon as the
                                // view is added, before render completes; a later render error
                                // hides it again.
                                adContainer.setVisibility(View.VISIBLE);
                                // 设置交互监听器
                                nativeAd.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                                            @Override
                                            public void onADClicked( AdInfo adInfo) {
                                                Log.d("SigmobNativeAd", "信息流广告被点击: " + adInfo);
                                            }

                                            @Override
                                            public void onADError( AdInfo adInfo, WindMillError windMillError) {
                                                Log.e("SigmobNativeAd", "信息流广告渲染错误: " + (windMillError != null ? windMillError.toString() : "unknown"));
                                                if(windMillError != null){
                                                    // Error reports carry the SDK message with a ":"
                                                    // prefix and the same "4" code as the exposure
                                                    // report.
                                                    Api.rewardaderror(":"+windMillError.getMessage(),"4");
                                                    recordError(SigmobNativeAd.this);
                                                }
                                                if (adContainer != null) {
                                                    adContainer.setVisibility(View.GONE);
                                                }
                                                if (listener != null) {
                                                    listener.onLoadFailed();
                                                }
                                            }

                                            @Override
                                            public void onADExposed( AdInfo adInfo) {
                                                // 广告曝光时的回调
                                                if (adInfo != null) {
                                                    // 记录每日展示次数
                                                    Log.d("====", "------getLoadFailMessages 信息流  onADExposed------"+adInfo.toString());
                                                    com.eldalin.renren.net.curl.Api.AdOther(adInfo,"4");
                                                    // Counts the exposure in the persisted and in-memory
                                                    // daily totals, the same as the cached path.
                                                    recordExposure(SigmobNativeAd.this);
                                                    XLogUtils.INSTANCE.d("SigmobNativeAd - 信息流广告曝光，当前观看次数: " + getDailyShowCount() +
                                                            ", 今日已展示: " + todayShowCount +
                                                            ", 间隔时间: " + SigmobQuestionsFragment.Companion.getAdInterval() +
                                                            ", 总条数: "+ AdOrder.adCount +
                                                            ", 今日最大展示: "+AdOrder.adCount);
                                                }
                                            }

                                            @Override
                                            public void onADRenderSuccess( AdInfo adInfo, View view, float viewWidth, float viewHeight) {
                                                Log.d("SigmobNativeAd", "信息流广告渲染成功");
                                        
                                                // 渲染成功后显示控件
                                                if (adContainer != null) {
                                                    // The container is already visible from the add
                                                    // step; this repeats it in case it was hidden in the
                                                    // meantime.
                                                    adContainer.setVisibility(View.VISIBLE);
                                                }
                                        
                                                // 通知加载成功
                                                if (listener != null) {
                                                    listener.onAdLoaded();
                                                }
                                            }
                                        });
                                
                                // 开始渲染广告
                                nativeAd.render();

                            } else {
                                // 视图为空，隐藏容器
                                if (adContainer != null) {
                                    // The container or express view is missing, so the load counts
                                    // as a failure even though the SDK returned data.
                                    adContainer.setVisibility(View.GONE);
                                }
                                // 通知加载失败
                                if (listener != null) {
                                    listener.onLoadFailed();
                                }
                            }
                        } else {
                            // 非模板广告，暂不支持
                            if (adContainer != null) {
                                // The SDK returned a non-template ad, which this class cannot
                                // show.
                                adContainer.setVisibility(View.GONE);
                            }
                            // 通知加载失败
                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }
                    } else {
                        // 广告数据为空
                        if (listener != null) {
                            // An empty or null list notifies the listener but leaves the
                            // container's visibility unchanged.
                            listener.onLoadFailed();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions while handling the loaded data are printed and treated as a
                    // failed load.
                    e.printStackTrace();
                    if (adContainer != null) {
                        adContainer.setVisibility(View.GONE);
                    }
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onError(WindMillError windMillError, String s) {
                // Reads the field rather than loader, so it logs the failure messages of whichever
                // loader is current when the error arrives.
                Log.d("====", "------getLoadFailMessages 信息流------"+(nativeAd != null ? nativeAd.getLoadFailMessages() : "null"));
                // Only a non-null error is reported and counted; the container is hidden and the
                // listener notified in every case.
                if (windMillError != null) {
                    XLogUtils.INSTANCE.d("信息流加载失败: " + windMillError.toString());
                    // 上报错误
                    Api.rewardaderror(":"+windMillError.getMessage(),"4");
                    // 记录错误信息
                    recordError(SigmobNativeAd.this);
                }
                // 错误时隐藏广告容器
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
                // 确保调用listener
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
    
    /**
     * 初始化今日数据
     */
    private void initTodayData() {
        // Sets todayDate to the current date and takes today's count from persistence, so counting
        // carries on across new instances.
        try {
            // 初始化今日日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Failures here are only logged, leaving todayDate empty; the first
            // refreshDateIfNewDay call then treats the day as new and resets the count.
            todayDate = sdf.format(new Date());
            
            // 获取今日已展示次数
            todayShowCount = dataManager.getShowCount();
            
            XLogUtils.INSTANCE.d("SigmobNativeAd - 今日已展示次数: " + todayShowCount);
        } catch (Exception e) {
            XLogUtils.INSTANCE.e("SigmobNativeAd - 初始化今日数据失败: " + e.getMessage());
        }
    }
    
    /**
     * 检查是否为新的一天
     * @return 是否为新的一天
     */
    private boolean refreshDateIfNewDay() {
        // On a day change, such as the first check after midnight, the new date string differs
        // from todayDate. The in-memory show count and error count are then reset; the persisted
        // count in dataManager is not touched here.
        try {
            // 检查是否为新的一天，如果是则重置展示计数和错误计数
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String currentDate = sdf.format(new Date());
            if (!currentDate.equals(todayDate)) {
                // 新的一天，重置展示计数和错误计数
                todayDate = currentDate;
                todayShowCount = 0;
                resetErrorCount();
                XLogUtils.INSTANCE.d("SigmobNativeAd - 新的一天，重置展示计数和错误计数");
                return true;
            }
        } catch (Exception e) {
            XLogUtils.INSTANCE.e("SigmobNativeAd - 检查是否为新的一天失败: " + e.getMessage());
        }
        return false;
    }
    
    /**
     * 检查是否可以加载广告
     * @return 是否可以加载广告
     */
    private boolean canLoadAd() {
        // Runs the day-change check first, so the counters are current before the interval
        // decision.
        try {
            // 检查新的一天
            refreshDateIfNewDay();
            
            // A 25000 ms interval is used only when no config is loaded; otherwise the interval
            // comes from SigmobQuestionsFragment.
            long config_time = 25000;
            if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getConfig() != null) {
                // dataManager.canLoad decides with this interval and the load time stamped by
                // updateLastLoadTime.
                config_time = SigmobQuestionsFragment.Companion.getAdInterval();
            }
            
            // 通过数据管理器检查是否可以加载
            return dataManager.canLoad(config_time);
        } catch (Exception e) {
            XLogUtils.INSTANCE.e("SigmobNativeAd - 检查是否可以加载广告失败: " + e.getMessage());
        }
        // Any exception in the check allows the load rather than blocking it.
        return true; // 异常时默认允许加载
    }
    
    /**
     * 增加展示次数
     */
    private void incrementShowCount() {
        // 更新展示次数
        dataManager.saveShowCount();
        // Saves the persisted count first, then keeps the in-memory copy in step with it.
        todayShowCount++;
    }
    
    /**
     * 重置错误计数
     */
    private void resetErrorCount() {
        // Called after a successful fresh load and on a day change.
        errorCount = 0;
        XLogUtils.INSTANCE.d("SigmobNativeAd - 错误计数已重置");
    }
    
    /**
     * 更新最后加载时间
     */
    private void updateLastLoadTime() {
        try {
            // The timestamp is persisted so the load interval also holds across new instances.
            long currentTime = System.currentTimeMillis();
            dataManager.saveLastLoadTime(currentTime);
            XLogUtils.INSTANCE.d("SigmobNativeAd - 更新信息流广告最后加载时间: " + currentTime);
        } catch (Exception e) {
            XLogUtils.INSTANCE.e("SigmobNativeAd - 更新最后加载时间失败: " + e.getMessage());
        }
    }
    
    /**
     * 记录广告加载错误
     */
    private void incrementErrorCount() {
        // The log prints the count out of 3, but nothing in this class blocks loading on
        // errorCount.
        errorCount++;
        lastErrorTime = System.currentTimeMillis();
        XLogUtils.INSTANCE.d("SigmobNativeAd - 错误计数增加: " + errorCount + "/3");
        
        // 如果距离上次错误时间超过5分钟，重置错误计数
        if (System.currentTimeMillis() - lastErrorTime > 5 * 60 * 1000) {
            resetErrorCount();
        }
    }

    /**
     * 上次加载时间是否不在今天（无记录时视为是）
     * @return true表示上次加载不在今天
     */
    public boolean isLastLoadOnPreviousDay() {
        // With no data manager (after release) or no stored timestamp, the last load counts as not
        // today.
        if (dataManager == null) {
            return true;
        }

        long lastTimestamp = dataManager.getLastLoadTime();
        // A timestamp of zero or less means no load has been recorded yet.
        if (lastTimestamp <= 0) {
            return true;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String lastDate = sdf.format(new Date(lastTimestamp));
        // This local shadows the field. Both dates use the default time zone, so a load at 23:59
        // followed by a check at 00:01 gives different strings and returns true.
        String todayDate = sdf.format(new Date());

        return !todayDate.equals(lastDate);
    }
    
    /**
     * 释放资源
     */
    public void release() {
        // 销毁广告资源
        destroy();

        // 释放数据管理器资源
        if (dataManager != null) {
            // Once this is null, getDailyShowCount and the load checks can no longer use the data
            // manager, so release is meant to come last.
            dataManager = null;
        }
        
        // 释放上下文引用
        context = null;
    }
    
    /**
     * 记录错误
     */
    private static void recordError(SigmobNativeAd instance) {
        // Static helpers that the anonymous listeners call with SigmobNativeAd.this, each
        // delegating to the matching instance method.
        instance.incrementErrorCount();
    }
    
    /**
     * 重置错误
     */
    private static void resetErrors(SigmobNativeAd instance) {
        instance.resetErrorCount();
    }

    /**
     * 记录曝光
     */
    private static void recordExposure(SigmobNativeAd instance) {
        instance.incrementShowCount();
    }
    
    /**
     * 获取今日已展示次数
     * @return 今日已展示次数
     */
    public int getDailyShowCount() {
        // Reads the persisted count, which can differ from todayShowCount, because a day change
        // resets only the in-memory field.
        return dataManager.getShowCount();
    }
    
    /**
     * 销毁广告资源
     */
    public void destroy() {
        // 销毁广告数据列表
        if (adDataList != null) {
            // Frees every ad from the latest fresh load; cached ads shown through showCachedAd are
            // not in this list.
            for (WMNativeAdData adData : adDataList) {
                if (adData != null) {
                    adData.destroy();
                }
            }
            // Clearing the list makes a repeated destroy() skip this step.
            adDataList = null;
        }

        // 销毁广告
        if (nativeAd != null) {
            nativeAd.destroy();
            // Nulling the loader also makes onError log "null" if that loader still reports a
            // failure later.
            nativeAd = null;
        }

    }
}
