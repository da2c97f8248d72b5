/*
 * Keeps a queue of at most two preloaded native feed ads and refills it with one request at a
 * time. Callers take ads through pollCachedAd, and each public entry point ends in preloadAds and
 * then loadAd. loadAd's success and error callbacks schedule delayed follow-ups through Handlers:
 * refillIfLow after a success, refillIfFailuresLow after an error, and handleLoadTimeout ten
 * seconds after each request starts. The loading flag, the nativeAd reference and the
 * consecutive-failure counter are shared by all these paths, and three failures in a row block
 * every load path until resetFailures clears the counter.
 */
package com.eldalin.renren.utils.kt.ad;

import android.os.Handler;
import android.util.Log;

import com.eldalin.renren.App;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.UserManager;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 信息流广告缓存管理器，控制广告加载频率
 */
public class InformationAdCacheManager {

    /**
     * Lazily created singleton; getInstance is synchronized so that concurrent first calls share
     * one instance.
     */
    private static InformationAdCacheManager instance;
    
    // 缓存队列
    private final LinkedList<WMNativeAdData> adCache = new LinkedList<>();
    
    // 当前正在加载的广告实例
    private WMNativeAd nativeAd;
    
    // 当前失败连续次数
    private final AtomicInteger consecutiveFailures = new AtomicInteger(0);
    
    // 是否启用缓存
    private boolean enabled = true;
    
    // 上次加载时间，用于控制加载频率
    private long lastLoadTime = 0;
    
    // 加载状态标志
    private volatile boolean loading = false;
    
    // 统计信息
    private int attemptCount = 0;
    /**
     * Counted only when an ad actually enters the cache; a loaded ad that is destroyed because the
     * cache was full is not counted.
     */
    private int successCount = 0;
    /**
     * Raised on SDK errors, on timeouts and on an empty placement id, while attemptCount only
     * rises after the id check passes, so failures can exceed attempts.
     */
    private int failureCount = 0;

    private InformationAdCacheManager() {
    }

    public static synchronized InformationAdCacheManager getInstance() {
        if (instance == null) {
            instance = new InformationAdCacheManager();
        }
        return instance;
    }

    /**
     * 加载广告失败处理
     */
    private void recordLoadFailure(String errorMessage) {
        // Shared by the empty-id path and the timeout path; unlike onError it schedules no retry,
        // so loading resumes only when something calls preloadAds or loadAd again.
        Log.e("SafeAdCacheManager", "广告加载失败: " + errorMessage);
        failureCount++;
        consecutiveFailures.incrementAndGet();
        
        // 重置加载状态
        loading = false;
    }

    /**
     * 缓存不足2个且未在加载时补充广告
     */
    private void refillIfLow() {
        // 判断是否应该继续加载广告
        if (!enabled || adCache.size() >= 2 || loading) {
            return;
        }
        // Runs five seconds after a successful load; loadAd repeats these checks and adds the
        // failure limit.
        loadAd();
    }
    /**
     * Retry target for onError; it checks only the enable flag and the failure count, and leaves
     * the cap, loading and empty-id checks to loadAd.
     */
    private void refillIfFailuresLow() {
        if (!enabled || consecutiveFailures.get() >= 3) {
            return;
        }
        loadAd();
    }
    /**
     * 处理加载超时情况
     */
    private void handleLoadTimeout() {
        // Reached only if nativeAd still refers to the request that scheduled the check; a load
        // that already succeeded or failed has nulled nativeAd, so nothing happens then.
        if (loading && nativeAd != null) {
            Log.w("SafeAdCacheManager", "广告加载超时");
            recordLoadFailure("加载超时");
            
            // 清理当前广告实例
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
            
            loading = false;
        }
    }

    /**
     * 加载一个信息流广告并放入缓存
     */
    private void loadAd() {
        // 检查是否允许加载广告
        if (!enabled || consecutiveFailures.get() >= 3) {
            // 连续失败达到3次，暂时不加载
            return;
        }

        if (adCache.size() >= 2) {
            Log.d("SafeAdCacheManager", "缓存已达到最大数量，停止加载");
            return;
        }

        // The loading flag keeps one request in flight at a time; both callbacks, the timeout and
        // clearCache reset it.
        if (loading) {
            Log.d("SafeAdCacheManager", "广告正在加载中，避免重复加载");
            return;
        }

        // An empty placement id counts as a consecutive failure, so three calls with no id
        // configured stop further loads.
        String pid = ConfigManager.getInstance().getConfig().getSigmob_native_id();
        if (pid == null || pid.trim().isEmpty()) {
            Log.e("SafeAdCacheManager", "广告位ID无效");
            recordLoadFailure("广告位ID无效");
            return;
        }

        Log.d("SafeAdCacheManager", "开始加载预缓存广告，广告位: " + pid);
        attemptCount++;

        loading = true;
        // Starts the five-second cooldown that preloadAds measures against.
        lastLoadTime = System.currentTimeMillis();

        String userId = UserManager.getInstance().getUser() != null ?
                        UserManager.getInstance().getUser().getUser_id() + "" : "anonymous";
        
        Map<String, Object> options = new HashMap<String, Object>();
        // 广告大小
        options.put("ad_key_width", 300);
        options.put("ad_key_height", 0);
        WMNativeAdRequest request = new WMNativeAdRequest(pid, userId, 1, options);
        // nativeAd must be set before scheduleTimeoutCheck runs, because that method captures this
        // instance to tell this request apart from later ones.
        nativeAd = new WMNativeAd(App.getApp(), request);

        // 设置超时，避免永久加载状态
        scheduleTimeoutCheck();

        nativeAd.loadAd(new WMNativeAd.NativeAdLoadListener() {

            @Override
            public void onFeedAdLoad(String placementId) {
                Log.d("SafeAdCacheManager", "预缓存广告加载成功，广告位: " + placementId);

                // A success clears the failure streak even when the ad is later discarded or the
                // list comes back empty.
                loading = false;
                consecutiveFailures.set(0); // 重置失败计数

                // nativeAd is null here when a timeout or clearCache has already dropped this
                // request before the callback arrived.
                if (nativeAd == null) {
                    Log.e("SafeAdCacheManager", "广告实例为空，无法获取广告数据");
                    return;
                }

                List<WMNativeAdData> adDataList = nativeAd.getNativeADDataList();
                if (adDataList != null && !adDataList.isEmpty()) {
                    // 缓存广告数据，使用线程安全方式
                    WMNativeAdData adData = adDataList.get(0);
                    // Locks the list itself, whereas clearCache and pollCachedAd lock the manager
                    // instance.
                    synchronized (adCache) {
                        // Only the first ad of the list is used, and an ad beyond the cap of two
                        // is destroyed instead of queued.
                        if (adCache.size() < 2) {
                            adCache.add(adData);
                            successCount++;
                            Log.d("SafeAdCacheManager", "广告加入缓存成功，当前缓存数量: " + adCache.size());
                            
                            // 输出性能统计
                            logPerformanceStats();
                        } else {
                            Log.d("SafeAdCacheManager", "缓存已满，销毁广告");
                            adData.destroy();
                        }
                    }
                } else {
                    Log.d("SafeAdCacheManager", "预缓存广告数据为空");
                }

                // 释放原始广告引用
                if (nativeAd != null) {
                    // The reference is dropped without calling destroy, unlike the error and
                    // timeout paths; the cached ad data came from this instance.
                    nativeAd = null;
                }

                // 继续检查是否需要加载更多广告
                if (adCache.size() < 2) {
                    // Example: from an empty cache, the first success leaves one ad, so a refill
                    // runs five seconds later; the second success fills both slots and the chain
                    // stops until pollCachedAd removes one.
                    scheduleLowCacheCheck();
                }
            }

            @Override
            public void onError(WindMillError windMillError, String placementId) {
                String errorMsg = windMillError != null ?
                        windMillError.toString() : "unknown";
                Log.e("SafeAdCacheManager", "信息流预缓存广告加载失败，广告位: "
                        + placementId + ", 错误: " + errorMsg);

                // 记录失败
                failureCount++;

                // 清理资源
                if (nativeAd != null) {
                    nativeAd.destroy();
                    nativeAd = null;
                }

                loading = false;

                // 累计连续失败次数
                int currentFailures = consecutiveFailures.incrementAndGet();
                Log.d("SafeAdCacheManager", "连续失败次数: " + currentFailures);

                // 根据错误类型调整重试策略
                if (windMillError != null && windMillError.getMessage() != null &&
                        windMillError.getMessage().contains("广告加载频繁")) {

                    // A rate-limit message takes this branch whatever the count; at three or more
                    // failures, the delayed refillIfFailuresLow returns without loading.
                    Log.w("SafeAdCacheManager", "检测到频率限制，延长重试时间");
                    scheduleRetryCheck(15000); // 延长重试时间到15秒

                } else if (currentFailures >= 3) {
                    // On the third failure in a row, the error is reported with type "4" and no
                    // retry is scheduled, so loading stays paused until resetFailures.
                    Log.w("SafeAdCacheManager", "连续失败次数达到上限，暂停缓存");
                    // 上报加载风险
                    reportLoadRisk(windMillError != null ? windMillError.getMessage() : errorMsg);
                } else {
                    // 普通错误，正常延迟重试
                    scheduleRetryCheck(10000);
                }
            }

        });
    }

    /**
     * 定时任务 - 缓存<2 重新加载
     */
    private void scheduleLowCacheCheck() {
        // The no-argument Handler uses the current thread's Looper, so the caller's thread must
        // have one, and the refill runs on that thread.
        new android.os.Handler().postDelayed(this::refillIfLow, 5000L);
    }

    /**
     * 定时任务 - 连续失败未达3次时重新加载
     */
    private void scheduleRetryCheck(long delay) {
        new android.os.Handler().postDelayed(this::refillIfFailuresLow, delay);
    }

    /**
     * 10秒后检查加载是否超时
     */
    private void scheduleTimeoutCheck() {
        // Captures this request's instance so the check, ten seconds later, acts only if no
        // completion or newer request has cleared or replaced nativeAd.
        final WMNativeAd pending = nativeAd;
        new android.os.Handler().postDelayed(() -> {
            if (nativeAd == pending) {
                handleLoadTimeout();
            }
        }, 10000L);
    }

    /**
     * 输出性能统计信息
     */
    private void logPerformanceStats() {
        if (attemptCount > 0) {
            // For example, 3 ads cached out of 4 attempts gives 75.0%; discarded ads and empty
            // results lower the rate.
            float successRate = (successCount * 100.0f) / attemptCount;
            Log.d("SafeAdCacheManager",
                    String.format("性能统计: 尝试%d次, 成功缓存%d次, 失败%d次, 成功率: %.1f%%",
                            attemptCount, successCount, failureCount, successRate));
        }
    }

    /**
     * 上报加载风险信息
     */
    private void reportLoadRisk(String errorMessage) {
        Log.w("SafeAdCacheManager", "检测到多次广告加载失败，可能存在风险");
        
        // 调用服务器API上报风险信息
        Api.rewardaderror(errorMessage,"4");
    }

    /**
     * This is the only public way to clear the failure streak; setEnabled(true) re-enables but
     * keeps the count, so after three failures preloadAds still refuses.
     */
    public void resetFailures() {
        consecutiveFailures.set(0);
        enabled = true;
        Log.d("SafeAdCacheManager", "重置失败计数，重新启用缓存");
        preloadAds(); // 立即开始预加载
    }

    /**
     * Disabling also destroys every cached ad and any request in flight through clearCache.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            preloadAds(); // 重新启用时立即预加载
        } else {
            clearCache(); // 禁用时清空缓存
        }
    }

    public void preloadAds() {
        if (!enabled) {
            Log.d("SafeAdCacheManager", "缓存功能已禁用");
            return;
        }
        
        if (consecutiveFailures.get() >= 3) {
            Log.d("SafeAdCacheManager", "连续失败次数过多，暂停缓存");
            return;
        }
        
        // 检查加载频率限制，避免过度请求
        long currentTime = System.currentTimeMillis();
        // 最短5秒内不重复加载
        if (currentTime - lastLoadTime < 5000) {
            // A call within five seconds of the last request start is dropped rather than
            // deferred.
            Log.d("SafeAdCacheManager", "冷却时间未到，跳过加载");
            return;
        }

        // target counts the free slots; for example, one cached ad gives 1. Only one loadAd is
        // issued per call, and further ads come from the refill that the success callback
        // schedules.
        int target = 2 - adCache.size();
        if (target <= 0) {
            Log.d("SafeAdCacheManager", "缓存已满，无需加载");
            return;
        }

        if (loading) {
            Log.d("SafeAdCacheManager", "已有广告正在加载中，跳过");
            return;
        }

        Log.d("SafeAdCacheManager", "开始预缓存广告，需要缓存数量: " + target);
        loadAd(); // 每次只加载一个广告，控制频率
    }

    /**
     * 清空缓存
     */
    public synchronized void clearCache() {
        // Destroys each cached ad and the request in flight, and resets loading so a new request
        // can start; the pending timeout check then finds nativeAd changed and does nothing.
        Log.d("SafeAdCacheManager", "开始清空广告缓存，当前数量: " + adCache.size());
        
        // 逐个销毁广告数据
        for (WMNativeAdData adData : adCache) {
            if (adData != null) {
                try {
                    adData.destroy();
                } catch (Exception e) {
                    Log.e("SafeAdCacheManager", "销毁广告数据异常", e);
                }
            }
        }
        adCache.clear();
        
        // 清理当前广告实例
        if (nativeAd != null) {
            try {
                nativeAd.destroy();
            } catch (Exception e) {
                Log.e("SafeAdCacheManager", "销毁加载中的广告异常", e);
            }
            nativeAd = null;
        }
        
        loading = false;
        Log.d("SafeAdCacheManager", "广告缓存已清空");
    }

    /**
     * 获取缓存的广告 - 线程安全
     */
    public synchronized WMNativeAdData pollCachedAd() {
        // An empty cache returns null, so callers must handle a missing ad; the preload started
        // here can still be skipped by the cooldown or the failure limit.
        if (adCache.isEmpty()) {
            Log.d("SafeAdCacheManager", "缓存队列为空");
            preloadAds(); // 队列为空时触发预加载
            return null;
        }

        // Ads are handed out in the order they were cached.
        WMNativeAdData adData = adCache.pollFirst();
        Log.d("SafeAdCacheManager", "从缓存获取广告，剩余缓存数量: " + adCache.size());
        
        // 使用后检查是否需要预加载
        if (enabled && adCache.size() < 2) {
            preloadAds();
        }
        
        return adData;
    }
}
