/*
 * Parses the withdrawal-button answer for MineVM and posts its list to ChangeBtnData; a failed
 * call posts nothing.
 */
package com.eldalin.renren.vm

import com.eldalin.renren.net.curl.AppClient
import com.eldalin.renren.vm.vo.SystemBaseBean
import com.eldalin.renren.vm.vo.TxBtnVo
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import java.io.IOException

/** Withdrawal amounts (`data` as a list) into ChangeBtnData. */
class ChangeBtnListCallback(private val vm: MineVM) : AppClient.BackCallback {
    override fun onFailure(call: Call, e: IOException) {}

    override fun onSuccess(result: String) {
        // The anonymous TypeToken keeps the full generic type, so Gson builds TxBtnVo items rather
        // than maps.
        val bean: SystemBaseBean<List<TxBtnVo>>? = AppClient.gson.fromJson(result, object : TypeToken<SystemBaseBean<List<TxBtnVo>>>() {}.type)
        bean?.data?.let { vm.ChangeBtnData.postValue(it) }
    }
}
