/*
 * Gathers the app's popup entry points on the XPopup builder. Most functions build one custom
 * popup view and show it at once, and some turn off dismissal by back press and outside taps. The
 * two Managed variants hand off to PopupManager or MsgPopupManager. showHongBaoPop and
 * showAdHBAPop call Api.userinfo first and show their popup after a delay.
 */
package com.eldalin.renren.utils.kt

import android.app.Activity
import android.content.Context

import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.utils.Utils
import com.lxj.xpopup.XPopup

object PopUtils {

    /**
     * The callback is handed unchanged to each popup built here. SignReminderPop and
     * SignSuccessfulMsgPop call onConfirm after dismissing themselves.
     */
    interface ActionListener {
        fun onConfirm()
    }


    /**
     * Reached only through showHongBaoPop after its delay; back press and outside taps do not
     * close it.
     */
    private fun showHongBaoPopNow(context: Activity, listener: ActionListener) {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(AdHongBaoPop(context, listener))
            .show()
    }

    private fun showAdHBAPopNow(
        context: Activity,
        listener: ActionListener,
        msg: String,
        url: String
    ) {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(AdHBAPop(context, listener, msg, url))
            .show()
    }

    /**
     * 显示签到提醒弹窗
     */
    fun showSignReminderPop(context: Context, listener: ActionListener) {
        XPopup.Builder(context)
            .asCustom(SignReminderPop(context, listener))
            .show()
    }

    /**
     * 显示签到成功弹窗
     */
    fun showSignSuccessfulMsgPop(
        context: Context,
        msg: String,
        listener: ActionListener
    ) {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(SignSuccessfulMsgPop(context, msg, listener))
            .show()
    }

    fun showCommonWebMsgPop(context: Context, msg: String, listener: ActionListener, ) {
        XPopup.Builder(context)
            .asCustom(CommonWebMsgPop(context, msg, listener))
            .show()
    }



    /**
     * Unlike showConfirmPop, this keeps XPopup's default dismissal on back press and outside taps.
     */
    fun showCommonConfirmPop(
        context: Context,
        title: String,
        msg: String,
        listener: ActionListener,
        confirmText: String
    ) {
        XPopup.Builder(context)
            .asCustom(CommonConfirmPop(context, title, msg, listener, confirmText))
            .show()
    }

    /**
     * Goes through PopupManager, which dismisses a tracked confirm popup before showing the new
     * one, with back and outside dismissal off.
     */
    fun showManagedConfirmPop(
        context: Context,
        title: String,
        msg: String,
        listener: ActionListener,
        confirmText: String
    ) {
        PopupManager.show(context, title, msg, listener, confirmText)
    }

    /**
     * Shows the same CommonConfirmPop as showCommonConfirmPop, but back press and outside taps do
     * not close it, and PopupManager does not track it.
     */
    fun showConfirmPop(
        context: Context,
        title: String,
        msg: String,
        listener: ActionListener,
        confirmText: String
    ) {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(CommonConfirmPop(context, title, msg, listener, confirmText))
            .show()
    }

    fun showManagedMsgPop(
        context: Context,
        msg: String,
        btnName: String,
        listener: ActionListener
    ) {
        MsgPopupManager.show(context, msg, btnName, listener)
    }

    /**
     * Api.userinfo is called on the caller's thread before the delayed show is queued.
     */
    fun showHongBaoPop(context: Activity, listener: ActionListener) {
        Api.userinfo()
        // 延迟500ms再弹窗
        Utils.runDelayed({ showHongBaoPopNow(context, listener) }, 500L)
    }

    /**
     * Same sequence as showHongBaoPop, passing msg and url through to AdHBAPop.
     */
    fun showAdHBAPop(context: Activity, msg: String, url: String, listener: ActionListener) {
        Api.userinfo()
        // 延迟500ms再弹窗
        Utils.runDelayed({ showAdHBAPopNow(context, listener, msg, url) }, 500L)
    }
}
