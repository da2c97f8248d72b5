/*
 * Shows a centered message popup with no title, a pulsing confirm button and a cancel button. Both
 * buttons go through handlers guarded by the shared dismissing flag, so only the first tap counts.
 * Each handler stops the scale animation, then closes through the overridden dismiss, which also
 * tells MsgPopupManager. Only confirm calls the listener.
 */
package com.eldalin.renren.utils.kt

import android.content.Context
import com.blued.android.module.common.extensions.PopViewBindingProperty
import com.eldalin.renren.R
import com.eldalin.renren.databinding.PopMsgABinding
import com.eldalin.renren.utils.ScaleAnimatorUtil
import com.lxj.xpopup.core.CenterPopupView

/**
 * 提示框（无标题版本）
 * 确认按钮有缩放动画
 */
class CommonMsgPopA(
    context: Context,
    val msg: String,
    val btnName: String,
    val listener: PopUtils.ActionListener
) : CenterPopupView(context) {

    /**
     * Cleared in onDestroy, so the buttons respond again if this same instance is shown anew.
     */
    private var dismissing = false

    private val vb: PopMsgABinding? by PopViewBindingProperty { popView ->
        PopMsgABinding.bind(popView.popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.pop_msg_a

    override fun onCreate() {
        super.onCreate()
        vb?.apply {
            tvMsg.text = msg
            tvConfirm.text = btnName
        }

        // 确认按钮加缩放动画
        vb?.tvConfirm?.let { ScaleAnimatorUtil.startScaleAnimation(it) }

        vb?.tvCancel?.setOnClickListener { dismissOnce() }
        vb?.tvConfirm?.setOnClickListener { confirmAndDismiss() }
    }

    private fun dismissOnce() {
        if (dismissing) return
        dismissing = true
        ScaleAnimatorUtil.stopScaleAnimation()
        dismiss()
    }

    private fun confirmAndDismiss() {
        if (dismissing) return
        dismissing = true
        ScaleAnimatorUtil.stopScaleAnimation()
        dismiss()
        listener.onConfirm()
    }

    /**
     * Bypasses the override, so MsgPopupManager.dismiss is skipped, and exceptions while closing
     * are printed, not thrown.
     */
    fun dismissSafely() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        super.dismiss()
        MsgPopupManager.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissing = false
    }

}
