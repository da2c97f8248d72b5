/*
 * Runs a reward-ad unlock from start to finish: it gets an order number, loads a Sigmob reward ad
 * for it, may show a countdown dialog, then posts the reward to the server and reports the result
 * to an IDJXDramaUnlockListener.CustomAdCallback. preloadSigmobAd stores the order through
 * setCurrentOrderSn and sends the ad listener's result code to handleAdResult. For code 1,
 * handleAdResult calls startAdFlow again with preload true. startAdFlow either calls requestReward
 * at once or starts a CountDownTimer whose finish calls it. requestReward reads the stored order
 * under the lock, posts a form, clears the order state and then shows JfDialog or reports failure.
 * Because this is a singleton, every caller shares one timer, one dialog and one order number.
 */
package com.eldalin.renren.utils.kt.ad

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.main.fragment.QdKtFragment
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.net.curl.AppClient
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.Utils
import com.eldalin.renren.utils.dialog.JfDialog
import com.eldalin.renren.vm.vo.ConfigBean
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.UserManager
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.windmill.sdk.reward.WMRewardInfo
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.FormBody

object AdOrderManagerA {
    val gson = Gson()
    /**
     * Written and read only inside synchronized(lock), because the order arrives in the future's
     * callback while requestReward reads it from another path.
     */
    private var currentOrderSn: String? = null
    /**
     * Holds ad result codes from handleAdResult, -1 when ad permission is -1, and 3 after a
     * granted reward on ad task 1. It is set with value, which LiveData only allows on the main
     * thread.
     */
    val statusLiveData = MutableLiveData<Int>()
    var pendingRewardInfo: WMRewardInfo? = null
    /**
     * countdownTimer and loadingDialog are shared. They are reset by cancelCountdownAndDialog, by
     * finishCountdown and by ad result code 100.
     */
    var countdownTimer: CountDownTimer? = null
    var loadingDialog: Dialog? = null
    private val lock = Any()

    private fun showServerErrorToast(activity: Activity, code: Int) {
        // Toasts the server's numeric code only while the activity is alive, so nothing is shown
        // for a screen that is closing.
        if (!activity.isFinishing && !activity.isDestroyed) {
            ToastUtils.show("$code")
        }
    }

    private fun showUserErrorToast(activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            ToastUtils.show("\u7528\u6237\u5f02\u5e38\uff0c\u8bf7\u91cd\u65b0\u89c2\u770b")
        }
    }

    private fun dismissCountdownAsync() {
        try {
            // Teardown is posted to the UI thread because the dialog must be dismissed there. A
            // failure to post is only logged.
            Utils.runOnUiThread {
                cancelCountdownAndDialog()
            }
        } catch (e: Exception) {
            Log.e("AdFlow", "\u5173\u95ed\u5012\u8ba1\u65f6\u5bf9\u8bdd\u6846\u5f02\u5e38", e)
        }
    }

    private fun cancelCountdownAndDialog() {
        // The timer is cancelled first, so onFinish cannot fire afterwards and start a reward
        // request for a flow that was torn down.
        countdownTimer?.cancel()
        countdownTimer = null

        loadingDialog?.let {
            if (it.isShowing) {
                it.window?.let { window ->
                    it.dismiss()
                }
            }
        }
        // The reference is dropped even when the dialog was not showing, so the next flow starts
        // from null.
        loadingDialog = null
    }

    private fun showOrderEmptyToast() {
        ToastUtils.show("")
    }

    private fun showUserInfoErrorToast() {
        ToastUtils.show("\u7528\u6237\u4fe1\u606f\u5f02\u5e38")
    }

    private fun showJfDialog(activity: Activity, count: Int, customAdCallback: IDJXDramaUnlockListener.CustomAdCallback?) {
        try {
            val dialog = JfDialog.create(activity, true)
            // Both dialog listeners report a verified reward (true) to the callback. The first
            // also dismisses the dialog and refreshes user info. Toasts appear only when
            // StringsUtils.isNotEmpty accepts the callback.
            dialog.setListeners({
                dialog.dismiss()
                Api.userinfo() //重新刷新用户信息
                if (StringsUtils.isNotEmpty(customAdCallback)) {
                    customAdCallback?.onShow("")
                    customAdCallback?.onRewardVerify(
                        DJXRewardAdResult(
                            true,
                            HashMap()
                        )
                    )

                    Utils.runOnUiThread {
                        showToastAfterReward()
                    }
                }
            }, {
                customAdCallback?.onShow("")
                customAdCallback?.onRewardVerify(
                    DJXRewardAdResult(
                        true,
                        HashMap()
                    )
                )

                if (StringsUtils.isNotEmpty(customAdCallback)) {
                    activity.runOnUiThread {
                        showToastAfterShow()
                    }
                }
            })
            dialog.show()
        } catch (e: Exception) {
            // If the dialog cannot be built or shown, the callback still gets onShow and a
            // verified reward, so the unlock does not depend on the dialog.
            Log.e("AdFlow", "", e)
            customAdCallback?.onShow("")
            customAdCallback?.onRewardVerify(
                DJXRewardAdResult(
                    true,
                    HashMap()
                )
            )
        }
    }

    private fun showToastAfterShow() {
        ToastUtils.show("")
    }

    private fun showToastAfterReward() {
        ToastUtils.show("")
    }

    private fun showAdNotCompletedToast() {
        ToastUtils.show("\u5e7f\u544a\u6682\u672a\u770b\u5b8c\uff0c\u5956\u52b1\u4e0d\u53d1\u653e")
    }

    // ====== 核心流程 ======
    fun preloadSigmobAd(activity: Activity?, customAdCallback: IDJXDramaUnlockListener.CustomAdCallback?, postType: Int) {
        // requestOrderSn returns a future. thenAccept runs once it completes, on the thread that
        // completes it, which is why the order is stored under the lock.
        val orderFuture = AdOrder.requestOrderSn(activity)

        orderFuture.thenAccept { orderSn ->
            if (StringsUtils.isNotEmpty(orderSn) && !orderSn.contains("") && orderSn != "") {
                XLogUtils.log("" + orderSn)
                // The order is stored before the ad loads, so requestReward can find it once the
                // ad reports a reward.
                setCurrentOrderSn(orderSn)
                val adManager = SigmobAdManage.getInstance()
                adManager.loadAD(orderSn, activity, object : OnAdListener {
                    override fun onRewardResult(rewardInfo: WMRewardInfo?, code: Int, msg: String?) {
                        XLogUtils.log(Api.AQ + "" + code)
                        // The ad result is handled 100 ms later on the UI thread, so
                        // handleAdResult can touch the dialog and statusLiveData there.
                        Utils.runOnUiThreadDelayed({
                            handleAdResult(code, activity, postType, rewardInfo, customAdCallback, msg)
                        }, 100L)
                    }
                }, true)
            } else when {
                // For a rejected order no ad is loaded; a toast is shown only when an activity is
                // available.
                orderSn!!.contains("") -> if (activity != null) Func.showToast(activity, orderSn)
                orderSn == "" -> if (activity != null) Func.showToast(activity, "")
                else -> {
                    if (activity != null) Func.showToast(activity, "")
                }
            }
        }
    }

    private fun showToastDelayed(activity: Activity, message: String) {
        try {
            // The activity check happens only when the toast is posted. The toast itself appears
            // 100 ms later on the main looper.
            if (!activity.isFinishing && !activity.isDestroyed) {
                Handler(Looper.getMainLooper()).postDelayed({
                    showToast(message)
                }, 100L)
            }
        } catch (e: Exception) {
            Log.e("AdFlow", "", e)
        }
    }

    private fun showToast(message: String) {
        ToastUtils.show(message)
    }

    private fun notifyRewardFailed(activity: Activity, callback: IDJXDramaUnlockListener.CustomAdCallback?) {
        // Failure is reported on the UI thread as onShow followed by onRewardVerify(false). The
        // toast is skipped if the activity has closed in the meantime.
        if (StringsUtils.isNotEmpty(callback)) {
            activity.runOnUiThread {
                callback!!.onShow("")
                callback.onRewardVerify(DJXRewardAdResult(false, HashMap()))

                if (!activity.isFinishing && !activity.isDestroyed) {
                    ToastUtils.show("")
                }
            }
        }
    }

    fun setCurrentOrderSn(orderSn: String) {
        synchronized(lock) {
            currentOrderSn = orderSn
            Log.d("AdFlow", "\u8bbe\u7f6e\u5f53\u524d\u8ba2\u5355\u53f7: $orderSn")
        }
    }

    fun startAdFlow(
        type: Int,
        preload: Boolean,
        rewardInfo: WMRewardInfo?,
        activity: Activity?,
        customAdCallback: IDJXDramaUnlockListener.CustomAdCallback?
    ) {
        // Steps in order: permission -1 stops with status -1. A preload with switch_time <= 0
        // rewards at once. A preload during ad task 2 or 3 rewards at once. A non-preload call
        // starts loading the ad, and returns if tqLoadShow is set. Otherwise a countdown dialog
        // runs.
        if (activity == null) return
        if (UserManager.getInstance().getUser().getAd_permissions() == -1) {
            ToastUtils.show("")
            statusLiveData.value = -1
            return
        }
        // The dialog is created before any branch, so every later branch can set its layout on it.
        loadingDialog = Dialog(activity)
        if (ConfigManager.getInstance().getConfig().getSwitch_time() <= 0 && preload) {
            loadingDialog?.setContentView(R.layout.dialog_loading_with_countdown_a)
            showToastDelayed(activity, "")
            // In this branch the dialog is given a layout but never shown, and requestReward runs
            // with no countdown.
            requestReward(rewardInfo, activity, customAdCallback)
            return
        }
        if ((QdKtFragment.getAdTask() == 3 && preload) || (QdKtFragment.getAdTask() == 2 && preload)) {
            requestReward(rewardInfo, activity, customAdCallback)
            return
        }
        if (!preload) {
            loadingDialog?.setContentView(R.layout.dialog_loading_with_countdown)
            preloadSigmobAd(activity, customAdCallback, type)
            // When tqLoadShow is set, the ad path takes over and the countdown dialog is never
            // shown.
            if (SigmobAdManage.tqLoadShow) return
        } else {
            loadingDialog?.setContentView(R.layout.dialog_loading_with_countdown_a)
        }
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvCountdown: TextView? = loadingDialog?.findViewById(R.id.tv_countdown)
        val progressBar: ProgressBar? = loadingDialog?.findViewById(R.id.progressBar)

        // A preload with switch_time 5 gives a 5000 ms timer and progress max 5. A non-preload
        // call always counts 10 seconds, so 10000 ms.
        val seconds = if (preload) ConfigManager.getInstance().getConfig().getSwitch_time() else 10
        progressBar?.max = seconds

        // Ticks fire every 1000 ms and both callbacks are posted to the UI thread, because they
        // update views and may start requestReward.
        countdownTimer = object : CountDownTimer((seconds * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Utils.runOnUiThread {
                    updateCountdownTick(millisUntilFinished, tvCountdown, progressBar)
                }
            }

            override fun onFinish() {
                Utils.runOnUiThread {
                    finishCountdown(preload, customAdCallback, rewardInfo, activity)
                }
            }
        }
        loadingDialog?.show()
        countdownTimer?.start()
    }

    private fun finishCountdown(
        preload: Boolean,
        customAdCallback: IDJXDramaUnlockListener.CustomAdCallback?,
        rewardInfo: WMRewardInfo?,
        activity: Activity?
    ) {
        // Shared state is cleared before any reward request, so a second finish or a later flow
        // cannot dismiss or cancel stale objects.
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            countdownTimer?.cancel()
        }
        loadingDialog = null
        countdownTimer = null
        XLogUtils.log(Api.AQ + "")
        // Only a preload countdown grants a reward. A non-preload countdown only closes, because
        // the ad result later calls startAdFlow again with preload true.
        if (preload) {
            if (customAdCallback != null) {
                requestReward(rewardInfo, activity, customAdCallback)
            } else {
                requestReward(rewardInfo, activity, null)
            }
        }
    }

    private fun updateCountdownTick(
        millisUntilFinished: Long,
        tvCountdown: TextView?,
        progressBar: ProgressBar?
    ) {
        // Integer division truncates: 4300 ms left shows 4, and both the text and the progress bar
        // count down toward 0.
        val secondsLeft = (millisUntilFinished / 1000).toInt()
        tvCountdown?.text = secondsLeft.toString()
        progressBar?.progress = secondsLeft
    }

    fun getCurrentOrderSn(): String? {
        // Uses the same lock as setCurrentOrderSn, so a reader never sees a value from between two
        // writes.
        synchronized(lock) { return currentOrderSn }
    }

    fun clearOrderState() {
        // Resets the local order, AdOrder.orderSn, the Sigmob order and the forecast ("0"), so the
        // next reward cannot reuse stale values. Ad codes -2, -1 and 2 and every server response
        // path call this.
        synchronized(lock) {
            Log.d("AdFlow", "" + currentOrderSn)
            currentOrderSn = null
            AdOrder.orderSn = ""
            SigmobAdManage.MyAd_Order_sn = ""
            SigmobAdManage.adForecast_jf = "0"
        }
    }

    // ====== Sigmob 广告结果处理 ======
    private fun handleAdResult(
        code: Int,
        activity: Activity?,
        type: Int,
        rewardInfo: WMRewardInfo?,
        customAdCallback: IDJXDramaUnlockListener.CustomAdCallback?,
        msg: String?
    ) {
        // Code 100 only tears down the countdown and dialog. It posts no status and does not touch
        // the order.
        if (code == 100) {
            if (loadingDialog != null) {
                loadingDialog?.dismiss()
                countdownTimer?.cancel()
                loadingDialog = null
                countdownTimer = null
            }
            return
        }
        // Every other code is posted first. With a null activity nothing else happens.
        statusLiveData.value = code
        if (activity != null) {
            when (code) {
                -2 -> {
                    when (QdKtFragment.getAdTask()) {
                        3 -> { }
                        else -> showToastDelayed(activity, msg!!)
                    }
                    clearOrderState()
                    if (UserManager.getInstance().getUser().getWatch_ad() == 0) {
                        SigmobAdManage.tqLoadShow = false
                        SigmobAdManage.getInstance().loadAD(activity)
                    }
                }

                -1 -> {
                    when (QdKtFragment.getAdTask()) {
                        3 -> { }
                        else -> showToastDelayed(activity, msg!!)
                    }
                    clearOrderState()
                }

                2 -> clearOrderState()
                1 -> {
                    XLogUtils.log(Api.AQ + "")
                    // Code 1 re-enters with preload true and the reward info. With switch_time 0
                    // this reaches requestReward at once; otherwise it runs the switch_time
                    // countdown.
                    startAdFlow(type, true, rewardInfo, activity, customAdCallback)
                }
            }
        }
    }

    // ====== 发放奖励 ======
    fun requestReward(
        rewardInfo: WMRewardInfo?,
        context: Activity?,
        callback: IDJXDramaUnlockListener.CustomAdCallback?
    ) {
        try {
            XLogUtils.log("" + QdKtFragment.getAdTask())
            // Checks run in order: a live context, a completed ad, a stored order and a user id.
            // Each failing check returns before any network call.
            if (context == null || context.isFinishing || context.isDestroyed) {
                Log.e("AdFlow", "\u4e0a\u4e0b\u6587\u65e0\u6548\u6216\u5df2\u9500\u6bc1\uff0c\u65e0\u6cd5\u53d1\u653e\u5956\u52b1")
                return
            }
            if (rewardInfo == null || !rewardInfo.isReward) {
                context.runOnUiThread { showAdNotCompletedToast() }
                return
            }
            val orderSn = getCurrentOrderSn() ?: ""
            if (orderSn.isEmpty()) {
                Log.e("AdFlow", "\u8ba2\u5355\u53f7\u4e3a\u7a7a\uff0c\u65e0\u6cd5\u53d1\u653e\u5956\u52b1")
                context.runOnUiThread { showOrderEmptyToast() }
                return
            }
            Log.d("AdFlow", "\u53d1\u653e\u5956\u52b1\u4f7f\u7528\u8ba2\u5355\u53f7: $orderSn")

            // The task is captured before task 3 is reset to 0. The server therefore receives 3 as
            // adtask, while later flows see 0.
            val taskType = QdKtFragment.getAdTask()
            if (QdKtFragment.getAdTask() == 3) {
                QdKtFragment.setAdTask(0)
            }

            val userId = UserManager.getInstance().getUser()?.getUser_id()?.toString() ?: ""
            if (userId.isEmpty()) {
                Log.e("AdFlow", "\u7528\u6237ID\u4e3a\u7a7a\uff0c\u65e0\u6cd5\u53d1\u653e\u5956\u52b1")
                context.runOnUiThread { showUserInfoErrorToast() }
                return
            }

            val transId = rewardInfo.trans_id ?: ""
            val thirdTransId = rewardInfo.third_trans_id ?: ""
            // The forecast is the value set elsewhere on SigmobAdManage. clearOrderState sets it
            // back to "0" after every response.
            val forecastJf = SigmobAdManage.adForecast_jf ?: "0"
            val appName = context?.getString(R.string.app_name) ?: ""

            val body = FormBody.Builder()
                .add("user_id", userId)
                .add("isreward", rewardInfo!!.isReward.toString())
                .add("transid", transId)
                .add("order_sn", orderSn)
                .add("Preload", SigmobAdManage.tqLoadShow.toString())
                .add("third_trans_id", thirdTransId)
                .add("adtask", taskType.toString())
                .add("ad_type", "1")
                .add("forecast_jf", forecastJf)
                .add("appname",appName)
                .build()

            // Results are moved onto the main thread with runOnUiThread or a main-looper Handler
            // before any UI is touched.
            AppClient.post(Api.AQ, body, object : AppClient.BackCallback {
                override fun onFailure(call: Call, e: IOException) {
                    // On a network failure the order is cleared so it is not sent again, then a
                    // toast and a failed verify go to the callback.
                    clearOrderState()
                    Log.e("AdFlow", "\u770b\u5b8c\u5e7f\u544a\u53d1\u653e\u5956\u52b1\u5931\u8d25", e)
                    context!!.runOnUiThread {
                        showFailureToast(context)
                    }
                    notifyRewardFailed(context, callback)
                }

                override fun onSuccess(s: String) {
                    try {
                        // A dead context only dismisses the countdown; parsing and the scheduled
                        // work still go ahead.
                        if (context == null || context.isFinishing || context.isDestroyed) {
                            Log.e("AdFlow", "\u4e0a\u4e0b\u6587\u65e0\u6548\u6216\u5df2\u9500\u6bc1\uff0c\u65e0\u6cd5\u53d1\u653e\u5956\u52b1")
                            dismissCountdownAsync()
                        }
                        Log.d("AdFlow", "${Api.AQ}$s")

                        val json = Gson().fromJson(s, JsonObject::class.java)
                        // A missing code becomes -1 and takes the failure branch.
                        val code = json["code"]?.asInt ?: -1

                        // Runs for any parsed code. The ad reload is scheduled at 2 s and the user
                        // refresh plus interstitial check at 3 s, whether the reward was granted
                        // or not.
                        clearOrderState()
                        Handler(Looper.getMainLooper()).postDelayed({
                            handleRewardSuccess(context)
                        }, 3000)

                        Handler(Looper.getMainLooper()).postDelayed({
                            reloadAdIfNeeded(context)
                        }, 2000)

                        // Code 1 reads data.givggod into DramaDetailConfig.count. A positive count
                        // shows JfDialog; 0 or a missing value reports failure.
                        if (code == 1) {
                            val data = json["data"]?.asJsonObject
                            val count = data?.get("givggod")?.asInt ?: 0
                            DramaDetailConfig.count = count
                            Log.d("AdFlow", "\u53d1\u653e\u79ef\u5206\u6570\u91cf: $count")
                            context.runOnUiThread {
                                continueRewardFlow(context, count, callback)
                            }
                        } else {
                            Log.e("AdFlow", "$code")
                            context.runOnUiThread {
                                showServerErrorToast(context, code)
                            }
                            notifyRewardFailed(context, callback)
                        }
                    } catch (e: Exception) {
                        // Parse or field errors end with a toast only; they skip the callback.
                        Log.e("AdFlow", "", e)
                        context!!.runOnUiThread {
                            showUserErrorToast(context)
                        }
                    }
                }
            }, false)
        } catch (e: Exception) {
            Log.e("AdFlow", "\u53d1\u653e\u5956\u52b1\u53d1\u751f\u5f02\u5e38", e)
        }
    }

    private fun showFailureToast(activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            ToastUtils.show("")
        }
    }

    private fun handleRewardSuccess(activity: Activity?) {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // With interstitial_num 3, the counter goes 1, 2, 3; at 3 it resets to 0 and an
            // interstitial loads. The > 0 check avoids a modulo by zero.
            App.unusedCount++
            val config: ConfigBean = ConfigManager.getInstance().getConfig()
            if (config.getInterstitial_num() > 0 && (App.unusedCount % config.getInterstitial_num() == 0)) {
                App.unusedCount = 0
                SigmobAdManage.getInstance().TobidloadAdinterstitialAd(activity)
            }
            Api.userinfo()
        }
    }

    private fun reloadAdIfNeeded(activity: Activity?) {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val user = UserManager.getInstance().getUser()
            // Preloads the next reward ad when watch_ad is 0, with tqLoadShow cleared first as in
            // handleAdResult.
            if (user != null && user.getWatch_ad() == 0) {
                SigmobAdManage.tqLoadShow = false
                SigmobAdManage.getInstance().loadAD(activity)
            }
        }
    }

    private fun continueRewardFlow(activity: Activity, count: Int, callback: IDJXDramaUnlockListener.CustomAdCallback?) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            // Ad task 1 posts status 3 before the dialog or the failure report.
            if (QdKtFragment.getAdTask() == 1) {
                statusLiveData.value = 3
            }
            if (count > 0) {
                showJfDialog(activity, count, callback)
            } else {
                notifyRewardFailed(activity, callback)
            }
        }
    }
}
