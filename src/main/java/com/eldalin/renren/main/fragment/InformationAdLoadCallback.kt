/*
 * Takes the result of one native ad load for one chat list slot and sends that slot either to a
 * shown ad or to the adapter's fallback. Both callbacks first cancel the pending timeout runnable.
 * A success counts only while the message is still LOADING. It marks the position loaded, sets
 * LOADED, then posts attachAdView. That step binds the container's first child under adId, marks
 * the ad shown, makes the container visible and refreshes the list and that item.
 */
package com.eldalin.renren.main.fragment

import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.eldalin.renren.main.fragment.LtGroupKtFragmentA.ChatAdapter
import com.eldalin.renren.main.fragment.LtGroupKtFragmentA.ChatMessage
import com.eldalin.renren.utils.kt.ad.jlgl.SigmobNativeAd

/**
 * 信息流广告加载回调监听器
 */
class InformationAdLoadCallback internal constructor(
    private val handler: Handler,
    private val timeoutRunnable: Runnable,
    private val message: ChatMessage,
    private val position: Int,
    private val adapter: ChatAdapter,
    private val container: FrameLayout,
    private val adId: String
) : SigmobNativeAd.OnInformationAdLoadListener {
    companion object Companion {
        // 将容器中已加载的广告视图交给管理器保存，没有子视图时走失败回退
        private fun attachAdView(container: FrameLayout, adapter: ChatAdapter, adId: String, message: ChatMessage, position: Int) {
            if (container.childCount > 0) {
                val adView = container.getChildAt(0)

                // 绑定广告视图到管理器
                adapter.infoFlowManager.bindView(adId, adView)

                // 更新状态和日志
                message.adShown = true
                container.visibility = View.VISIBLE
                adapter.listNotifier.notifyChanged()
                adapter.refreshAdItem(position)
                Log.d("AdFlow", "信息流加载成功并保存，位置: $position, 广告ID: $adId")
            } else {
                adapter.fallbackAdSlot(container, position, message)
            }
        }
    }
    override fun onAdLoaded() {
        // Removed first so the timeout runnable cannot also run for a load that has already
        // answered.
        handler.removeCallbacks(timeoutRunnable)

        // 检查状态一致性
        if (message.adState != ChatMessage.InfoFlowAdState.LOADING) {
            Log.w("AdFlow", "信息流加载完成但状态已改变，位置: $position")
            return
        }

        adapter.infoFlowManager.markLoaded(position)
        message.adState = ChatMessage.InfoFlowAdState.LOADED

        // Posting defers the child check to the container's UI-thread queue, after any work
        // already queued there.
        container.post {
            attachAdView(container, adapter, adId, message, position)
        }
    }

    override fun onLoadFailed() {
        handler.removeCallbacks(timeoutRunnable)
        // A failure goes straight to the fallback; unlike success, it does not check adState
        // first.
        adapter.fallbackAdSlot(container, position, message)
    }
}
