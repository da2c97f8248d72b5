/*
 * Updates the countdown ring and label every 100 ms and reports each tick to the fragment. On
 * finish it resets the fragment's countdown to 30, fills the ring, clears the label, re-enables
 * clRedPacketProgress and then runs action.
 */
package com.eldalin.renren.main.fragment

import android.os.CountDownTimer

class RedPacketProgressTimer internal constructor(private val totalSeconds: Long, private val fragment: LtGroupKtFragmentA, private val action: Function0<Unit>, millisInFuture: Long) : CountDownTimer(millisInFuture, 100L) {
    override fun onTick(millisUntilFinished: Long) {
        val secondsLeft: Long = millisUntilFinished / 1000
        // This is the elapsed share of totalSeconds as a percentage: with 30 s in total and 12,000
        // ms left, progress is 100 - 40 = 60.
        val progress = 100.0f - (millisUntilFinished.toFloat() / (totalSeconds * 1000).toFloat()) * 100.0f
        this.fragment.binding?.hbDialog?.circleProgress?.setProgress(progress)
        // Shows secondsLeft + 1, so 12,000 ms left reads 13s and 500 ms left reads 1s.
        this.fragment.binding?.hbDialog?.countdownText?.setText("" + (secondsLeft + 1) + "s")
        this.fragment.countdown = secondsLeft + 1
        this.fragment.updateRedPacketProgress(secondsLeft, totalSeconds)
    }

    override fun onFinish() {
        this.fragment.countdown = 30L
        this.fragment.binding?.hbDialog?.circleProgress?.setProgress(100.0f)
        this.fragment.binding?.hbDialog?.countdownText?.setText("")
        this.fragment.binding?.hbDialog?.clRedPacketProgress?.setEnabled(true)
        action.invoke()
    }
}
