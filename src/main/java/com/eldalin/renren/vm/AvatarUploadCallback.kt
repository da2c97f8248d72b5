/*
 * Ends MineVM's loading state on either outcome and, on success, posts the url from the JSON data
 * object to updateAvatar.
 */
package com.eldalin.renren.vm

import com.eldalin.renren.net.curl.AppClient
import com.google.gson.JsonObject
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils
import okhttp3.Call
import java.io.IOException

/** The uploaded avatar's address (`data.url`) into updateAvatar; ends the loading state. */
class AvatarUploadCallback(private val vm: MineVM, private val imagePath: String) : AppClient.BackCallback {
    override fun onFailure(call: Call, e: IOException) {
        vm.showLoading(false)
    }

    override fun onSuccess(result: String) {
        // Loading is turned off before parsing, so it ends even if the body is not valid JSON.
        vm.showLoading(false)
        XLogUtils.log("头像上传($imagePath)==>$result")
        val data = AppClient.gson.fromJson(result, JsonObject::class.java)?.get("data")
        // If data is not an object holding url, nothing is posted.
        if (data != null && data.isJsonObject && data.asJsonObject.has("url")) {
            vm.updateAvatar.postValue(data.asJsonObject.get("url").asString)
        }
    }
}
