/*
 * Center popup that shows msg in textJf and closes on buttonClose. On a showSp tap it dismisses
 * itself before calling the listener. PopUtils shows it with back press and outside taps turned
 * off.
 */
package com.eldalin.renren.utils.kt

import android.content.Context

import com.blued.android.module.common.extensions.PopViewBindingProperty
import com.eldalin.renren.R
import com.eldalin.renren.databinding.SignInSuccessfullyBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class SignSuccessfulMsgPop(
    context: Context,
    val msg: String,
    val listener: PopUtils.ActionListener
) : CenterPopupView(context) {
    private val vb: SignInSuccessfullyBinding? by PopViewBindingProperty { popView: BasePopupView ->
        SignInSuccessfullyBinding.bind(popView.popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.sign_in_successfully

    override fun onCreate() {
        super.onCreate()
        vb?.textJf?.text = msg
        // Closing this way does not call the listener; only the showSp path does.
        vb?.buttonClose?.setOnClickListener { dismiss() }
        vb?.showSp?.setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
    }

}
