/*
 * Counts down a resumed red-packet cooldown once per second, passing the remaining milliseconds to
 * the adapter and clearing the cooling flag when it ends.
 */
package com.eldalin.renren.main.fragment

import android.os.CountDownTimer

class ResumedRedPacketCooldownTimer(
    totalMillis: Long,
    private val fragment: LtGroupKtFragment
) : CountDownTimer(totalMillis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.myAdapter.updateCooldown(true, millisUntilFinished)
    }

    override fun onFinish() {
        fragment.isRedPacketCooling = false
        fragment.myAdapter.updateCooldown(false, 0)
    }
}
