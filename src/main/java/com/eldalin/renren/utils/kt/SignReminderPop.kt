/*
 * Center popup for the sign-in reminder. On creation it starts a scale animation on the sign
 * button, loads a background image and loads an information ad into spContent. A tap on the button
 * dismisses the popup, stops the animation and then calls the listener.
 */
package com.eldalin.renren.utils.kt

import android.content.Context

import com.blued.android.module.common.extensions.PopViewBindingProperty
import com.eldalin.renren.R
import com.eldalin.renren.databinding.DialogSigninHintBinding
import com.eldalin.renren.utils.OptimizedImageLoader
import com.eldalin.renren.utils.ScaleAnimatorUtil
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class SignReminderPop(
    context: Context,
    val listener: PopUtils.ActionListener
) : CenterPopupView(context) {
    /**
     * Accessed with safe calls. If it is null, the animation, image load and click listener are
     * skipped, but loadInformationAD is still called with null arguments.
     */
    private val vb: DialogSigninHintBinding? by PopViewBindingProperty { popView: BasePopupView ->
        DialogSigninHintBinding.bind(popView.popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_signin_hint

    override fun onCreate() {
        super.onCreate()


        ScaleAnimatorUtil.startAnimation(vb?.signBtn)
        vb?.ivSigninBg?.let {
            OptimizedImageLoader.loadIcon(
                context,
                R.mipmap.taskaab,
                it,
                400
            )
        }
        SigmobAdManage.getInstance().loadInformationAD(vb?.spContent?.context, vb?.spContent)

        vb?.signBtn?.setOnClickListener { v ->
            dismiss()
            ScaleAnimatorUtil.stopAnimation()
            listener.onConfirm()
        }
    }
}
