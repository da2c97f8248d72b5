/*
 * Runs a rewarded-ad flow. It requests an order number, loads a rewarded ad under it, shows a
 * countdown dialog, and once the ad reports a reward it posts that reward to the server, shows a
 * points dialog and reports the outcome to a drama unlock callback. The active order number sits
 * in a lock-guarded field. sigmobAdLod sets it before loading, and clearOrderSnAfterJl wipes it
 * after each server reply or network failure, so postAQ only works while that number is still set.
 * AdCountdown, the ad listener and the timer's finish handler share mcountdownTimer and
 * countdownDialog. postAY is a check-in path that either starts the same flow or a button
 * countdown, depending on the server's type field.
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
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.CustomAdCallback
import com.eldalin.renren.R
import com.eldalin.renren.App
import com.eldalin.renren.main.fragment.QdKtFragment
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.net.curl.AppClient
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.Utils
import com.eldalin.renren.utils.dialog.JfDialog
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.User
import com.eldalin.renren.vm.vo.UserManager
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.windmill.sdk.reward.WMRewardInfo
import okhttp3.Call
import okhttp3.FormBody
import java.io.IOException
import java.util.HashMap

object AdOrderManager {
    /**
     * Read and written only inside synchronized(orderSnLock). Null means no order is active, and
     * getCurrentOrderSn callers treat null as an empty order number.
     */
    private var currentActiveOrderSn: String? = null // 当前活跃的订单号
    private val orderSnLock = Any() // 用于订单号访问的锁
    /**
     * Carries ad result codes to observers: -1 when the user's ad_permissions is -1, 3 when a
     * task-1 reward is granted, and otherwise the raw type passed to the ad listener. Writes use
     * setValue, so they must happen on the main thread.
     */
    val onSpAdClosedData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Shared with the ad listener and onFinish, which cancel it and set it to null once the
     * countdown is no longer needed.
     */
    var mcountdownTimer: CountDownTimer? = null
    var countdownDialog: Dialog? = null
    /**
     * Only the check-in path touches this field, by clearing it. AdCountdown and postAQ use their
     * own parameter of the same name instead.
     */
    var wmRewardInfo: WMRewardInfo? = null
    val gson = Gson()

    /**
     * 获取当前订单号（线程安全）
     */
    fun getCurrentOrderSn(): String? {
        // The lock makes a read here see the latest value written by ad or network callbacks on
        // other threads.
        synchronized(orderSnLock) {
            return currentActiveOrderSn
        }
    }

    /**
     * 专门用于处理广告完成后的奖励失败情况
     */
    private fun handleRewardFailure(
        context: Activity,
        customAdCallback: CustomAdCallback?
    ) {
        // Reports a failed reward on the UI thread: onShow, then onRewardVerify with false and an
        // empty map. The toast appears only if the activity is still alive.
        if (StringsUtils.isNotEmpty(customAdCallback)) {
            context.runOnUiThread {
                customAdCallback!!.onShow("")
                customAdCallback.onRewardVerify(DJXRewardAdResult(false, HashMap()))
                if (!context.isFinishing && !context.isDestroyed) {
                    ToastUtils.show("")
                }
            }
        }
    }

    /**
     * 安全关闭倒计时对话框
     */
    private fun safelyDismissCountdownDialog() {
        try {
            // The dialog and timer are touched only on the UI thread, and both references are set
            // to null so a later countdown starts from a clean state.
            Utils.runOnUiThread {
                mcountdownTimer?.cancel()
                mcountdownTimer = null
                countdownDialog?.let { dialog ->
                    if (dialog.isShowing && dialog.window != null) {
                        dialog.dismiss()
                    }
                }
                countdownDialog = null
            }
        } catch (e: Exception) {
            Log.e("AdFlow", "关闭倒计时对话框异常", e)
        }
    }

    /**
     * 展示奖励积分弹窗
     */
    private fun showMoneyDialog(
        context: Activity,
        givejf: Int,
        customAdCallback: CustomAdCallback?
    ) {
        // showMoneyDialog is reached only after the server returned code 1 with gold above zero.
        // Every path through it, including the catch, reports onRewardVerify with true.
        try {
            val jfDialog = JfDialog.create(context, true)
            // The first listener closes the dialog and refreshes user info through Api.userinfo
            // before reporting success. The second listener only reports success.
            jfDialog.setListeners({
                    jfDialog.dismiss()
                    //获取用户信息
                    Api.userinfo()
                    if (StringsUtils.isNotEmpty(customAdCallback)) {
                        customAdCallback?.onShow("")
                        customAdCallback?.onRewardVerify(DJXRewardAdResult(true, HashMap()))
                        Utils.runOnUiThread {
                            ToastUtils.show("")
                        }
                    }

                }, {

                    customAdCallback?.onShow("")
                    customAdCallback?.onRewardVerify(DJXRewardAdResult(true, HashMap()))
                    if (StringsUtils.isNotEmpty(customAdCallback)) {
                        context.runOnUiThread {
                            ToastUtils.show("")
                        }
                    }
                })
            jfDialog.show()

        } catch (e: Exception) {
            Log.e("AdFlow", "", e)
            customAdCallback?.onShow("")
            customAdCallback?.onRewardVerify(DJXRewardAdResult(true, HashMap()))
        }

    }

    /**
     * 普通提示方法（可在非主线程调用后，进行切换）
     */
    private fun Activity.toastNormal(message: String) {
        try {
            // 检查activity状态
            if (!isFinishing && !isDestroyed) {
                // Posting to the main looper lets this be called from any thread. The activity
                // state is checked when the toast is posted, not 100 ms later when it runs.
                Handler(Looper.getMainLooper()).postDelayed({
                    ToastUtils.show(message)
                }, 100) // 延迟100ms
            }
        } catch (e: java.lang.Exception) {
            Log.e("AdFlow", "", e)
        }
    }


    /**
     * Chooses how a reward or ad load proceeds. With isPost true, the reward is posted either at
     * once or when a switch_time-second countdown ends. With isPost false, an order and ad load
     * start and a 10-second loading countdown is shown.
     */
    fun AdCountdown(
        activityType: Int,
        isPost: Boolean,
        wmRewardInfo: WMRewardInfo?,
        context1: Activity?,
        customAdCallback: CustomAdCallback?
    ) {

        if (context1 == null) return
        // A user-level ad_permissions of -1 stops the flow before any dialog is created, and
        // observers receive -1.
        if (UserManager.getInstance().user.ad_permissions == -1) {
            ToastUtils.show("")
            onSpAdClosedData.value = -1
            return
        }
        // Each call replaces the shared dialog reference, so the listener and onFinish always act
        // on the most recent countdown.
        countdownDialog = Dialog(context1)
        // With switch_time of 0 or less there is no countdown. The reward is posted at once, and
        // this dialog is given a layout but never shown.
        if (ConfigManager.getInstance().config.switch_time <= 0 && isPost) {
            countdownDialog?.setContentView(R.layout.dialog_loading_with_countdown_a)
            context1.toastNormal("")
            postAQ(wmRewardInfo, context1, customAdCallback)
            return
        } else if ((QdKtFragment.getAdTask() == 3 && isPost) || (QdKtFragment.getAdTask() == 2 && isPost)) {
            postAQ(wmRewardInfo, context1, customAdCallback)
            return
        } else if (!isPost) {
            countdownDialog?.setContentView(R.layout.dialog_loading_with_countdown)
            // Starts the asynchronous order request and ad load. SigmobAdManage.tqLoadShow is read
            // right after this returns, and when it is true no loading countdown is shown.
            sigmobAdLod(context1, customAdCallback, activityType)
            if (SigmobAdManage.tqLoadShow) {
                return
            }
        } else {
            countdownDialog?.setContentView(R.layout.dialog_loading_with_countdown_a)
        }
        countdownDialog?.setCanceledOnTouchOutside(false)
        countdownDialog?.window
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvCountdown: TextView? = countdownDialog?.findViewById(R.id.tv_countdown)
        val progressBar: ProgressBar? = countdownDialog?.findViewById(R.id.progressBar)
        // Example: isPost with switch_time 5 gives a 5000 ms timer ticking each 1000 ms, and the
        // progress bar max is 5. The loading path always uses 10 seconds.
        val totalTime = if (isPost) ConfigManager.getInstance().config.switch_time else 10
        progressBar?.max = totalTime
        mcountdownTimer = object : CountDownTimer((totalTime * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Utils.runOnUiThread {
                    // Integer division truncates, so 4600 ms left shows 4.
                    val secondsLeft = (millisUntilFinished / 1000).toInt()
                    tvCountdown?.text = secondsLeft.toString()
                    progressBar?.progress = secondsLeft
                }
            }

            // On finish the dialog is dismissed and both shared fields are cleared before any
            // reward is posted. Only the isPost path posts a reward, while the loading path just
            // closes.
            override fun onFinish() {
                Utils.runOnUiThread {
                    if (countdownDialog != null) {
                        countdownDialog?.dismiss()
                        mcountdownTimer?.cancel()
                    }
                    countdownDialog = null
                    mcountdownTimer = null
                    XLogUtils.log(Api.AQ + "")
                    //倒计时结束，发放奖励

                    if (isPost) {
                        postAQ(wmRewardInfo, context1, customAdCallback)
                    }
                }
            }
        }
        countdownDialog?.show()
        mcountdownTimer?.start()
    }












    /**
     * Sends the reward claim for the current order to Api.AQ and routes the reply to the points
     * dialog or to handleRewardFailure. The checks below return early without clearing the order
     * number and without calling customAdCallback.
     */
    fun postAQ(
        wmRewardInfo: WMRewardInfo?,
        context: Activity?,
        customAdCallback: CustomAdCallback?
    ) {
        try {
            XLogUtils.log(QdKtFragment.getAdTask().toString()+"")
            // The task type is read once here, so the form still sends 3 even after task 3 is
            // reset to 0 below.
            val taskType = QdKtFragment.getAdTask()
            if (context == null || context.isFinishing || context.isDestroyed) {
                Log.e("AdFlow", "上下文无效或已销毁，无法发放奖励")

                return
            }
            // A missing WMRewardInfo, or one whose isReward is false, means the ad was not watched
            // to the end, and nothing is posted.
            if (wmRewardInfo == null || !wmRewardInfo.isReward()) {
                context.runOnUiThread{
                    ToastUtils.show("广告暂未看完，奖励不发放")
                }
                return
            }

            // 订单号校验
            val orderSn: String= getCurrentOrderSn() ?: ""
            // An empty value means sigmobAdLod has not stored an order yet, or clearOrderSnAfterJl
            // already ran for it.
            if (orderSn.isEmpty()) {
                Log.e("AdFlow", "订单号为空，无法发放奖励")
                context.runOnUiThread{
                    ToastUtils.show("")
                }
                return
            }
            Log.d("AdFlow", "发放奖励使用订单号: $orderSn")

            // 重置激励广告任务类型
            if (taskType == 3) QdKtFragment.setAdTask(0)
            val currentUser: User? = UserManager.getInstance().user

            // 用户信息校验
            val userId = currentUser?.user_id?.toString() ?: ""
            if (userId.isEmpty()) {
                Log.e("AdFlow", "用户ID为空，无法发放奖励")
                context.runOnUiThread {

                    ToastUtils.show("用户信息异常")
                }
                return
            }
            // Preload sends whether the ad was preloaded, and forecast_jf falls back to "0" when
            // the estimate is null.
            val formBody: FormBody = FormBody.Builder()
                .add("user_id", userId)
                .add("isreward", wmRewardInfo.isReward().toString())
                .add("transid", wmRewardInfo.getTrans_id() ?: "")
                .add("order_sn", orderSn)
                .add("Preload", SigmobAdManage.tqLoadShow.toString())
                .add("third_trans_id", wmRewardInfo.getThird_trans_id() ?: "")
                .add("adtask", taskType.toString())
                .add("ad_type", "1")
                //预估积分
                .add("forecast_jf", SigmobAdManage.adForecast_jf ?: "0")
                .add("appname", context?.getString(R.string.app_name) ?: "")
                .build()
            AppClient.post(Api.AQ, formBody, object : AppClient.BackCallback {
                override fun onFailure(call: Call, e: IOException) {
                    // A network failure clears the order number first, so a retry for it is
                    // rejected by the empty-order check.
                    clearOrderSnAfterJl()
                    Log.e("AdFlow", "看完广告发放奖励失败", e)
                   context.runOnUiThread{

                       if (!context.isFinishing && !context.isDestroyed) {
                           ToastUtils.show("")
                       }
                   }
                   handleRewardFailure(context, customAdCallback)
                }

                override fun onSuccess(response: String) {
                    try {
                        // This branch logs and closes the countdown dialog but does not return, so
                        // parsing continues.
                        if (context == null || context.isFinishing || context.isDestroyed) {
                            Log.e("AdFlow", "上下文无效或已销毁，无法发放奖励")
                            // 安全地关闭倒计时对话框
                            safelyDismissCountdownDialog()
                        }
                        Log.d("AdFlow",  Api.AQ + response + "")
                        val jsonObject = Gson().fromJson(
                            response,
                            JsonObject::class.java
                        )
                        // A missing code field becomes -1 and is handled like any other non-1
                        // code.
                        val code = jsonObject["code"]?.asInt ?: -1
                        // The order is cleared for every parsed reply, whatever its code. If
                        // parsing throws, this line and both delayed tasks below are skipped.
                        clearOrderSnAfterJl()
                        // 延迟获取用户信息
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                if (!context.isFinishing && !context.isDestroyed) {
                                    // Counts granted rewards. Example: with interstitial_num 3,
                                    // counts 1 and 2 do nothing, and count 3 resets to 0 and loads
                                    // an interstitial ad.
                                    App.unusedCount += 1
                                    //下一个广告

                                    val config = ConfigManager.getInstance()
                                        .getConfig()
                                    if (config.interstitial_num > 0 && App.unusedCount % config.interstitial_num == 0) {
                                        App.unusedCount = 0
                                        SigmobAdManage.getInstance()
                                            .TobidloadAdinterstitialAd(context)
                                    }
                                    //获取用户信息
                                    Api.userinfo()
                                }
                            }, 3000)


                        // 延迟加载广告
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                if (!context.isFinishing && !context.isDestroyed) {
                                    val finalUser =
                                        UserManager.getInstance().getUser()
                                    // When getWatch_ad is 0, the preload flag is cleared and the
                                    // next ad is loaded two seconds after the reply, before the
                                    // three-second user-info refresh.
                                    if (finalUser != null && finalUser.getWatch_ad() == 0) {
                                        SigmobAdManage.tqLoadShow = false
                                        SigmobAdManage.getInstance().loadAD(context)
                                    }
                                }
                            }, 2000)

                        if (code == 1) {
                            // 获取gold
                            val dataObject: JsonObject? =
                                jsonObject["data"]?.getAsJsonObject()
                            // A missing data object or givggod field gives 0, which leads to
                            // handleRewardFailure instead of the points dialog.
                            val gold = dataObject?.get("givggod")?.asInt ?: 0
                            DramaDetailConfig.count =gold
                            Log.d("AdFlow", "发放积分数量: $gold")

                            // 确保在主线程执行UI操作
                            context.runOnUiThread {
                                // 再次校验context
                                if (context.isFinishing || context.isDestroyed) return@runOnUiThread

                                // Task type is read again here rather than taken from taskType, so
                                // a task-3 reset earlier in this call cannot match.
                                if (QdKtFragment.getAdTask() == 1){
                                    onSpAdClosedData.value=3
                                }

                                // 校验gold是否有效
                                if (gold > 0) {
                                    showMoneyDialog(
                                        context,
                                        gold,
                                        customAdCallback
                                    )
                                } else {
                                    handleRewardFailure(
                                        context,
                                        customAdCallback
                                    )
                                }
                            }
                        } else {
                            Log.e("AdFlow", "$code")
                            context.runOnUiThread {
                                if (context.isFinishing || context.isDestroyed) return@runOnUiThread

                                // Shows the numeric server code, or -1 when it was absent.
                                ToastUtils.show("$code")
                            }
                            handleRewardFailure(context, customAdCallback)
                        }
                    } catch (e: Exception) {
                        // A parse or processing error shows a toast but does not notify
                        // customAdCallback.
                        Log.e("AdFlow", "", e)
                        context.runOnUiThread {
                            if (context.isFinishing || context.isDestroyed) return@runOnUiThread
                            ToastUtils.show("用户异常，请重新观看")
                        }
                    }
                }
            }, false)


        } catch (e: Exception) {
            Log.e("AdFlow", "发放奖励发生异常", e)
        }

    }



    //签到广告
    fun postAY(activity: Activity?, diff_ad_num: String, signin_ad: Button) {
        // Unlike AdCountdown, which checks the user's ad_permissions for -1, this checks the app
        // config's ad_permissions for 1 and needs a non-null activity.
        if (ConfigManager.getInstance().getConfig().ad_permissions == 1 && activity != null) {
            Utils.runOnUiThread {
                ToastUtils.show(activity?.getString(R.string.ad_permissions_hit))
            }
            return
        }
        val formBody: FormBody = FormBody.Builder()
            .add("diff_ad_num", diff_ad_num.toString())
            .build()
        Log.d("", Api.AY + "")
        AppClient.post(Api.AY, formBody, object : AppClient.BackCallback {
            override fun onSuccess(response: String) {
                Log.d("", Api.AY + "")
                // Expects data.type, data.time and data.date_time in the reply, and reads them
                // before the UI-thread dispatch.
                val jsonObject: JsonObject = gson.fromJson(
                    response,
                    JsonObject::class.java
                )
                val msg = jsonObject["msg"].asString
                val type = jsonObject["data"].asJsonObject["type"].asInt
                val time = jsonObject["data"].asJsonObject["time"].asString
                val date_time =
                    jsonObject["data"].asJsonObject["date_time"].asString
                Log.i(Api.AY, "" + response)
                Utils.runOnUiThread {
                    // Type 0 starts the loading path of AdCountdown with isPost false, so an order
                    // is requested and an ad loaded. Types 1 to 3 start a countdown on the button,
                    // and any other type does nothing.
                    when (type) {
                        0 -> {
                            wmRewardInfo = null
                            AdCountdown(
                                Api.dividends.toInt(),
                                false,
                                null,
                                activity,
                                null
                            )

                        }

                        1, 2 -> {
                            AdOrder.startButtonCountdown(
                                diff_ad_num,
                                signin_ad,
                                time,
                                "",
                                date_time
                            )


                            val msg2 = String.format("", msg, time, "")
                            ToastUtils.show(msg2)
                        }

                        3 -> {
                            // Type 3 also resets the button text before its countdown starts.
                            val msg3 = String.format("")
                            signin_ad.text = msg3
                            val msg2 = String.format("", msg, time)
                            ToastUtils.show(msg2)
                            AdOrder.startButtonCountdown(
                                diff_ad_num,
                                signin_ad,
                                time,
                                "",
                                date_time
                            )
                        }
                    }
                }
            }

            // A network failure gives no feedback to the user.
            override fun onFailure(call: Call, e: IOException) {}
        }, true)
    }






    /**
     * 清理订单号的方法
     */
    fun clearOrderSnAfterJl() {
        // Holds the same lock as the getter and setter and also resets the order copies in AdOrder
        // and SigmobAdManage. After this runs, postAQ reads an empty order number and rejects the
        // claim.
        synchronized(orderSnLock) {
            Log.d("AdFlow", "" + currentActiveOrderSn)
            currentActiveOrderSn = null

            AdOrder.orderSn = ""
            SigmobAdManage.MyAd_Order_sn = ""
            // The forecast resets to "0" so the next claim does not send an estimate left over
            // from a previous ad.
            SigmobAdManage.adForecast_jf = "0"
        }
    }

    fun setCurrentOrderSn(orderSn: String) {
        synchronized(orderSnLock) {
            currentActiveOrderSn = orderSn
            Log.d("AdFlow", "设置当前订单号: $orderSn")
        }
    }

    fun sigmobAdLod(activity: Activity?,customAdCallback: CustomAdCallback?,activityType : Int){
        // requestOrderSn returns a future, and the order is stored before the ad load begins so
        // that a later postAQ can read it.
        AdOrder.requestOrderSn(activity)
            .thenAccept { orderSn ->
                // 订单号已经获取
                if (StringsUtils.isNotEmpty(orderSn) && orderSn != "") {
                    XLogUtils.log("" + orderSn)
                    setCurrentOrderSn(orderSn);
                    val sigmobAdManage = SigmobAdManage.getInstance()
                    sigmobAdManage.loadAD(orderSn, activity, object : OnAdListener {
                        override fun onRewardResult(
                            atAdInfo: WMRewardInfo?,
                            type: Int,
                            msg: String?
                        ) {
                            XLogUtils.log( Api.AQ + "$type")
                            // Results are handled on the UI thread 100 ms later, which the
                            // setValue call on onSpAdClosedData needs.
                            Utils.runOnUiThreadDelayed({
                                // Type 100 closes any loading countdown and does not reach
                                // observers. Every other type is first published through
                                // onSpAdClosedData.
                                if (type==100){
                                    if (countdownDialog != null) {
                                        countdownDialog?.dismiss()
                                        this@AdOrderManager.mcountdownTimer?.cancel()
                                        countdownDialog = null
                                        this@AdOrderManager.mcountdownTimer = null
                                    }
                                }else {
                                    onSpAdClosedData.setValue(type)
                                    when (type) {
                                        1 -> {
                                            if (activity != null) {
                                                XLogUtils.log( Api.AQ + "")
                                                // Type 1 reenters AdCountdown with isPost true and
                                                // the ad's WMRewardInfo. That posts the reward
                                                // either at once or after the switch_time countdown.
                                                this@AdOrderManager.AdCountdown(activityType, true, atAdInfo, activity, customAdCallback)
                                            }
                                        }

                                        -1 -> {
                                            if (activity != null) {
                                                if (QdKtFragment.getAdTask() != 3) {
                                                    // The ad's message is shown except during task 3,
                                                    // and the order is then cleared so it cannot be
                                                    // claimed.
                                                    activity.toastNormal(msg!!)
                                                }
                                                clearOrderSnAfterJl()
                                            }
                                        }

                                        2 -> {
                                            if (activity != null) {
                                                clearOrderSnAfterJl()
                                            }
                                        }

                                        -2-> {
                                            if (activity != null) {
                                                if (QdKtFragment.getAdTask() != 3) {
                                                    activity.toastNormal(msg!!)
                                                }
                                                clearOrderSnAfterJl()
                                                // Besides clearing the order, type -2 starts a fresh
                                                // preload when getWatch_ad is 0.
                                                if (UserManager.getInstance()
                                                        .getUser().getWatch_ad() == 0
                                                ) {
                                                    SigmobAdManage.tqLoadShow = false
                                                    SigmobAdManage.getInstance().loadAD(activity)
                                                }
                                            }
                                        }
                                    }
                                }

                            }, 100)

                        }
                    }, true)
                } else if (orderSn.contains("") && activity!=null) {
                    // When no usable order number came back, no ad is loaded, and with a non-null
                    // activity the user only gets a toast.
                    Func.showToast(activity,orderSn)
                }else if(orderSn==""&& activity!=null){
                    Func.showToast(activity,"")
                }else{
                    //获取不到订单号直接结束
                    if (activity!=null)Func.showToast(activity,"")
                }
            }

    }

}
