/*
 * Handles one server response: it reads msg and data.type, data.time and data.date_time, then
 * updates the sign-in UI on the main thread. Type 0 starts a new non-preload ad flow. Types 1, 2
 * and 3 start a button countdown and show a toast. signButton and diffAdNum must be set before the
 * response arrives, because they are force-unwrapped. A missing JSON field makes asString or asInt
 * throw. Network failures are ignored.
 */
package com.eldalin.renren.utils.kt.ad

import android.app.Activity
import android.util.Log
import android.widget.Button
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.net.curl.AppClient
import com.eldalin.renren.utils.Utils
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils
import com.google.gson.JsonObject
import java.io.IOException
import okhttp3.Call

class PostAyCallback : AppClient.BackCallback {

    var signButton: Button? = null
    var diffAdNum: String? = null
    var activity: Activity? = null
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onSuccess(s: String) {
        Log.d("", Api.AY + "")
        val jsonObject: JsonObject = AdOrderManagerA.gson.fromJson(s, JsonObject::class.java)
        val msg = jsonObject["msg"].asString
        val type = jsonObject["data"].asJsonObject["type"].asInt
        val time = jsonObject["data"].asJsonObject["time"].asString
        val date_time = jsonObject["data"].asJsonObject["date_time"].asString

        Log.i(Api.AY, "$s")
        // The fields are copied into locals before posting, so the UI step uses the values present
        // when the response arrived.
        val signinAd = signButton
        val diffAdNum = diffAdNum
        val timeMsg = ""

        Utils.runOnUiThread {
            updateSignButton(type, signinAd!!, msg, time, diffAdNum!!, timeMsg, date_time, activity)
        }
    }

    private fun updateSignButton(
        type: Int,
        signinAd: Button,
        msg: String,
        time: String,
        diffAdNum: String,
        timeMsg: String,
        date_time: String,
        activity: Activity?
    ) {
        when (type) {
            0 -> {
                // Type 0 clears any pending reward and starts a countdown flow with Api.dividends
                // as the type and no unlock callback.
                AdOrderManagerA.pendingRewardInfo = null
                val dividends = Api.dividends
                AdOrderManagerA.startAdFlow(dividends.toInt(), false, null, activity, null)
            }

            1, 2 -> {
                // Types 1 and 2 start the button countdown and then toast the message.
                AdOrder.startButtonCountdown(diffAdNum, signinAd, time, timeMsg, date_time);
                ToastUtils.show(String.format("", msg, time, timeMsg))
            }

            3 -> {
                signinAd.setText(String.format(""))
                ToastUtils.show(String.format("", msg, time))
                AdOrder.startButtonCountdown(diffAdNum, signinAd, time, timeMsg, date_time);
            }
        }
    }
}
