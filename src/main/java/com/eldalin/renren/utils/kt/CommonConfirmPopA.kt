/*
 * Shows a centered confirm dialog with a title, an optional message, a pulsing confirm button and
 * a cancel button. Both buttons go through handlers that share the dismissing flag, so only the
 * first tap of either acts. Cancel reports to App.handlePopupCancel and confirm reports to the
 * listener. Both stop the animation and close through the overridden dismiss, which also notifies
 * PopupManager.
 */
package com.eldalin.renren.utils.kt

import android.content.Context
import android.text.TextUtils
import com.blued.android.module.common.extensions.PopViewBindingProperty
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.databinding.PopConfirmHintABinding
import com.eldalin.renren.utils.ScaleAnimatorUtil
import com.lxj.xpopup.core.CenterPopupView

/**
 * 确认框
 */
class CommonConfirmPopA(
    context: Context,
    val title: String,
    val msg: String,
    val listener: PopUtils.ActionListener,
    private val confirmText: String
) : CenterPopupView(context) {

    /**
     * Set by the first button tap and cleared only in onDestroy, so repeated taps during the close
     * animation fire no second callback.
     */
    private var dismissing = false

    private val vb: PopConfirmHintABinding? by PopViewBindingProperty { popView ->
        PopConfirmHintABinding.bind(popView.popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.pop_confirm_hint_a

    override fun onCreate() {
        super.onCreate()
        vb?.apply {
            tvTitle.text = title
            tvMsg.text = msg
            // 消息为空时隐藏
            tvMsg.visibility = if (TextUtils.isEmpty(msg)) android.view.View.GONE else android.view.View.VISIBLE
            tvConfirm.text = confirmText
        }

        // 确认按钮加缩放动画（复用 ScaleAnimatorUtil）
        ScaleAnimatorUtil.startScaleAnimation(vb?.tvConfirm)

        vb?.tvCancel?.setOnClickListener { dismissOnce() }
        vb?.tvConfirm?.setOnClickListener { confirmAndDismiss() }
    }

    private fun dismissOnce() {
        if (dismissing) return
        dismissing = true
        ScaleAnimatorUtil.stopScaleAnimation() // 清理动画资源
        dismiss()
        App.getInstance().handlePopupCancel()
    }

    private fun confirmAndDismiss() {
        if (dismissing) return
        dismissing = true
        ScaleAnimatorUtil.stopScaleAnimation() // 清理动画资源
        dismiss()
        listener?.onConfirm()
    }

    /**
     * Closes through the base class only, so PopupManager.dismiss is not called, and any exception
     * while closing is printed rather than thrown.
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
        PopupManager.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissing = false
    }

}
