/*
 * Gates an ad popup behind three checks in order: the remaining wait, a reward-limit block window
 * and the rewardBlocked flag. The popup's confirm button checks the reward cap again before
 * calling AdOrderManager.postAY. Any exception is logged and ends the flow without a popup.
 */
package com.eldalin.renren.main.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.kt.PopUtils
import com.eldalin.renren.utils.kt.ad.AdOrderManager
import com.eldalin.renren.vm.vo.ConfigManager
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils

internal fun LtGroupKtFragment.checkAndShowDialog(msg: String, url: String): Unit {
    try {
        // The remaining seconds of the wait come from calculatePeriod as a decimal string, such as
        // "2.499", so they are parsed as a Double and cut to whole seconds.
        val gb = calculatePeriod(this).toDoubleOrNull()?.toInt() ?: 0
        // A wait of "2.499" gives 2 and stops here with a toast; "0.8" or an unparseable value
        // gives 0 and the flow goes on.
        if (gb > 0) {
            ToastUtils.show("剩余" + gb + "秒")
            return
        } else {
            // 检查是否达到奖励上限
            if (this.rewardCount >= this.rewardLimit) {
                val curTime = this.user?.errortimes?.toLong()?.times(1000)
                val curTime2 = System.currentTimeMillis()
                // errortimes is treated as seconds and turned into milliseconds. With 1,000 s and
                // unblocking_times 2, curTime1 is 1,000,000 + 7,200,000 = 8,200,000 ms.
                val curTime1 = curTime!!.toLong() + ConfigManager.getInstance().config.unblocking_times * 60 * 60 * 1000
                val ret = curTime2 - curTime1
                Log.d("AdFlow", "奖励流程异常" + ret)
                // A negative ret means the current time is still inside the block window; this
                // method only ever sets rewardBlocked to true.
                if (ret < 0L) {
                    this.rewardBlocked = true
                }
            }
            if (this.rewardBlocked) {
                val h = Handler(Looper.getMainLooper())
                h.postDelayed({
                    Func.showToast(this.activity, "权重过低,请提升权重 ${ConfigManager.getInstance().config.unblocking_times}小时后, 再来尝试".trimIndent())
                }, 500)
                return
            } else {


                QdKtFragment.setAdTask(0)
                PopUtils.showAdHBAPop(
                    this.requireActivity(),
                    msg, url, object : PopUtils.ActionListener {
                        override fun onConfirm() {
                            // 在点击按钮时检查奖励上限
                            if (this@checkAndShowDialog.currentRewardCount() >= this@checkAndShowDialog.maxRewardCount()) {
                                Func.showToast(this@checkAndShowDialog.activity, "已达上限")
                            } else {
                                Api.dividends="4"
                                this@checkAndShowDialog.binding?.jfHintB?.let { AdOrderManager.postAY(this@checkAndShowDialog.activity, "all", it) }
                            }
                        }
                    })

            }
        }
    } catch (e: Exception) {
        Log.e("AdFlow", "奖励流程异常", e)
    }
}
