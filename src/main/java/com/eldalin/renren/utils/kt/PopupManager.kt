/*
 * Tracks one confirm popup at a time, like MsgPopupManager. show runs under a lock: if the showing
 * flag is set, it calls dismissSafely on the stored CommonConfirmPopA, then builds, stores and
 * shows a new one. Back press and outside taps do not close it. dismiss only resets the reference
 * and flag.
 */
package com.eldalin.renren.utils.kt

import android.content.Context

import com.lxj.xpopup.XPopup

object PopupManager {
    private var current: CommonConfirmPopA? = null
    private val lock = Any()
    private var showing = false

    fun show(
        context: Context,
        title: String,
        msg: String,
        listener: PopUtils.ActionListener,
        confirmText: String
    ) {
        synchronized(lock) {
            if (showing) {
                current?.dismissSafely()
            }
            val p = CommonConfirmPopA(context, title, msg, listener, confirmText)
            current = p
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(p)
                .show()
            showing = true
        }
    }

    fun dismiss() {
        synchronized(lock) {
            if (showing) {
                current = null
                showing = false
            }
        }
    }
}
