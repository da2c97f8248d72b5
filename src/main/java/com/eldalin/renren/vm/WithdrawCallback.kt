/*
 * Every parsed answer is posted, refused ones included, so the observer reads the outcome from
 * code and msg; only code 1 triggers Api.userinfo.
 */
package com.eldalin.renren.vm

import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.net.curl.AppClient
import com.eldalin.renren.vm.vo.SystemBaseBean
import com.google.gson.reflect.TypeToken
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils
import okhttp3.Call
import java.io.IOException

/** The withdrawal answer (its outcome in `msg`) into adTxData; ends the loading state; after a withdrawal, the user info again. */
class WithdrawCallback(private val alipay_weixin: String, private val vm: MineVM) : AppClient.BackCallback {
    override fun onFailure(call: Call, e: IOException) {
        vm.showLoading(false)
    }

    override fun onSuccess(result: String) {
        vm.showLoading(false)
        // The alipay_weixin value is logged next to the body.
        XLogUtils.log("提取($alipay_weixin)==>$result")
        val bean: SystemBaseBean<String> = AppClient.gson.fromJson(result, object : TypeToken<SystemBaseBean<String>>() {}.type)
        vm.adTxData.postValue(bean)
        // The answer is posted before the refresh request, so the observer hears the outcome
        // without waiting for it.
        if (bean.code == 1) Api.userinfo()
    }
}
