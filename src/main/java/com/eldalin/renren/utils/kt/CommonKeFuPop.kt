/*
 * Shows a centered customer-service popup whose image, message and optional button label all come
 * from the global ConfigManager config. onCreate loads the image at the app base URL plus
 * config.customer_img into the view named webView. It fills the texts and wires both buttons to
 * close the popup, and confirm also calls the listener field.
 */
package com.eldalin.renren.utils.kt

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.blued.android.module.common.extensions.PopViewBindingProperty
import com.eldalin.renren.R
import com.eldalin.renren.databinding.PopKefuMsgBinding
import com.eldalin.renren.net.curl.AppClient
import com.eldalin.renren.utils.OptimizedImageLoader
import com.eldalin.renren.vm.vo.ConfigManager
import com.lxj.xpopup.core.CenterPopupView

/**
 * 在线客服
 */
class CommonKeFuPop(context: Context) : CenterPopupView(context) {

    private val vb: PopKefuMsgBinding? by PopViewBindingProperty { popView ->
        PopKefuMsgBinding.bind(popView.popupImplView)
    }

    val listener: PopUtils.ActionListener? = null
    val msg: String? = null

    override fun getImplLayoutId(): Int = R.layout.pop_kefu_msg

    override fun onCreate() {
        super.onCreate()
        vb?.webView?.visibility = View.VISIBLE

        // An empty service_button keeps whatever label the layout declares.
        if(!TextUtils.isEmpty(ConfigManager.getInstance().config.service_button)){
            vb?.tvConfirm?.text=ConfigManager.getInstance().config.service_button
        }
        vb?.webView?.context?.apply {
            // The config value is appended as is, so it has to be a path relative to AppClient's
            // base URL.
            val imageUrl = AppClient.getBaseUrl() + ConfigManager.getInstance().config.customer_img
            OptimizedImageLoader.loadImage(this, imageUrl,vb?.webView!!)
        }

        vb?.tvMsg?.text = ConfigManager.getInstance().config.customer

        vb?.tvCancel?.setOnClickListener {
            dismiss()
        }
        vb?.tvConfirm?.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
    }
    
}
