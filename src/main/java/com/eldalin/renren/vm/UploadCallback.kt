/*
 * Ends MineVM's loading state on either outcome; on success it posts the raw body string,
 * unparsed, to updateMultipleFilesBean, and a failure posts nothing.
 */
package com.eldalin.renren.vm

import com.eldalin.renren.net.curl.AppClient
import okhttp3.Call
import java.io.IOException

/** The multi-file upload answer into updateMultipleFilesBean; ends the loading state. */
class UploadCallback(private val vm: MineVM) : AppClient.BackCallback {
    override fun onFailure(call: Call, e: IOException) {
        vm.showLoading(false)
    }

    override fun onSuccess(result: String) {
        vm.showLoading(false)
        vm.updateMultipleFilesBean.postValue(result)
    }
}
