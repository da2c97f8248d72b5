/*
 * Centre popup whose onCreate picks an ad feed loader, shows the forecast points when allowed,
 * starts a scale animation on the open button and fills hint texts from config. Both buttons stop
 * that animation. Open dismisses and then calls the listener; close requests an interstitial and
 * dismisses without calling it.
 */
package com.eldalin.renren.utils.kt

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.blued.android.module.common.extensions.PopViewBindingProperty
import com.eldalin.renren.R
import com.eldalin.renren.databinding.DialogOpenLayoutBinding
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.utils.ScaleAnimatorUtil
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.UserManager
import com.lxj.xpopup.core.CenterPopupView

class AdHongBaoPop(
    val myContext: Activity,
    val listener: PopUtils.ActionListener
) : CenterPopupView(myContext) {
    // 弹窗布局的ViewBinding
    private val vb by PopViewBindingProperty {
        DialogOpenLayoutBinding.bind(it.popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        // Api.dividends equal to "0" selects loadInformationAD3; any other value, null included,
        // selects loadInformationAD2.
        if ("0" == Api.dividends) {
            SigmobAdManage.getInstance().loadInformationAD3(vb?.spContent?.context, vb?.spContent)
        }else {
            SigmobAdManage.getInstance().loadInformationAD2(vb?.spContent?.context, vb?.spContent)
        }

        // 设置积分信息 - 空指针安全处理
        val user = UserManager.getInstance().user
        if (!TextUtils.isEmpty(user?.forecast_gold)) {
            if ("0" != UserManager.getInstance().user?.forecast_gold && ConfigManager.getInstance().config.switch_forecast == 1) {
                // Reached only under the same three conditions that AdHBAPop uses for showing the
                // points.
                Api.userinfo()
                vb?.tvJfNum?.text = ""
                val forecastGold = UserManager.getInstance().user?.forecast_gold;
                SigmobAdManage.adForecast_jf = forecastGold
                vb?.tvJfNum?.text = forecastGold
            }
        }


        // Stopped again in both click handlers below.
        ScaleAnimatorUtil.startScaleAnimation(vb?.buttonOpen)
        vb?.buttonOpen?.setOnClickListener { view ->
            onOpenClick(this, view)
        }

        vb?.buttonClose?.setOnClickListener { view ->
            onCloseClick(this, view)
        }

        vb?.tvHint?.text = ConfigManager.getInstance().config.durtext2
        // durtext20 replaces tvHintA only when non-empty, so an empty config value leaves the
        // layout's text in place.
        if (!TextUtils.isEmpty(ConfigManager.getInstance().config.durtext20)) {
            vb?.tvHintA?.text = ConfigManager.getInstance().config.durtext20
        }
        // These views are forced visible by id lookup, independent of the binding above.
        findViewById<TextView>(R.id.tv_title)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_jf_num)?.visibility = View.VISIBLE
        findViewById<Button>(R.id.imageViewBackground1)?.visibility = View.VISIBLE
    }



    companion object {

        // 处理打开按钮点击
        private fun onOpenClick(pop: AdHongBaoPop, view: View?) {
            pop.dismiss()
            ScaleAnimatorUtil.stopScaleAnimation()
            pop.listener.onConfirm()
        }

        private fun onCloseClick(pop: AdHongBaoPop, view: View?) {
            ScaleAnimatorUtil.stopScaleAnimation()
            // Uses TobidloadAdinterstitialAd, whereas AdHBAPop calls the variant ending in 2.
            SigmobAdManage.getInstance().TobidloadAdinterstitialAd(pop.myContext)
            pop.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_open_layout
    }
}
