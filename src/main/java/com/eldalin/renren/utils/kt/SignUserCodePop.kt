/*
 * Shows a centered popup with a QR image and an ad slot, where the user types a code and submits
 * it to the server. The confirm button posts the typed text, and the reply goes through
 * PopupCallback. PopupCallback parses the reply and switches to the main thread before it shows
 * the message and, on success, closes the popup.
 */
package com.eldalin.renren.utils.kt

import android.content.Context
import com.blued.android.module.common.extensions.PopViewBindingProperty
import com.eldalin.renren.R
import com.eldalin.renren.databinding.DialogUsercodeHintBinding
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.net.curl.AppClient
import com.eldalin.renren.utils.OptimizedImageLoader
import com.eldalin.renren.utils.Utils
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.vm.vo.ConfigManager
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lxj.xpopup.core.CenterPopupView
import okhttp3.Call
import okhttp3.FormBody
import java.io.IOException

class SignUserCodePop(context: Context) : CenterPopupView(context) {

    /**
     * Built from the inflated popupImplView and read only from initPopupContent and the click
     * handlers, each time with null-safe access.
     */
    private val vb by PopViewBindingProperty { pop ->
        return@PopViewBindingProperty DialogUsercodeHintBinding.bind(pop.popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_usercode_hint

    override fun initPopupContent() {
        super.initPopupContent()
        //二维码
        vb?.ivSigninBg?.let {
            OptimizedImageLoader.loadImage(
                context,
                AppClient.getBaseUrl() + ConfigManager.getInstance().config.weChatQRCode,
                it
            )
        }
        SigmobAdManage.getInstance().loadInformationAD(vb?.spContent?.context, vb?.spContent)
        vb?.tvCancel?.setOnClickListener { dismiss() }
        vb?.tvConfirm?.setOnClickListener {
            XLogUtils.log("" + vb?.content?.text)
            val pParams: FormBody = FormBody.Builder()
                .add("code", "${vb?.content?.text}")
                .build()
            // The callback keeps a reference to this popup so that a successful reply can dismiss
            // it.
            AppClient.post(Api.AK, pParams, PopupCallback(this@SignUserCodePop), true)
        }
    }

    private class PopupCallback(val pop: SignUserCodePop) : AppClient.BackCallback {
        override fun onSuccess(data: String) {
            val gson = Gson()
            val jsonObject = gson.fromJson(data, JsonObject::class.java)
            // Reads code and msg as fields of the JSON reply; handleResult treats only code 1 as
            // success.
            val code = jsonObject["code"].asInt
            val msg = jsonObject["msg"].asString
            // The toast and the dismiss touch the UI, so they are posted through runOnMain.
            Utils.runOnMain {
                handleResult(msg, code)
            }
        }

        override fun onFailure(call: Call, e: IOException) {
        }

        private fun handleResult(msg: String, code: Int) {
            ToastUtils.show(msg)
            if (code == 1) {
                pop.dismiss()
                Api.userinfo();
            }
        }
    }
}
