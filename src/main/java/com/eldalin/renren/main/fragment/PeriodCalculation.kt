/*
 * Computes how many seconds remain before the current user's cooldown period ends and returns them
 * as text. "0" means no wait, including when there is no user, no stored time, an unparsable
 * number or an out-of-range timestamp.
 */
package com.eldalin.renren.main.fragment

import android.text.TextUtils
import android.util.Log

import com.eldalin.renren.vm.vo.ConfigManager

internal fun calculatePeriod(fragment: LtGroupKtFragment): String {
    val currentUser = fragment.getCurrentUser() ?: return "0"

    val lastTimeStr = currentUser.adtimeday
    Log.d("", "最后时间=$lastTimeStr")
    if (TextUtils.isEmpty(lastTimeStr)) return "0"

    try {
        // A 10-digit value is read as epoch seconds and scaled to milliseconds; any other length
        // is taken as milliseconds already.
        val lastTime = if (lastTimeStr.length == 10) {
            lastTimeStr.toLong() * 1000 // 秒转毫秒
        } else {
            lastTimeStr.toLong() // 已经是毫秒
        }

        val periodTimeMs = ConfigManager.getInstance().config.periodtime * 1000L
        val currentTime = System.currentTimeMillis()

        // Timestamps up to one day ahead of now are accepted. Example: periodtime 60 gives 60000
        // ms; if 45500 ms have passed, 14500 ms remain, and (14500 + 999) / 1000 returns "15.499".
        if (lastTime > 0 && lastTime <= currentTime + 24 * 3600000) {
            val timePassed = currentTime - lastTime

            // "已过去的时间"大于或等于"总时间间隔"，则可以继续抢。
            if (timePassed >= periodTimeMs) {
                return "0"
            }

            // 计算本地记录的剩余时间间隔（秒）
            val remainingTimeMs = periodTimeMs - timePassed
            val preciseRemainingSeconds = (remainingTimeMs + 999).toDouble() / 1000
            Log.d("", "本地记录时间间隔=$preciseRemainingSeconds" + "秒, 已过去=" + (timePassed / 1000) + "秒, 总间隔=" + periodTimeMs / 1000.0 + "秒")
            return preciseRemainingSeconds.toString()
        } else {
            Log.e("", "时间戳异常: $lastTime")
            return "0"
        }
    } catch (e: NumberFormatException) {
        Log.e("", "时间转换错误", e)
        return "0"
    }
}
