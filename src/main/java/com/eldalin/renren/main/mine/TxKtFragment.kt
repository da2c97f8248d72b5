/*
 * Runs a withdrawal screen: a grid of amount buttons, the user's points and balance, an HTML
 * announcement, and a dialog that picks a payout method. initData sets up the grid and click
 * handlers. initViewObservable fills the screen from UserManagerVM.userInfo, the grid from
 * viewModel.ChangeBtnData, and the request result from viewModel.adTxData. A grid tap goes through
 * mRewardAdListener, which checks the amount against the user's balance and stores it in
 * selectedBtn. Tapping ll_tx then opens showWithdrawDialog, whose confirm button unlocks after a
 * five-second countdown and leads to onConfirmWithdraw and viewModel.AR.
 */
package com.eldalin.renren.main.mine

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blued.android.module.common.extensions.viewBindingFragment
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentMineTxBinding
import com.eldalin.renren.main.activity.ZfGlActivity
import com.eldalin.renren.main.adapter.TxBtnKtAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.OptimizedImageLoader
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.VerticalSpaceItemDecoration
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.TxBtnVo
import com.eldalin.renren.vm.vo.User
import com.mireria.ln.kilat.pro.mo.base.BaseFmContainerActivity
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils

class TxKtFragment : BaseUiFragment<MineVM>() {

    //选择第几个按钮
    private var selectedBtn: TxBtnVo? = null
    /**
     * Holds the last userInfo emission whose user_id isn't 0. While it is null, the grid listener
     * refuses every selection, and a selectType of "2" in onConfirmWithdraw goes to ZfGlActivity,
     * because TextUtils.isEmpty(null) is true.
     */
    private var user: User? = null
    /**
     * Points to the open withdraw dialog and can only be set inside this class. The adTxData
     * observer and onDestroyView dismiss the dialog through this field.
     */
    var dialogInterface: DialogInterface? = null
        private set
    private var dialog: Dialog? = null

    // 声明倒计时定时器
    private var countDownTimer: CountDownTimer? = null
    /**
     * The binding is nullable, so every view access below uses ?. and is silently skipped when no
     * view is bound.
     */
    private val vb: FragmentMineTxBinding? by viewBindingFragment(FragmentMineTxBinding::bind)

    /**
     * One adapter instance lives as long as the fragment. Each ChangeBtnData list replaces its
     * contents through submitList.
     */
    private val adapter = TxBtnKtAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_tx
    }

    /**
     * The grid gets its rows only from the ChangeBtnData observer in initViewObservable. Here it
     * just gets three columns, 10-unit spacing, the adapter and the selection listener.
     */
    override fun initData(savedInstanceState: Bundle?) {
        Func.initBackButton(requireActivity())
        // 加载背景
        vb?.ivBgWallet?.let {
            // The background loads only when both the binding and a context are present.
            context?.let { it1 ->
                OptimizedImageLoader.loadIcon(it1,
                    R.mipmap.bg_wallet, it, 300)
            }
        }

        viewModel.getChangeBtnList()
        vb?.changeRecycler?.layoutManager = GridLayoutManager(context, 3)
        vb?.changeRecycler?.addItemDecoration(VerticalSpaceItemDecoration(10))
        vb?.changeRecycler?.adapter = adapter
        adapter.setOnDataChangedListener(mRewardAdListener)
        initViews()
    }

    // 初始化WebView
    private fun initWebView(webView: WebView) {
        // Called from the userInfo observer, so the same WebView is set up again on each emission.
        // The plain WebViewClient keeps link loads inside the view.
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true

        webSettings.domStorageEnabled = true

        webView.webViewClient = WebViewClient()
    }

    private fun initViews() {
        // ll_tx opens the amount dialog. ll_tx_list and the title bar's right button both open
        // YeGlKtFragment.
        vb?.llTx?.setOnClickListener {
            onWithdrawClick(it)  // 调用视图的点击事件处理
        }

        vb?.llTxList?.setOnClickListener {
            onWithdrawListClick(it)  // 调用视图的点击事件处理
        }

        vb?.baseTitleLayout?.titleBar?.text = "提取"
        vb?.baseTitleLayout?.tvButton?.text = "提取记录"
        vb?.baseTitleLayout?.tvButton?.setOnClickListener {
            onRecordClick(it)
        }
    }

    private fun onWithdrawClick(view: View) {
        // 在这里处理提现按钮的点击事件

        selectedBtn?.let {
            // Without a selected amount no dialog opens and a toast asks for one. selectedBtn is
            // only set after the balance check has passed.
            showWithdrawDialog(it.num)
        } ?: Func.showToast(requireActivity(), "请选择提取金额")
    }

    private fun onWithdrawListClick(view: View) {
        YeGlKtFragment.start(requireContext())
    }

    private fun onRecordClick(view: View) {
        YeGlKtFragment.start(requireContext())
    }

    /**
     * Each call builds a new Dialog. The radio listeners and the confirm listener share the local
     * selectType through their closures.
     */
    fun showWithdrawDialog(jf: Float) {
        val dlg = Dialog(requireContext())
        dlg.setContentView(R.layout.dialog_change_tx)
        // 获取提现方式配置
        val withmeth = ConfigManager.getInstance().config.withmeth
        val window = dlg.window
        if (window != null) {
            // 设置背景为透明
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            SigmobAdManage.getInstance().loadInformationAD(dlg.findViewById<FrameLayout>(R.id.sp_content).context,dlg.findViewById<ViewGroup>(R.id.sp_content))
            // 初始化 UI 元素
            val llWx = dlg.findViewById<LinearLayout>(R.id.ll_wx)
            val llZfb = dlg.findViewById<LinearLayout>(R.id.ll_zfb)
            val textView = dlg.findViewById<TextView>(R.id.text_hint)
            val radioButton1 = dlg.findViewById<RadioButton>(R.id.radioButton1)
            val radioButton2 = dlg.findViewById<RadioButton>(R.id.radioButton2)
            val buttonOk = dlg.findViewById<Button>(R.id.button_ok)
            // 开启倒计时
            showLQTime(5, buttonOk)
            // 初始化默认的提现方式选择值
            var selectType = "2"
            // 根据配置动态决定显示哪些选项
            if (withmeth == "0") {
                // 两者都显示
                llZfb.visibility = View.VISIBLE
                llWx.visibility = View.VISIBLE
            } else {
                // 只显示配置中包含的选项
                llZfb.visibility = if (withmeth.contains("2")) View.VISIBLE else View.GONE
                // Visibility tests for substrings: withmeth "12" shows both rows, "1" shows only
                // ll_wx, and "2" shows only ll_zfb.
                llWx.visibility = if (withmeth.contains("1")) View.VISIBLE else View.GONE
                // selectType takes a single method from the config string, so a value such as "12"
                // defaults to "2", matching the second radio button being checked.
                selectType = if (withmeth.contains("2")) "2" else "1"  // 设置默认值为配置值
            }
            // 默认选中的选项
            if (selectType == "1") {
                // With withmeth "0", selectType stays "2", so radioButton2 starts checked.
                radioButton1.isChecked = true  // 微信默认选中
                radioButton2.isChecked = false
            } else {
                radioButton1.isChecked = false
                radioButton2.isChecked = true  // 支付宝默认选中
            }
            // 显示提现金额
            textView?.text = "提取金额：$jf"
            // 设置微信按钮点击事件
            radioButton1?.setOnClickListener {
                // Each listener sets selectType and unchecks the other button, so exactly one
                // method stays checked.
                selectType = "1"  // 选择微信
                radioButton1.isChecked = true
                radioButton2?.isChecked = false
            }
            // 设置支付宝按钮点击事件
            radioButton2?.setOnClickListener {
                selectType = "2"  // 选择支付宝
                radioButton1?.isChecked = false
                radioButton2.isChecked = true
            }
            // 设置确认按钮点击事件
            buttonOk?.setOnClickListener {
                // selectType is read when the button is tapped, so the latest radio choice is what
                // gets sent.
                onConfirmWithdraw(jf, dlg, selectType)
            }
        }
        dlg.show()
        dialog = dlg
        dialogInterface = dlg
    }

    // 提现确认按钮逻辑
    private fun onConfirmWithdraw(jf: Float, dlg: Dialog, selectType: String) {
        // 如果支付宝未绑定且选择支付宝
        if (TextUtils.isEmpty(user?.alipayaccount) && selectType == "2") {
            // 打开绑定支付宝的Activity
            Func.openActivity(activity, ZfGlActivity::class.java, false)
        }
        // 如果微信未绑定且选择微信
        else if (user?.binding_weixin == 0 && selectType == "1") {
            // 打开微信解绑定/绑定添加微信的Fragment
            AccountManagementKtFragment.start(requireContext())
        } else {
            // 输出提取方式的日志
            XLogUtils.log("选择提取方式：$selectType")

            // Only this branch sends the request and closes the dialog; the two binding branches
            // leave it open. The Alipay binding is checked first. The amount is passed as its
            // string form, so 0.5f becomes "0.5".
            viewModel.AR("$jf", selectType)
            // 关闭对话框
            dlg.dismiss()
        }
    }

    // 启动倒计时，并在计时结束后显示正常的提现按钮
    fun showLQTime(countdownTime: Long, adContainer: Button?) {
        // countdownTime is in seconds: 5 gives a 5,000 ms timer that ticks every 1,000 ms.
        if (adContainer == null) return

        // 禁用按钮点击
        adContainer.isClickable = false
        // The button stays both unclickable and disabled until onFinish, while it fades in from
        // alpha 0 over 300 ms.
        adContainer.isEnabled = false
        adContainer.alpha = 0f  // 设置按钮初始透明度为 0
        adContainer.visibility = View.VISIBLE

        // 启动渐显动画
        adContainer.animate().alpha(1f).setDuration(300).start()

        // 初始化倒计时
        countDownTimer = object : CountDownTimer(countdownTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 每秒更新按钮文字，显示倒计时
                val seconds = (millisUntilFinished / 1000).toInt()
                // Seconds are truncated, so a tick with 4,999 ms remaining shows 4.
                adContainer.text = "提取（$seconds）"
            }

            override fun onFinish() {
                // 倒计时结束后，释放定时器
                Log.i("Sigmob", "----JlUI--开始请求广告 - 时间计时器关闭")
                // Clearing the field drops the fragment's reference to the finished timer.
                countDownTimer = null

                // 倒计时结束后，恢复按钮
                adContainer.text = "提取"  // 恢复按钮文字
                adContainer.isClickable = true  // 启用按钮
                adContainer.isEnabled = true
            }
        }

        // 启动倒计时
        countDownTimer?.start()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Emissions with user_id 0 are ignored, which leaves the previous user and screen in
        // place. A null user is not filtered out and shows 0 points.
        UserManagerVM.userInfo.observe(viewLifecycleOwner) { userNew: User? ->
            if (userNew?.user_id == 0) {
                return@observe
            }

            this.user = userNew

            vb?.let {
                initWebView(it.hint)

                var ye = 0f
                if (userNew != null) {
                    ye = userNew.mongod
                }
                it.jfNum.text = "我的积分：" + StringsUtils.formatPoints(ye)
                // In balance mode the raw Float is printed with toString; otherwise it goes
                // through StringsUtils.formatBalance. Both append App.getYnText().
                if (StringsUtils.isBalanceMode()) {
                        it.txNum.text =  "余额收益：" + ye.toString() +
                            " " + App.getYnText()
                    }
                else{
                    it.txNum.text ="余额收益：" + StringsUtils.formatBalance(ye) +
                        " " + App.getYnText()
                }

                val announcement = ConfigManager.getInstance().getConfig()?.announcement

                // The announcement is loaded as UTF-8 text/html with no base URL. A null
                // announcement leaves the earlier content showing.
                if (announcement != null) {
                    it.hint.loadDataWithBaseURL(
                        null,
                        announcement,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
                // 根据条件显示或隐藏 llTxList
                if (ConfigManager.getInstance().getConfig().withmeth.contains("0") ||
                    ConfigManager.getInstance().getConfig().withmeth.contains("1")) {
                    // 检查 userNew 的值
                    if (userNew?.binding_weixin == 1) {
                        // llTxList becomes visible only when withmeth contains "0" or "1" and
                        // binding_weixin is 1. Otherwise, within this branch, it keeps its current
                        // visibility.
                        it.llTxList.visibility = View.VISIBLE
                    }
                } else {
                    it.llTxList.visibility = View.GONE

                }
            }
        }

        viewModel.ChangeBtnData.observe(viewLifecycleOwner) { txBtnList ->
            adapter.submitList(txBtnList)
        }

        // 接口回调
        viewModel.adTxData.observe(viewLifecycleOwner)
        { bean ->
            // 关闭对话框
            dialogInterface?.dismiss()
            // The branch depends on the message text. A message containing the bind phrase shows a
            // toast and opens ZfGlActivity 2,000 ms later; any other message is shown as a toast
            // directly.
            if (bean?.msg?.contains("请先绑定支付宝") == true) {
                Func.showToast(requireActivity(), "请先绑定支付宝,2秒后跳转")
                // 创建一个Handler对象，以便在2秒后执行操作
                val handler = Handler(Looper.getMainLooper())
                // 使用postDelayed方法延迟执行操作
                handler.postDelayed({
                    // This delayed call is skipped if the fragment has been detached by then.
                    if (isAdded) {
                        Func.openActivity(
                            requireActivity(),
                            ZfGlActivity::class.java, false
                        )
                    }
                }, 2000)
            } else {
                Func.showToast(requireActivity(), bean?.msg)
            }
        }
    }

    /**
     * The dialog is dismissed here so it does not outlive the view. The WebView is stopped and
     * destroyed because each new view brings its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialogInterface?.dismiss()
        dialogInterface = null
        selectedBtn = null
        // 停止并销毁WebView
        vb?.let {
            it.hint.stopLoading()
            it.hint.destroy()
        }
    }

    /**
     * This is the callback type the adapter takes through setOnDataChangedListener. A null TxBtnVo
     * is ignored by the listener.
     */
    interface OnDataChangedListener {
        fun onChange(changeBtnVo: TxBtnVo?)
    }


    /**
     * Amounts are compared against mongod / 10000. For example, mongod 50,000 gives 5.0, so a
     * button with num 10 gets the insufficient toast, while num 5 passes because 5 > 5 is false.
     */
    private val mRewardAdListener: OnDataChangedListener = object : OnDataChangedListener {
        override fun onChange(changeBtnVo: TxBtnVo?) {

            val message = if (StringsUtils.isBalanceMode()) "余额不足" else "积分不足"

            changeBtnVo?.let {

                // A null user ends the handler with an error toast and leaves the current
                // selection unchanged.
                val ye = user?.mongod?.div(10000.0f) ?: run {
                    Func.showToast(requireActivity(), "用户信息异常")
                    return
                }

                if (it.num > ye) {
                    Func.showToast(requireActivity(), message)
                    return
                }

                selectedBtn = it
                vb?.let {
                    // Points spent are shown as num × 10,000; since num is a Float, num 0.5 shows
                    // 5000.0.
                    val num = changeBtnVo.num * 10000
                    it.tvTxalJf.text = "消费积分：$num"
                    it.tvTxalYe.text = "提取：${changeBtnVo.text}"
                }
            }
        }
    }

    companion object {

        /**
         * Shows this fragment by handing only its class to BaseFmContainerActivity.start.
         */
        fun start(context: Context) {
            BaseFmContainerActivity.start(context, TxKtFragment::class.java)
        }
    }


}
