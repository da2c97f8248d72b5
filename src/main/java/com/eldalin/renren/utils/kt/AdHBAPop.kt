/*
 * Centre popup that shows an ad feed slot, the sender's avatar and a message, an optional
 * forecast-points figure and open/close buttons. onCreate fills the layout once, and the button
 * handlers live in the companion, both ending in dismiss. dismiss and onDetachedFromWindow clear
 * the active flag and cancel any timer. The companion's getBindingOf and isActive let
 * SafeCountdownTimer read the binding and that flag from outside the class.
 */
package com.eldalin.renren.utils.kt

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.blued.android.module.common.extensions.PopViewBindingProperty
import com.bumptech.glide.Glide
import com.eldalin.renren.R
import com.eldalin.renren.databinding.DialogOpenLayoutABinding
import com.eldalin.renren.utils.ScaleAnimatorUtil
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.UserManager
import com.lxj.xpopup.core.CenterPopupView

class AdHBAPop(
    val myContext: Activity,
    val listener: PopUtils.ActionListener,
    val msg: String,
    val url: String
) : CenterPopupView(myContext) {
    // 弹窗布局的ViewBinding
    private val vb by PopViewBindingProperty {
        DialogOpenLayoutABinding.bind(it.popupImplView)
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts true and only becomes false on dismiss or detach; SafeCountdownTimer checks it before
     * touching the view.
     */
    private var active = true
    // 关闭方法
    override fun dismiss() {
        active = false
        countDownTimer?.cancel()
        countDownTimer = null
        super.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
        active = false
    }


    override fun onCreate() {
        super.onCreate()

        // 加载信息流广告
        vb?.spContent?.context?.let {
            SigmobAdManage.getInstance().loadInformationAD3(it, vb?.spContent)
        }


        // 加载用户头像
        vb?.userIcon?.context?.let {
            Glide.with(it).load(url).into(vb?.userIcon!!)
        }

        // 设置用户提示信息
        vb?.userHint?.text = "${msg}发出的${ConfigManager.getInstance().config.hbtext}"

        // 设置积分信息 - 空指针安全处理
        val user = UserManager.getInstance().user
        // The points figure is shown only when forecast_gold is non-empty, is not the string "0"
        // and the config switch_forecast equals 1; otherwise tvJfNum keeps its layout text.
        if (!TextUtils.isEmpty(user?.forecast_gold)) {
            if ("0" != UserManager.getInstance().user?.forecast_gold && ConfigManager.getInstance().config.switch_forecast == 1) {
                vb?.tvJfNum?.text = ""
                val forecastGold = UserManager.getInstance().user?.forecast_gold;
                // The value that is shown is also stored in SigmobAdManage.adForecast_jf.
                SigmobAdManage.adForecast_jf = forecastGold
                vb?.tvJfNum?.text = forecastGold
            }
        }


        vb?.btnOpen?.setOnClickListener { view ->
            onOpenClick(this, view)
        }
        vb?.buttonClose?.setOnClickListener { view ->
            onCloseClick(this, view)
        }
        vb?.tvHint?.text = ConfigManager.getInstance().config.durtext2

    }

    companion object {
        // 获取绑定实例的方法
        fun getBindingOf(pop: AdHBAPop): DialogOpenLayoutABinding? {
            return pop.vb
        }

        fun isActive(pop: AdHBAPop): Boolean {
            return pop.active
        }
        // 处理打开按钮点击
        private fun onOpenClick(pop: AdHBAPop, view: View?) {
            // Dismiss comes before onConfirm, so the listener runs with the popup already closing.
            pop.dismiss()
            ScaleAnimatorUtil.stopScaleAnimation()
            pop.listener.onConfirm()
        }

        private fun onCloseClick(pop: AdHBAPop, view: View?) {
            ScaleAnimatorUtil.stopScaleAnimation()
            // Closing requests an interstitial through TobidloadAdinterstitialAd2 before the popup
            // is dismissed.
            SigmobAdManage.getInstance().TobidloadAdinterstitialAd2(pop.myContext)
            pop.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_open_layout_a
    }

}
