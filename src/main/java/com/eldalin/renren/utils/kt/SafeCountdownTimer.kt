/*
 * CountDownTimer with zero duration and interval, so once started it goes straight to onFinish,
 * which hides the ad slot of an AdHBAPop that is still active.
 */
package com.eldalin.renren.utils.kt

import android.os.CountDownTimer
import android.view.View

/**
 * 安全倒计时器：结束时隐藏广告内容
 */
internal class SafeCountdownTimer(private val pop: AdHBAPop) :
    CountDownTimer(0, 0) {
    override fun onTick(millisUntilFinished: Long) {
    }

    private fun hideAdContent(pop: AdHBAPop) {
        if (AdHBAPop.isActive(pop)) {
            if (AdHBAPop.getBindingOf(pop)?.spContent != null) {
                try {
                    AdHBAPop.getBindingOf(pop)?.spContent?.visibility = View.GONE
                } catch (e: Exception) {
                    android.util.Log.e("AdHBAPop", "Error closing ad content: ${e.message}")
                }
            }
        }
    }

    override fun onFinish() {
        if (AdHBAPop.isActive(pop)) {
            if (AdHBAPop.getBindingOf(pop)?.spContent != null) {
                // The hide runs later on the view's message queue, so hideAdContent checks
                // isActive again in case the popup was dismissed in between.
                pop.post {
                    hideAdContent(pop)
                }
            }
        }
    }
}
