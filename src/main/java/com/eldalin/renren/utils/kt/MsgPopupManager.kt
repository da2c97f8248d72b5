/*
 * Tracks one message popup at a time. show runs under a lock: if the showing flag is set, it calls
 * dismissSafely on the stored popup, then builds, stores and shows a new CommonMsgPopA. dismiss
 * resets the reference and flag without touching the view.
 */
package com.eldalin.renren.utils.kt

import android.content.Context

import com.lxj.xpopup.XPopup

object MsgPopupManager {
    private val lock = Any()
    private var popup: CommonMsgPopA? = null
    private var showing = false

    fun show(
        context: Context,
        msg: String,
        btnName: String,
        listener: PopUtils.ActionListener
    ) {
        synchronized(lock) {
            if (showing) {
                popup?.dismissSafely()
            }
            val p = CommonMsgPopA(context, msg, btnName, listener)
            popup = p
            XPopup.Builder(context)
                .asCustom(p)
                .show()
            showing = true
        }
    }

    fun dismiss() {
        synchronized(lock) {
            if (showing) {
                popup = null
                showing = false
            }
        }
    }
}
