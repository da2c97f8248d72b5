/*
 * Shows a centered popup that renders msg as HTML in a WebView. Its confirm button closes the
 * popup, then calls the listener.
 */
package com.eldalin.renren.utils.kt

import android.content.Context
import android.view.View
import com.blued.android.module.common.extensions.PopViewBindingProperty
import com.eldalin.renren.R
import com.eldalin.renren.databinding.PopWebMsgBinding
import com.lxj.xpopup.core.CenterPopupView

class CommonWebMsgPop(
    context: Context,
    val msg: String,
    val listener: PopUtils.ActionListener
) : CenterPopupView(context) {

    private val vb: PopWebMsgBinding? by PopViewBindingProperty { popView ->
        PopWebMsgBinding.bind(popView.popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.pop_web_msg

    override fun onCreate() {
        super.onCreate()
        vb?.webView?.visibility = View.VISIBLE
        // With a null base URL, relative links or image paths inside msg are not resolved against
        // any site.
        vb?.webView?.loadDataWithBaseURL(null, msg, "text/html", "UTF-8", null)
        vb?.tvConfirm?.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
    }

}
