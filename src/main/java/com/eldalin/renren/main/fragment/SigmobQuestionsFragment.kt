/*
 * A quiz screen that ties each answer to an ad offer. Tapping an option goes through tryAnswer,
 * which checks the tap cooldown, the daily limit in maxAdNum and the time since the user's last
 * ad. It then calls handleAnswer, which shows whether the answer was right and asks the view model
 * for the ad period. The adPeriodData observer opens the dialog only while answerState is 1, and
 * both dialog buttons move on to the next question through scheduleQuestion. Questions, the daily
 * limit and user data arrive through observers set up in onViewReady after initView requests them.
 * While resumed with auto_refresh at 1, messageRunnable reloads feed and interstitial ads on the
 * main handler, which onPause and onDestroyView clear.
 */
package com.eldalin.renren.main.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blued.android.module.common.extensions.viewBindingFragment
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentSigmobBinding
import com.eldalin.renren.login.YXLoginActivity
import com.eldalin.renren.main.MainAiGouActivity
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.main.mine.TxKtFragment
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.ScaleAnimatorUtil
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.Utils
import com.eldalin.renren.utils.kt.ad.AdOrder
import com.eldalin.renren.utils.kt.ad.AdOrderManager
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.utils.kt.ad.jlgl.SigmobInterstitial
import com.eldalin.renren.vm.ConfigViewModel
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.Question
import com.eldalin.renren.vm.vo.User
import com.eldalin.renren.vm.vo.UserManager
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The MineVM from BaseUiFragment serves the adRegister, questionList and adPeriod requests, and
 * their results come back through the observers registered in onViewReady.
 */
class SigmobQuestionsFragment : BaseUiFragment<MineVM>() {

    private var lastClickMillis: Long = 0
    private var hasRequested = false
    private var cooldownSeconds: Long = 0
    private lateinit var configViewModel: ConfigViewModel

    /**
     * This is a fragment field, so it outlives a destroyed view, and a recreated view continues
     * from the next question instead of the first.
     */
    private var questionIndex: Int = 0

    /**
     * Both counters start at 0, so until user data arrives requestsNumber >= requestsAmount holds,
     * and tryAnswer always checks the errortimes block.
     */
    private var requestsNumber: Int = 0
    private var requestsAmount: Int = 0
    /**
     * Copied from user.today_ad_total in the userInfo observer and compared against maxAdNum in
     * tryAnswer.
     */
    private var todayAdTotal: Int = 0
    /**
     * Set from the displayed question's correctOption. handleAnswer compares it by string equality
     * with the tapped button's label.
     */
    private var correctAnswer: String? = null
    private var user: User? = null
    private var currentQuestion: Question? = null

    /**
     * 0 means no answer is waiting. handleAnswer sets 1 before calling adPeriod, and the
     * adPeriodData observer acts only while it is 1. The ad-closed observer for type 1 and
     * onViewReady set it back to 0.
     */
    private var answerState = 0
    /**
     * Built once by initDialog and reused. onDestroyView sets it to null, so the next view builds
     * a dialog on its own context.
     */
    private var dialog: Dialog? = null

    /**
     * Together with dialog.isShowing, this guards showDialog against a second show. onResume,
     * hideDialog and the ad-closed observer clear it.
     */
    private var dialogShowing = false // 跟踪对话框是否显示中
    private var openButton: TextView? = null

    private var countDownTimer: CountDownTimer? = null
    private var secondTimer: CountDownTimer? = null

    private var canShowAd = true

    // 广告间隔周期（毫秒）
    private var periodMillis = 1000L

    /**
     * Advances questionIndex and returns it. For example, with 5 questions an index of 4 becomes
     * (4 + 1) % 5 = 0, so the questions wrap around.
     */
    private fun nextQuestionIndex(): Int {
        // The index moves forward before a question is shown, so the first question displayed is
        // index 1 when the list has more than one item. coerceAtLeast(1) keeps the modulo from
        // dividing by zero when the list is empty.
        questionIndex = (questionIndex + 1) % questions.size.coerceAtLeast(1)
        return questionIndex
    }

    /**
     * The binding is read as nullable everywhere with vb?. or an early return, so code that runs
     * after the view is gone skips its view updates.
     */
    private val vb by viewBindingFragment(FragmentSigmobBinding::bind)

    /**
     * 最大看广告次数
     */
    private var maxAdNum = -1

    /**
     * The intervals live in the companion, so every instance of this fragment reads and writes the
     * same values. setLastUpdateMillis writes the feed interval, setTimeoutMillis the banner
     * interval and setDelayMillis the interstitial interval. getAdInterval returns the feed
     * interval and getDelayMillis the interstitial interval.
     */
    companion object {
        private var feedIntervalMs = 50000L          // 信息流（每50秒）
        private var bannerIntervalMs = 50000L        // 横幅（每50秒）
        private var interstitialIntervalMs = 80000L  // 插屏（每80秒）
        /**
         * tryAnswer drops any tap that comes less than this many milliseconds after
         * lastClickMillis, and shows no message.
         */
        private var clickCooldownMs = 1000L          // 点击冷却时间

        fun getInterstitialInterval(): Long = interstitialIntervalMs
        fun getBannerInterval(): Long = bannerIntervalMs
        fun getFeedInterval(): Long = feedIntervalMs
        fun getAdInterval(): Long = feedIntervalMs
        fun setLastUpdateMillis(ms: Long) { feedIntervalMs = ms }
        fun setTimeoutMillis(ms: Long) { bannerIntervalMs = ms }
        fun getDelayMillis(): Long = interstitialIntervalMs
        fun setDelayMillis(ms: Long) { interstitialIntervalMs = ms }
    }

    // 消息通道处理器
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each ad kind keeps its own last-run time. The runnable reposts itself every 10 s, so a
     * refresh starts on the first tick after its interval has passed, not exactly on the interval.
     */
    private val messageRunnable = object : Runnable {
        // These start at 0, so the first run after a resume refreshes everything right away. They
        // live in the runnable, which outlives the view, so later resumes wait the full interval
        // again.
        private var lastFeedTime = 0L
        private var lastInterstitialTime = 0L
        private var lastBannerTime = 0L

        override fun run() {
            // Stop rescheduling once the fragment is detached or the activity is finishing, so the
            // self-posting loop ends.
            if (!isAdded || activity?.isFinishing == true) {
                handler.removeCallbacks(this)
                return
            }

            // One timestamp is taken per tick, so all three checks below compare against the same
            // moment.
            val currentTime = System.currentTimeMillis()

            // 1. 检查是否需要刷新信息流 (50秒 = 50000毫秒)
            if (currentTime - lastFeedTime > getFeedInterval()) {
                XLogUtils.log("startMessageTimers开启定时器 = addRandomUserMessage")
                // The feed ad loads only when the binding's spContent has a context. lastFeedTime
                // is updated either way, so a missing view skips that round.
                vb?.spContent?.context?.let { context ->
                    SigmobAdManage.getInstance().loadInformationAD2(context, vb?.spContent)
                }
                lastFeedTime = currentTime
            }

            // 2. 检查是否需要刷新横幅广告 (50秒 = 50000毫秒)
            if (currentTime - lastBannerTime > getBannerInterval()) {
                lastBannerTime = currentTime
                XLogUtils.log("startMessageTimers开启定时器 = 横幅")
            }

            // 3. 检查是否需要刷新插屏广告 (80秒 = 80000毫秒)
            if (currentTime - lastInterstitialTime > getInterstitialInterval()) {
                // The time advances even when an interstitial is already loaded, so the next load
                // check waits another full interval.
                lastInterstitialTime = currentTime
                // A new interstitial is only requested when none is already loaded.
                if (!SigmobInterstitial.isLoaded) {
                    XLogUtils.log("startMessageTimers开启定时器 = adCPReady")
                    if (isAdded) {
                        val mActivity = requireActivity()
                        SigmobAdManage.getInstance().TobidloadAdinterstitialAd(mActivity)
                    }
                }
            }

            // 每10秒检查一次
            handler.postDelayed(this, 10000L)
        }
    }

    /**
     * The questionListData observer replaces this list whole. While it is empty, scheduleQuestion
     * does nothing and initView asks for the list.
     */
    private var questions: List<Question> = emptyList()

    /**
     * Runs on the main thread from tryAnswer. Setting answerState to 1 tells the adPeriodData
     * observer that this answer asked for the period; any other state ignores the result.
     */
    private fun handleAnswer(textString: String) {
        if (!isAdded) return

        try {
            val binding = vb ?: return

            // 设置提示文本
            if (correctAnswer == textString) {
                binding.jfHint.text = "恭喜回答正确"
            } else {
                binding.jfHint.text = "正确答案：$correctAnswer"
            }

            // 检查广告权限
            if (ConfigManager.getInstance().getConfig().ad_permissions == 1) {
                ToastUtils.show(activity?.getString(R.string.ad_permissions_hit))
                scheduleQuestion()
            } else {
                binding.jfHint.gravity = Gravity.CENTER_HORIZONTAL
                binding.jfHint.visibility = View.VISIBLE
                answerState = 1
                XLogUtils.log("答题流程 == 开始请求")
                // The result arrives later through adPeriodData, which either shows the remaining
                // wait or opens the dialog.
                viewModel.adPeriod()
            }

        } catch (e: Exception) {
            // 捕获所有异常
            Log.e("Answer", "处理答案结果异常", e)
        }
    }

    /**
     * Handles two cases. When a dialog exists and user.forecast_gold is set, only the forecast
     * label is refreshed. Otherwise a new dialog is built and assigned, including when a dialog
     * exists but forecast_gold is null. The userInfo observer calls this on each user update, so
     * the dialog is usually ready before showDialog.
     */
    private fun initDialog() {
        // 1. 优先处理已有弹窗的情况
        if (dialog != null && user?.forecast_gold != null) {
            val forecastGold = user?.forecast_gold
            // A forecast of empty or "0" leaves the previous text in place.
            if (!TextUtils.isEmpty(forecastGold) && forecastGold != "0"
                && ConfigManager.getInstance().getConfig().getSwitch_forecast() == 1
            ) {
                // The forecast is written to SigmobAdManage.adForecast_jf as well as to the dialog
                // label, and only when the forecast switch is 1.
                SigmobAdManage.adForecast_jf = forecastGold
                dialog?.findViewById<TextView>(R.id.tv_jf_num)?.apply {
                    text = forecastGold
                }
            }
            return
        }

        try {
            // The dialog is built on requireContext, so it belongs to the current host.
            // onDestroyView drops it together with the view.
            dialog = Dialog(requireContext()).apply {
                setContentView(R.layout.dialog_open_layout)

                // 窗口配置
                window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setDimAmount(0.7f)  // 遮罩透明度
                    setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT  // 根据内容自适应高度
                    )
                }

                setCancelable(true)
                setCanceledOnTouchOutside(false)  // 点击外部不关闭

                // 关闭按钮
                findViewById<ImageButton>(R.id.button_close)?.setOnClickListener {
                    hideDialog()
                    vb?.jfHint?.visibility = View.GONE
                    scheduleQuestion()
                }

                // 激励按钮，点击后暂时禁用防止重复点击
                openButton = findViewById<TextView>(R.id.button_open).also { button ->
                    button.setOnClickListener {
                        if (!isAdded) return@setOnClickListener

                        // 立即禁用按钮
                        button.isEnabled = false

                        Log.d("AdFlow", "用户点击激励按钮")
                        QdKtFragment.setAdTask(0)
                        // The reward type is passed as the string "2" through Api.dividends and
                        // then parsed back to an Int for AdCountdown.
                        Api.dividends = "2"
                        AdOrderManager.AdCountdown(Api.dividends.toInt(),false,null,activity,null)
                        // The dialog is hidden and the next question is scheduled right away,
                        // without waiting for the ad. The ad-closed observer handles what happens
                        // when the ad ends.
                        hideDialog()
                        scheduleQuestion()

                        // 5秒后恢复按钮状态
                        handler.postDelayed({
                            button.isEnabled = true
                        }, 5000)
                    }
                }



            }
        } catch (e: Exception) {
            Log.e("Dialog", "初始化对话框异常", e)
            // A failed build leaves dialog null, so the next showDialog tries initDialog again.
            dialog = null  // 重置失败状态
        }
    }

    /**
     * The future is always completed before it is returned, so the thenAccept callback in
     * tryAnswer runs right away on the calling thread.
     */
    fun computeRemainingSeconds(): CompletableFuture<String> {
        val future = CompletableFuture<String>()

        Log.d("看广告流程10= ", "最后广告时间=${UserManager.getInstance().getUser().adtimeday}")
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().adtimeday)) {
            // An empty last-ad time means no ad has been watched yet, so no waiting is needed.
            future.complete("0")
            return future
        }

        // 时间戳（毫秒）
        lastClickMillis = UserManager.getInstance().getUser().adtimeday.toLong() * 1000L
        // Config period time is in minutes; for example 3 gives 3 * 60 * 1000 = 180000 ms.
        periodMillis = (ConfigManager.getInstance().getConfig().getPeriodtime() * 60 * 1000).toLong()
        Log.d("看广告流程10= ", "最后广告时间=${UserManager.getInstance().getUser().adtimeday}")
        val elapsedMillis = System.currentTimeMillis() - lastClickMillis
        // Once a full period has passed, the result is "0", which tryAnswer treats as allowed.
        if (elapsedMillis >= periodMillis) {
            future.complete("0")
            return future
        }

        // 本次剩余秒数
        val elapsedSown = elapsedMillis / 1000
        future.complete((periodMillis / 1000 - elapsedSown).toString())
        return future
    }

    /**
     * Only dismisses the dialog. The dialog object is kept for reuse until onDestroyView clears
     * it.
     */
    private fun hideDialog() {
        try {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            // The flag is cleared even when the dialog was not showing, so showDialog's duplicate
            // guard never stays stuck.
            dialogShowing = false
        } catch (e: Exception) {
            Log.e("Dialog", "关闭对话框异常", e)
        }
    }

    /**
     * Called from initView, so the listeners are attached once for each new view.
     */
    private fun setupButtons() {
        val htB = vb ?: return

        // The back icon is shown and wired only when MainAiGouActivity.tabIndex is negative;
        // otherwise it keeps its layout visibility.
        if (MainAiGouActivity.tabIndex < 0) {
            // 显示返回按钮
            htB.backIcon.visibility = View.VISIBLE
            htB.backIcon.setOnClickListener {
                if (isAdded) requireActivity().finish()
            }
        }

        // 设置答案按钮
        listOf(htB.daanA, htB.daanB, htB.daanC, htB.daanD).forEachIndexed { index, button ->
            button.setOnClickListener {
                // The text is read when the button is tapped, not when the listener is set,
                // because scheduleQuestion rewrites the option labels for each question.
                val text = when (index) {
                    0 -> htB.daanA.text.toString()
                    1 -> htB.daanB.text.toString()
                    2 -> htB.daanC.text.toString()
                    else -> htB.daanD.text.toString()
                }
                tryAnswer(text)
            }
        }

        // 提现按钮
        htB.gotoTx.setOnClickListener {
            if (isAdded) TxKtFragment.start(requireContext())
        }
    }

    /**
     * Does nothing when the fragment is detached or before questions load. Otherwise it shows the
     * next question and stores its correctOption for handleAnswer.
     */
    private fun scheduleQuestion() {
        if (!isAdded || questions.isEmpty()) return

        // Posted to the main handler so the view update happens after the current callback
        // finishes. onDestroyView removes it along with all other pending posts.
        handler.post {
            try {
                nextQuestionIndex() // 更新索引
                // The list is read again when the post runs. If it was replaced by an empty list
                // in the meantime, the index is 0, getOrNull gives null and the no-questions text
                // is shown.
                currentQuestion = questions.getOrNull(questionIndex)

                // If the binding is gone, the post returns here with questionIndex already
                // advanced.
                val binding = vb ?: return@post

                val question = currentQuestion
                if (question != null) {
                    binding.question.text = question.titleHeading
                    binding.daanA.text = question.optionsA
                    binding.daanB.text = question.optionsB
                    binding.daanC.text = question.optionsC
                    binding.daanD.text = question.optionsD
                    correctAnswer = question.correctOption
                } else {
                    binding.question.text = "暂无题目"
                }
            } catch (e: Exception) {
                Log.e("Sigmob", "设置题目异常", e)
            }
        }
    }

    /**
     * Called only from the adPeriodData observer, when over_time is not positive. The checks run
     * in order: attachment, login, duplicate show.
     */
    private fun showDialog() {
        if (!isAdded || activity?.isFinishing == true) {
            Log.w("Dialog", "无法显示对话框 - Fragment未附加")
            return
        }
        // user_id 0 means not logged in: the app goes to login and this activity closes.
        if ( user!=null&& user!!.user_id==0){
            Func.showToast(activity, "请先登录");
            startActivity(Intent(activity, YXLoginActivity::class.java));
            requireActivity().finish()
            return
        }
        // 防止重复显示
        if (dialogShowing && dialog?.isShowing == true) {
            //如果对话框已经在显示，不要再显示一个新的
            return
        }
        try {
            // initDialog usually runs earlier from the userInfo observer. This call covers the
            // case where no dialog exists yet or the last build failed.
            if (dialog == null) initDialog()

            val dialogInstance = dialog ?: return
            if (!dialogInstance.isShowing) {
                var forecastGold = user?.forecast_gold
                if (forecastGold != null) {
                    // An empty or "0" forecast is treated as absent, so the label keeps its
                    // earlier text.
                    if (TextUtils.isEmpty(forecastGold) || forecastGold == "0") {
                        forecastGold = null
                    }
                    if (forecastGold != null && ConfigManager.getInstance().getConfig()
                            .getSwitch_forecast() == 1
                    ) {
                        SigmobAdManage.adForecast_jf = forecastGold
                        dialogInstance.findViewById<TextView>(R.id.tv_jf_num)?.apply {
                            text = forecastGold
                        }
                    }
                }

                dialogInstance.show()
                dialogShowing = true  // 标记对话框正在显示

                // 对话框显示后加载信息流广告
                handler.postDelayed({
                    if (isAdded && dialogInstance.isShowing) {
                        dialogInstance.findViewById<FrameLayout>(R.id.sp_content)?.let { adContainer ->
                            adContainer.context?.let { context ->
                                SigmobAdManage.getInstance().loadInformationAD(context, adContainer)
                            }
                        }
                    }
                }, 300)
            }
        } catch (e: Exception) {
            Log.e("Dialog", "显示对话框异常", e)
            dialogShowing = false
            hideDialog()
        }
    }


    /**
     * Checks a tap in order: attachment and canShowAd, cooldownSeconds, the daily limit, the
     * one-second tap guard, then the ad period. handleAnswer runs only when every check passes.
     */
    private fun tryAnswer(textString: String) {
        if (!isAdded || activity?.isFinishing == true || !canShowAd) {
            Log.w("Countdown", "Fragment未附加，跳过倒计时")
            return
        }
        if (cooldownSeconds > 0) {
            ToastUtils.show("请等待 ${cooldownSeconds} 秒后再试")
            return
        }
        val checkTimes = maxAdNum
        // A maxAdNum of 0 or below, including the initial -1 before adRegisterData arrives, means
        // there is no daily limit.
        if (checkTimes > 0 && todayAdTotal >= checkTimes) {
            // Example: with maxAdNum 20 and todayAdTotal 20 the tap stops here, but the next
            // question is still shown.
            Func.showToast(activity, "今日答题已达上限")
            scheduleQuestion()
            return
        }
        // 防快速点击
        val now = System.currentTimeMillis()
        // lastClickMillis is shared with computeRemainingSeconds, which overwrites it with the
        // last ad time in milliseconds, so this one-second tap guard compares against whichever
        // value was written last.
        if (now - lastClickMillis < clickCooldownMs) return
        lastClickMillis = now

        XLogUtils.log("答题流程 == 开始点击")


        computeRemainingSeconds().thenAccept { data: String ->
            try {
                Log.d("看广告流程=","3")
                // The string is a whole number of seconds. "0" lets the answer through, and any
                // larger value shows the wait toast instead.
                val seconds = data.toInt()
                if (seconds <= 0) {
                    // 未达到间隔限制，切回主线程处理
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            // 检查Fragment是否仍然有效
                            if (!isAdded || activity?.isFinishing == true) {
                                return@launch
                            }



                            // 请求次数达到上限时，需过了解封时间才能继续
                            if (requestsNumber >= requestsAmount) {
                                // A missing or non-numeric errortimes counts as 0, so the block is
                                // treated as long expired.
                                val errTimes = user?.errortimes?.toLongOrNull() ?: 0L
                                // This local now shadows the tap time from the outer scope and is
                                // used only for the block check.
                                val now = System.currentTimeMillis()
                                val unblockDelayMs =
                                    ConfigManager.getInstance().config.unblocking_times * 60 * 60 * 1000L
                                // The block is still active while now is earlier than errortimes
                                // (seconds) plus unblocking_times hours. Example: an error time of
                                // 1000 s and 2 hours gives a limit of 1000000 + 7200000 ms.
                                val statusOk = (now - errTimes * 1000L - unblockDelayMs) < 0
                                // When statusOk is true, the block is still in force, so the
                                // answer is refused with a toast naming the unblocking hours.
                                if (statusOk) {
                                    val msg =
                                        "权重过低,请提升权重 ${ConfigManager.getInstance().config.unblocking_times}小时后, 再来尝试"
                                    Func.showToast(activity, msg)
                                    return@launch
                                }
                            }

                            // 正常处理答题逻辑
                            handleAnswer(textString)

                        } catch (e: Exception) {
                            Log.e("AdFlow", "答题流程异常", e)
                            ToastUtils.show("操作失败，请重试")
                        }
                    }
                } else {
                    // 未到下次广告时间
                    ToastUtils.show("离下次广告时间（${data}）秒")
                }
            } catch (e: NumberFormatException) {
                Log.e("Period", "数据格式错误", e)
            }
        }

    }

    /**
     * Requests the ad register data and, when no questions are held on this fragment, the question
     * list. Their results reach the observers registered in onViewReady.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 注册广告
        viewModel.adRegister()

        // 初始化按钮
        setupButtons()

        // 加载首个题目
        if (questions.isEmpty()) {
            // The first question is shown once questionListData arrives and questions is filled.
            viewModel.questionList()
        } else {
            // When questions survived from an earlier view, the next question is shown at once
            // with no new request.
            scheduleQuestion()
        }
        // 初始化ViewModel
        configViewModel = ViewModelProvider(this).get(ConfigViewModel::class.java)


    }

    override fun getLayoutId(): Int = R.layout.fragment_sigmob

    /**
     * Registers every observer against viewLifecycleOwner, so they stop with the view and are
     * added again for each new view. answerState is reset, so a period result from before does not
     * open the dialog.
     */
    override fun onViewReady() {
        super.onViewReady()
        answerState = 0

        // 广告关闭状态监听
        AdOrderManager.onSpAdClosedData.observe(viewLifecycleOwner) { adType ->
            if (!isAdded) return@observe
            vb?.apply {
                // Type 1 hides the hint, refreshes user info through Api.userinfo and resets
                // answerState. Type 2 clears the stored order number. Every type then hides the
                // dialog.
                when (adType) {
                    1 -> {
                        jfHint.visibility = View.GONE
                        Api.userinfo()
                        answerState = 0
                    }

                    2 -> {
                        AdOrder.orderSn = ""
                        AdOrderManager.clearOrderSnAfterJl()
                    }
                }
                hideDialog()
                dialogShowing = false
            }
        }


        viewModel.adRegisterData.observe(viewLifecycleOwner) { result ->
            if (!isAdded) return@observe
            result?.let {
                // An empty or non-numeric max_ad_num leaves maxAdNum unchanged.
                it.max_ad_num?.takeIf { it.isNotEmpty() }?.let { maxAdNumStr ->
                    try {
                        maxAdNum = maxAdNumStr.toInt()
                    } catch (e: NumberFormatException) {
                        Log.e("Sigmob", "max_ad_num格式错误: $maxAdNumStr", e)
                    }
                }
            }
        }

        // An empty list still replaces questions, which makes scheduleQuestion a no-op until a
        // non-empty list arrives.
        viewModel.questionListData.observe(viewLifecycleOwner) { result ->
            if (!isAdded) return@observe
            result?.let { dto ->
                dto.list?.let { list ->
                    questions = list
                    // 观察到数据变化，开始调度第一题
                    if (list.isNotEmpty()) {
                        scheduleQuestion()
                    } else {
                        ToastUtils.show("暂无题目")
                    }
                }
            }
        }

        viewModel.adPeriodData.observe(viewLifecycleOwner) { result ->
            if (answerState == 1 && result != null) {
                // The started check happens when the result arrives, not when the delayed block
                // runs 200 ms later. Utils.postDelayed does not use this fragment's handler, so
                // onDestroyView's removeCallbacksAndMessages does not cancel it, and the block
                // reaches views only through vb?.
                if (!isViewStarted()) return@observe
                Utils.postDelayed({
                    vb?.apply {
                        XLogUtils.log( "答题流程 == 服务器反映成功 ${result.getOver_time()}")
                        // A positive over_time means the server is still in its wait period, in
                        // seconds.
                        if (result.getOver_time() > 0) {
                            ToastUtils.show("剩余时间${result.getOver_time()}秒")
                        } else {
                            showDialog()
                        }
                    }
                }, 200)


            }
        }

        UserManagerVM.userInfo.observe(viewLifecycleOwner) { user ->

            if (!isAdded) return@observe

            // A null user or a user_id of 0 only shows the default account text. The stored user
            // and counters keep their earlier values.
            if (user != null && user.user_id != 0
            ) {
                // A "hidden" status hands off to Func.logoutRemote, and the fields below are
                // not updated.
                if ("hidden" == user.status) {
                    if (isAdded) {
                        //如果之前已经离开页面就不执行了
                        Func.logoutRemote(requireActivity())
                    }
                    return@observe
                }
                vb?.apply {
                    // These fields feed the checks in tryAnswer and the login and forecast
                    // handling in showDialog.
                    this@SigmobQuestionsFragment.user = user;
                    this@SigmobQuestionsFragment.todayAdTotal = user.today_ad_total;
                    // Shows used/max; before the ad register data arrives, max appears as -1.
                    amountNum.text = "${user.today_ad_total}/${maxAdNum}"
                    userId2.text = "UID：${user.user_id}"
                    jfNumId.text = StringsUtils.formatAmount(user.mongod)
                    applicationName.text = requireContext().resources.getString(R.string.app_name)
                    version.text = "当前版本：" + App.versionName
                    // requestsNumber comes from the user and requestsAmount from config. tryAnswer
                    // compares them to decide whether to check the errortimes block.
                    this@SigmobQuestionsFragment.requestsNumber = user.requests_number
                    this@SigmobQuestionsFragment.requestsAmount =
                        ConfigManager.getInstance().getConfig().getRequests_amount()


                    // 初始化对话框或刷新其中的用户数据
                    initDialog()
                }
            } else {
                vb?.apply {
                    userId2.text = getString(R.string.mine_account_default)

                }
            }
        }

    }


    /**
     * Used only by the adPeriodData observer.
     */
    private fun isViewStarted(): Boolean =
        isAdded && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)


    /**
     * Clears every pending post on handler, including messageRunnable and the 300 ms and 5 s
     * posts. It then dismisses and drops the dialog, so a new view builds its own.
     */
    override fun onDestroyView() {
        // 移除所有回调
        handler.removeCallbacksAndMessages(null)

        // 取消可能存在的倒计时任务
        countDownTimer?.cancel()
        countDownTimer = null

        secondTimer?.cancel()
        secondTimer = null

        // 释放 Dialog（若已 dismiss 则无副作用）
        hideDialog()
        dialog = null

        // 清理 ScaleAnimatorUtil
        ScaleAnimatorUtil.stop()

        // 释放广告资源
        SigmobAdManage.getInstance().releaseAdResource()


        // 记得在最后调用 super，遵循生命周期约束
        super.onDestroyView()
    }


    /**
     * Only messageRunnable is removed here. Other pending posts, such as a queued question update,
     * still run.
     */
    override fun onPause() {
        super.onPause()
        // 暂停定时
        handler.removeCallbacks(messageRunnable)

        // 隐藏可能打开的对话框
        hideDialog()

        // 暂停ScaleAnimatorUtil
        ScaleAnimatorUtil.stop()
    }


    override fun onResume() {
        super.onResume()
        // This pairs with the hideDialog in onPause, so the duplicate guard in showDialog starts
        // clear after a resume.
        dialogShowing = false  // 重置对话框显示状态
        hasRequested = false

        //恢复定时
        if (ConfigManager.getInstance().getConfig().auto_refresh == 1) {
            // Any earlier post is removed first so that two loops never run at once; the loop only
            // starts when auto_refresh is 1.
            handler.removeCallbacks(messageRunnable) // 确保之前的回调被移除
            handler.post(messageRunnable) // 立即执行第一次
        }
    }
}
