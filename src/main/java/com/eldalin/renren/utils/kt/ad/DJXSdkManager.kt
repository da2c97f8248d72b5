/*
 * Runs an action with the DJX service, and starts the SDK first if it has not started or returns
 * no service. Calls that arrive while a start is in progress are queued and run when that start
 * finishes.
 */
package com.eldalin.renren.utils.kt.ad

import android.content.Context
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService

object DJXSdkManager {
    private val pendingCallbacks = mutableListOf<(Boolean) -> Unit>()
    private var isStarting = false

    fun executeWithSdk(context: Context, action: (IDJXService) -> Unit) {
        if (DJXSdk.isStartSuccess()) {
            DJXSdk.service()?.let {
                action(it)
            } ?: startSdk(context) { success ->
                if (success) DJXSdk.service()
                    ?.let { action(it) }
            }
        } else {
            startSdk(context) {
                if (it) DJXSdk.service()?.let { action(it) }
            }
        }
    }

    private fun startSdk(context: Context, callback: (Boolean) -> Unit) {
        if (isStarting) {
            pendingCallbacks.add(callback)
            return
        }
        isStarting = true
        TTAdManagerHolder.initDJXSdk(context)

        DJXSdk.start { success, s, error ->
            isStarting = false
            // Queued callbacks run before the callback of the call that began the start; on
            // failure all of them receive false and skip the action.
            pendingCallbacks.forEach { it(success) }
            pendingCallbacks.clear()
            callback(success)
        }
    }
}
