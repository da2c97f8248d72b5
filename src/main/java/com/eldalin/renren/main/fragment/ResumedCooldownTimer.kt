/*
 * Counts down a cooldown in one-second ticks and passes the remaining milliseconds to the adapter.
 * On finish it clears cooldownActive and tells the adapter the cooldown is over, with 0 ms left.
 */
package com.eldalin.renren.main.fragment

import android.os.CountDownTimer

class ResumedCooldownTimer internal constructor(millisInFuture: Long, private val fragment: LtGroupKtFragmentA) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        this.fragment.myAdapter.updateCooldown(true, millisUntilFinished)
    }

    override fun onFinish() {
        this.fragment.cooldownActive = false
        this.fragment.myAdapter.updateCooldown(false, 0L)
    }
}
