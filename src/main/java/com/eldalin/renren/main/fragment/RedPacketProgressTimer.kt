/*
 * Drives the red-packet countdown dialog, ticking every 100 ms to update the circular progress,
 * the seconds label and the fragment's countdown field. When time runs out it resets those values,
 * re-enables the progress area and calls onFinished.
 */
package com.eldalin.renren.main.fragment

import android.os.CountDownTimer

class RedPacketProgressTimer(
    private val totalSeconds: Long,
    private val fragment: LtGroupKtFragment,
    private val onFinished: () -> Unit,
    millisIntervals: Long
) : CountDownTimer(millisIntervals, 100) {
    override fun onTick(millisUntilFinished: Long) {
        val remainingSeconds = millisUntilFinished / 1000
        // Example: with totalSeconds 30 and 14500 ms left, progress is about 51.7 and the label
        // reads "15s", because the whole seconds left are shown plus one.
        val progress = 100 - (millisUntilFinished.toFloat() / (totalSeconds * 1000) * 100)

        fragment.binding?.hbDialog?.circleProgress?.progress = progress
        fragment.binding?.hbDialog?.countdownText?.text = "${remainingSeconds + 1}s"
        fragment.redPacketCountdown = remainingSeconds + 1
        fragment.updateRedPacketProgress(remainingSeconds, totalSeconds) // 实时更新
    }

    override fun onFinish() {
        fragment.redPacketCountdown = 30
        fragment.binding?.hbDialog?.circleProgress?.progress = 100f
        fragment.binding?.hbDialog?.countdownText?.text = ""
        fragment.binding?.hbDialog?.clRedPacketProgress?.isEnabled = true
        onFinished()
    }
}
