/*
 * Loads images into ImageViews with Glide, choosing the decode size from a memory check. loadImage
 * asks isLowMemory, which combines the system low-memory flag with the app's remaining heap, and
 * then calls loadThumbnail (150x150) or loadLargeImage (400x400). Every request, icons included,
 * reads MainAiGouActivity.isPopupShown, and while it is true both disk and memory caching are
 * turned off for that request.
 */
package com.eldalin.renren.utils

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.eldalin.renren.main.MainAiGouActivity

object OptimizedImageLoader {


    /**
     * 获取当前内存使用情况的简化工具
     */
    private fun getUsedMemoryMb(): Long {
        // Returns remaining heap headroom rather than usage: maxMemory minus (totalMemory -
        // freeMemory), in MB. For example, a 256 MB max with 200 MB in use gives 56.
        val runtime = Runtime.getRuntime()
        val usedMemInMB: Long = (runtime.totalMemory() - runtime.freeMemory())
        val maxHeapSizeInMB: Long = runtime.maxMemory()
        return (maxHeapSizeInMB - usedMemInMB) / (1024 * 1024)
    }

    /**
     * 根据内存情况决定加载策略
     */
    private fun isLowMemory(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        // Either condition is enough, so the 56 MB example above counts as low memory even when
        // the system flag is false.
        return memInfo.lowMemory || getUsedMemoryMb() < 100 // 可用内存小于100MB视为低内存
    }

    /**
     * 加载缩略图版本
     */
    private fun loadThumbnail(context: Context, url: String, imageView: ImageView) {
        // An empty URL starts no request, so the view keeps its current image.
        if (TextUtils.isEmpty(url)) return

        Glide.with(context)
            .load(url)
            .override(150, 150) // 缩小尺寸
            .diskCacheStrategy(if(MainAiGouActivity.isPopupShown) DiskCacheStrategy.NONE else DiskCacheStrategy.ALL) // 磁盘缓存
            .skipMemoryCache(MainAiGouActivity.isPopupShown) // 跳过内存缓存
            .into(imageView)
    }

    private fun loadLargeImage(context: Context, url: String, imageView: ImageView) {
        if (TextUtils.isEmpty(url)) return

        Glide.with(context)
            .load(url)
            .override(400, 400) // 较大尺寸
            .diskCacheStrategy(if(MainAiGouActivity.isPopupShown) DiskCacheStrategy.NONE else DiskCacheStrategy.ALL)
            .skipMemoryCache(MainAiGouActivity.isPopupShown)
            .into(imageView)
    }

    /** 使用动态策略加载图片 */
    fun loadImage(context: Context, url: String, imageView: ImageView) {
        // This is checked on every call, so the same URL can be decoded at different sizes as
        // memory changes.
        if (isLowMemory(context)) {
            loadThumbnail(context, url, imageView)
        } else {
            loadLargeImage(context, url, imageView)
        }
    }

    /**
     * 统一的图标加载方法
     * @param context 上下文
     * @param resId 资源ID
     * @param imageView 目标ImageView
     * @param sizePx 图标大小(px)
     */
    fun loadIcon(context: Context, resId: Int, imageView: ImageView, sizePx: Int) {
        // Only exceptions thrown while building or starting the request are caught and logged;
        // failures Glide reports later during the asynchronous load are not caught here.
        try {
            Glide.with(context)
                .load(resId)
                .override(sizePx, sizePx)
                .format(DecodeFormat.PREFER_RGB_565) // 图标使用565格式，节省内存
                .diskCacheStrategy(if(MainAiGouActivity.isPopupShown) DiskCacheStrategy.NONE else DiskCacheStrategy.ALL)
                .skipMemoryCache(MainAiGouActivity.isPopupShown)
                .dontAnimate()
                .into(imageView)
        } catch (e: Exception) {
            // 捕获可能的异常，防止因图片加载问题导致崩溃
            Log.e("GlideLoader", "加载图标失败: ${e.message}")
        }
    }

}
