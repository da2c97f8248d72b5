/*
 * Handles the outcome of one information-flow ad load for a chat list slot. Either result first
 * cancels the pending timeout. A success marks the position loaded, then shows and registers the
 * rendered view. A failure, or a container with no child view, removes the slot.
 */
package com.eldalin.renren.main.fragment

import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.eldalin.renren.main.fragment.LtGroupKtFragment.ChatMessage.InfoFlowAdState
import com.eldalin.renren.utils.kt.ad.SigmobAdManage

class ChatAdapterInformationAdListener(
    private val handler: Handler,
    private val timeoutRunnable: Runnable,
    private val message: LtGroupKtFragment.ChatMessage,
    private val position: Int,
    private val adapter: LtGroupKtFragment.ChatAdapter,
    private val container: FrameLayout,
    private val adId: String,
) : SigmobAdManage.OnInformationAdLoadListener {

    override fun onAdLoaded() {
        handler.removeCallbacks(timeoutRunnable)

        // Any state other than LOADING means the slot was already settled elsewhere, so this late
        // result is only logged and changes nothing.
        if (message.adState != InfoFlowAdState.LOADING) {
            Log.w("AdFlow", "信息流加载完成但状态已改变，位置: $position")
            return
        }

        adapter.adManager.markPositionLoaded(position)
        message.adState = InfoFlowAdState.LOADED

        // The view check is posted to the container so it runs on a later message-loop turn; the
        // first child is taken as the ad view, and an empty container counts as a failed load.
        container.post {
            if (container.childCount > 0) {
                val adView = container.getChildAt(0)
                adapter.adManager.registerAdView(adId, adView)

                message.isAdExposed = true
                container.visibility = View.VISIBLE
                adapter.listUpdater.notifyChanged()

                adapter.notifyItemChanged(position)
                Log.d("AdFlow", "信息流加载成功并保存，位置: $position, 广告ID: $adId")
            } else {
                // 容器中没有广告视图时移除广告位
                adapter.removeAdSlot(container, position, message)
            }
        }
    }

    override fun onAdFailed() {
        // Cancels the timeout before removing the slot, the same order the success path uses.
        handler.removeCallbacks(timeoutRunnable)
        adapter.removeAdSlot(container, position, message)
    }
}
