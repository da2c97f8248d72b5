/*
 * Shows a centered confirm dialog with the constructor's title, message and button text. XPopup
 * inflates the layout given by getImplLayoutId, then onCreate fills the bound views and wires the
 * single button to close the popup and report confirmation.
 */
package com.eldalin.renren.utils.kt

import android.content.Context
import com.blued.android.module.common.extensions.PopViewBindingProperty
import com.eldalin.renren.R
import com.eldalin.renren.databinding.PopConfirmHintBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 确认框
 */
class CommonConfirmPop(
    context: Context,
    val title: String,
    val msg: String,
    val listener: PopUtils.ActionListener,
    private val confirmText: String
) : CenterPopupView(context) {

    private val vb: PopConfirmHintBinding? by PopViewBindingProperty { popView ->
        PopConfirmHintBinding.bind(popView.popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.pop_confirm_hint

    override fun onCreate() {
        super.onCreate()
        // The texts are set here because the bound views only exist once XPopup has inflated the
        // layout.
        vb?.apply {
            tvTitle.text = title
            tvMsg.text = msg
            tvConfirm.text = confirmText
        }
        // dismiss() runs before onConfirm(), so the callback fires after this popup has begun closing.
        vb?.tvConfirm?.setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
    }

}
