/*
 * Runs the invitation statistics screen: it fills the header and announcement, wires navigation
 * buttons, draws a red-packet countdown ring and binds several view-model LiveData streams to the
 * layout. Tapping the ring only works after a countdown ends, because the ring is disabled while
 * it runs. The tap refreshes user info, shows a confirm popup and restarts the countdown.
 * Confirming calls vm.adPeriod(), whose observed result leads to checkAdCountdown, and that method
 * checks daily ad totals and request cooldowns before an ad is started. periodSeconds carries the
 * remaining countdown across pause and resume, and the companion object holds paging state shared
 * by every instance.
 */
package com.eldalin.renren.main.mine

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blued.android.module.common.extensions.DialogFragmentViewBindingProperty
import com.blued.android.module.common.extensions.FragmentViewBindingProperty
import com.bumptech.glide.Glide
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.databinding.ActivityStatisticsYqBinding
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.main.fragment.QdKtFragment
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.OptimizedImageLoader
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.kt.PopUtils
import com.eldalin.renren.utils.kt.ad.AdOrderManager
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.User
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class YqKtFragment : BaseUiFragment<MineVM>(), CustomAdapterCallback {
    /**
     * The delegate is picked once, at construction, by a runtime type check. Both variants bind
     * the already inflated root through requireView, so the binding can only be used after the
     * view exists, and every access goes through ?. for that reason.
     */
    private val binding by if (this is DialogFragment) {
        DialogFragmentViewBindingProperty { ActivityStatisticsYqBinding.bind(it.requireView()) }
    } else {
        FragmentViewBindingProperty<ActivityStatisticsYqBinding> { ActivityStatisticsYqBinding.bind(it.requireView()) }

    }

    /**
     * Cleared whenever a new keyword search starts.
     */
    private val items = ArrayList<Any>()

    @SuppressLint("SetTextI18n", "StringFormatMatches")
    override fun onInitView(savedInstanceState: Bundle?) {
        binding?.apply {
            tvTitle.text = "${resources.getString(R.string.fh_yo)}${App.getXnText()}"
            // Falls back to the literal notice text when the config or its safetytips is null.
            textViewAnnouncement.setMarqueeText(ConfigManager.getInstance().getConfig()?.safetytips?.stripWhitespace()?:"没有公告内容")
            context?.let { ctx ->
                OptimizedImageLoader.loadIcon(ctx, R.mipmap.a2, hbDialog.redPacketIcon, 30)
                OptimizedImageLoader.loadIcon(ctx, R.mipmap.yq_qb, h311, 30)
                OptimizedImageLoader.loadIcon(ctx, R.mipmap.yq_sy, h312, 30)
                OptimizedImageLoader.loadIcon(ctx, R.mipmap.pah, h313, 30)
                OptimizedImageLoader.loadIcon(ctx, R.mipmap.yq_wdzl, h314, 30)

            }

        }
        setupClicks()
        // The config period is in minutes, so a value of 5 gives 300 seconds here, replacing the
        // field default of 30.
        periodSeconds=(ConfigManager.getInstance().getConfig().getPeriodtime()*60).toLong()//获取配置红包周期 倒计时
        startRedPacketProgress(periodSeconds){

        }
    }

    private fun setupClicks() {
        binding?.apply {
            // Refreshes user info, shows the red-packet confirmation and starts a new countdown,
            // which disables the ring again until it finishes.
            hbDialog.clRedPacketProgress.setOnClickListener {
                Api.userinfo()
                showAdConfirm()
                startRedPacketProgress(periodSeconds){

                }
            }
            // The interstitial is preloaded only when the config flag equals 1, once each time the
            // clicks are set up.
            if(ConfigManager.getInstance().getConfig().getSigmob_interstitial()==1){
                SigmobAdManage.getInstance().TobidloadAdinterstitialAd(activity)
            }

            // Each of these buttons opens another screen through that screen's static start with
            // the current context.
            h321.setOnClickListener{
                TxKtFragment.start(requireContext())
            }

            h322.setOnClickListener{
                SyKtFragment.start(requireContext())
            }

            h323.setOnClickListener{
                WdTdKtFragment.start(requireContext())
            }

            h324.setOnClickListener{
                AccountManagementKtFragment.start(requireContext())
            }

            h81.setOnClickListener{
                YqHzKtFragment.start(requireContext())
            }

            tvJr.setOnClickListener{
                Func.openCustomerService(requireActivity())
            }

        }
    }


    /**
     * Rewritten on every countdown tick with the displayed seconds. Because of this, onResume
     * continues from where onPause stopped instead of restarting the full period.
     */
    private  var periodSeconds:Long =30L

    /**
     * Selects the view, which lets a marquee-configured TextView scroll, only when the measured
     * text is wider than the content area. For example, 400 px of text in a 300 px view with 20 px
     * of padding gives isSelected = true. Unattached views are left unchanged.
     */
    private fun TextView.updateMarqueeState(content: String) {
        if (this.isAttachedToWindow) {
            val textWidth = paint.measureText(content)
            val viewWidth = width - paddingLeft - paddingRight
            isSelected = textWidth > viewWidth
        }
    }

    /**
     * The remaining share of the period picks one of three branches. For example, 90 of 300
     * seconds gives 0.3, which takes the middle branch. runCatching keeps a failed colour parse
     * from throwing, and in that case the ring colour is not changed.
     */
    private fun updateCircleColor(secondsRemaining: Long,totalSeconds: Long) {
        val remainingRatio = secondsRemaining.toFloat() / totalSeconds
        when {
            remainingRatio > 0.5f -> {
                runCatching { Color.parseColor("") }.onSuccess { binding?.hbDialog?.circleProgress?.progressColor = it }
            }
            remainingRatio > 0.2f -> {
                runCatching { Color.parseColor("") }.onSuccess { binding?.hbDialog?.circleProgress?.progressColor = it }
            }
            else -> {
                runCatching { Color.parseColor("") }.onSuccess { binding?.hbDialog?.circleProgress?.progressColor = it }
            }
        }
    }

    /**
     * Removes every match of the regex from the receiver and returns the result.
     */
    fun String.stripWhitespace(): String {
        return Regex("").replace(this, "")
    }

    /**
     * A new search resets paging: it stores the keyword in the companion, empties items, goes back
     * to page 1 with more pages allowed, and requests the first page with teamType.
     */
    override fun onEditTextReady(editText: EditText?) {
        YqKtFragment.keyword = editText?.text.toString()
        items.clear()
        YqKtFragment.page = 1
        YqKtFragment.hasMore = true
        vm.getTeamListCon(YqKtFragment.teamType, YqKtFragment.pageSize, YqKtFragment.page, YqKtFragment.keyword)

    }

    /**
     * Formats the current time as a four-digit year, a dash and a two-digit month in the default
     * locale. It logs one formatting and returns a second one.
     */
    fun currentMonth(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault()) // 设置时间格式为“yyyy-MM”
        val currentMonthText = dateFormat.format(Date())
        XLogUtils.log(currentMonthText)
        return dateFormat.format(Date())
    }
    /**
     * Filled from user info and config, then compared in checkAdCountdown.
     */
    private var requestsNumber = 0
    private var  requestsAmount = 0

    /**
     * Asks for the next page while a drag or fling moves downward. The check is whether the view
     * at position itemCount − 1 − visibleCount is laid out. With 20 items and visibleCount 6,
     * position 13 is checked, and when it is on screen and hasMore holds, page goes up and the
     * next page is requested with currentMonth() as the first argument.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        private var isScrollingDown = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (YqKtFragment.visibleCount == 0) {
                    // Measured only once, while the shared count is still zero. After that, every
                    // instance reuses it.
                    YqKtFragment.visibleCount = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                }

                // 检查是否向下滚动
                if (isScrollingDown) {
                    // 检查最后一个可见项是否是最后一个item
                    val lastVisibleItemPosition = layoutManager.itemCount - 1
                    val viewAtPosition = layoutManager.findViewByPosition(lastVisibleItemPosition - YqKtFragment.visibleCount)
                    if (viewAtPosition != null && YqKtFragment.hasMore) {
                        YqKtFragment.page++
                        XLogUtils.log("" + YqKtFragment.page)

                        vm.getTeamListCon(currentMonth(), YqKtFragment.pageSize, YqKtFragment.page, YqKtFragment.keyword)
                    }
                }

            }

        }

        // A positive dy means the content moved up, that is, the user scrolled toward later items.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 检查滚动方向
            isScrollingDown = dy > 0
        }
    }
    //展示公告
    @SuppressLint("SetTextI18n")
    fun TextView.setMarqueeText(content: String) {
        // Unchanged text returns early, so a running marquee is not restarted. The width check is
        // posted so it runs after layout has given the view its width. Any exception is logged and
        // ignored.
        try {
            // 检查内容是否真的变化了
            if (text.toString() == content) return

            // 设置文本
            text = content
            this.post {
                updateMarqueeState(content)
            }
        } catch (e: Exception) {
            Log.e("MarqueeText", "设置跑马灯文本失败: ${e.message}")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_statistics_yq
    }

    /**
     * These values are process-wide statics, so paging and search state outlive a single fragment
     * and are shared by all instances.
     */
    companion object  {
        private var visibleCount = 0

        fun setVisibleCount(visibleCount: Int) {
            YqKtFragment.visibleCount = visibleCount
        }

        private var page =1

        fun setPage(page: Int) {
            YqKtFragment.page = page
        }

        /**
         * Number of items asked for in each page request.
         */
        private var pageSize = 300

        private var teamType =""
        private var keyword = ""

        fun getKeyword(): String {
            return keyword
        }

        private var hasMore = true

        fun getVisibleCount(): Int {
            return visibleCount
        }

        fun getPage(): Int {
            return page
        }

        fun getPageSize(): Int {
            return pageSize
        }

        fun isHasMore(): Boolean {
            return hasMore
        }
    }

    /**
     * At most one timer is kept, because startRedPacketProgress cancels any previous timer first.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only ever set to true in this class. Once it is set, later checks in this fragment keep
     * showing the wait message.
     */
    private var limitReached = false // 用于标记次数是否已达到最大值
    private var todayAdTotal = 0
    private var user: User? = null //用户信息

    /**
     * While this is still -1, any non-negative todayAdTotal is at least maxAdNum, so
     * checkAdCountdown stops early until the ad register data arrives.
     */
    private var maxAdNum: Int = -1 // 使用 -1 作为初始值表示未设置

    /**
     * Resets the shared ad task to 0 and sets the global dividends value before showing the popup.
     * Confirming only requests the ad period, and its result is handled by the observer in
     * onViewReady.
     */
    fun showAdConfirm() {
        QdKtFragment.setAdTask(0)
        Api.dividends="2"
        PopUtils.showHongBaoPop(requireActivity(), object : PopUtils.ActionListener{
            override fun onConfirm() {
                vm.adPeriod()
            }
        })
    }

    fun setTodayAdTotal(todayAdTotal: Int) {
        this.todayAdTotal = todayAdTotal
    }

    fun setMaxAdNum(maxAdNum1: Int) {
        maxAdNum = maxAdNum1

    }

    /**
     * Ticks every 100 ms. Progress is the elapsed percentage: with totalSeconds 300 and 225000 ms
     * left, progress is 25 and the label shows 226. Showing secondsRemaining + 1 keeps the last
     * second displayed as 1, not 0, and that same value is stored back into periodSeconds.
     */
    fun startRedPacketProgress(totalSeconds: Long, onFinish: () -> Unit) {
        stopRedPacketProgress()

        binding?.hbDialog?.clRedPacketProgress?.isEnabled = false

        countDownTimer = object : CountDownTimer(totalSeconds * 1000, 100) { // 每100毫秒更新一次
            override fun onTick(millisUntilFinished: Long) {
                // 将剩余毫秒转换为秒
                val secondsRemaining = millisUntilFinished / 1000
                val progress = 100f - (millisUntilFinished.toFloat() / (totalSeconds * 1000) * 100f)
                binding?.hbDialog?.circleProgress?.progress = progress
                binding?.hbDialog?.countdownText?.text = "${secondsRemaining + 1}" // 显示剩余时间
                periodSeconds=(secondsRemaining + 1)
                updateCircleColor(secondsRemaining,totalSeconds)

            }

            // Restores the full configured period, fills the ring, clears the label and enables
            // the ring for tapping again.
            override fun onFinish() {
                periodSeconds=(ConfigManager.getInstance().getConfig().getPeriodtime()*60).toLong()//获取配置红包周期 倒计时
                binding?.hbDialog?.circleProgress?.progress = 100f
                binding?.hbDialog?.countdownText?.text = "" // 清空文本
                binding?.hbDialog?.clRedPacketProgress?.isEnabled = true
                onFinish()
            }
        }

        countDownTimer?.start() // 启动倒计时
    }

    /**
     * Does nothing when no timer is running.
     */
    fun stopRedPacketProgress() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewReady() {
        super.onViewReady()
        vm.adRegister()
        vm.adRegisterData.observe(viewLifecycleOwner) { feedback ->
            if (binding == null) return@observe
            // Only a non-empty max_ad_num replaces the -1 default.
            if (feedback.max_ad_num != null && feedback.max_ad_num.isNotEmpty()) {
                val s: String? = feedback.max_ad_num
                if (s != null) {
                    setMaxAdNum(s.toInt())
                }

            }
        }

        // Ignores null users and user_id 0. The fields cached here, such as today's ad total, the
        // user and the request count, are read later by checkAdCountdown.
        UserManagerVM.userInfo.observe(viewLifecycleOwner){
            if(it?.user_id==0 || it == null){
                return@observe
            }
            binding?.apply {
                h23.text= String.format("UID : %s", it.user_id.toString())
                h22.text= "${it.username}"
                h3212.text= StringsUtils.formatAmount(it.mongod)+App.getYnText()
                Glide.with(requireContext()).load(it.avatar).into(userIcon)
                setTodayAdTotal(it.today_ad_total)
                user = it
                requestsNumber =it.requests_number
                requestsAmount=ConfigManager.getInstance().getConfig().requests_amount
            }
        }

        vm.getOwnInc()
        // Binds the income texts as pairs of label and value.
        vm.getOwnInc.observe(viewLifecycleOwner){
            binding?.apply {
                if(it==null) return@observe
                h31.text = it.text0
                h41.text = it.totalnum
                h32.text = it.text1
                h42.text = it.todgod
                h51.text = it.text2
                h61.text = it.tod_puiUseNum
                h52.text = it.text3
                h62.text = it.yeste_puiUseNum
                h53.text = it.text4
                h63.text = it.puiUseNum
                tvJrHint.text = it.text6
            }
        }

        vm.adPeriodData.observe(viewLifecycleOwner){
            if(binding == null) return@observe
            // A positive over_time only shows a toast. Otherwise the daily and cooldown checks
            // run.
            if(it.over_time>0.0){
                ToastUtils.show("" + it.over_time + "")
            }else{
                checkAdCountdown()
            }
        }

    }

    /**
     * First rejects the request when today's ad total has reached the maximum. Then, in a
     * lifecycle-scoped coroutine, it checks the request cooldown and either shows the wait message
     * or starts the ad countdown.
     */
    fun checkAdCountdown() {

        // 检查是否达到最大次数
        if (todayAdTotal >= maxAdNum) {
            Func.showToast(activity, "")
            return
        }

        // 启动协程
        lifecycleScope.launch {
            try {
                val over_time = "0"
                val overTimeValue = over_time.toIntOrNull() ?: 0

                // 处理倒计时
                if (overTimeValue > 0) {
                    ToastUtils.show("" + overTimeValue + "")
                } else {
                    // 如果领取次数大于或等于最大次数，检查时间
                    if (requestsNumber >= requestsAmount) {
                        val errortimes = user?.errortimes
                        val time: Long? = if(user != null && errortimes!= null){
                            errortimes.toLong()*1000
                        }else{
                            null
                        }
                        val times= 1000 * 60 * 60 * ConfigManager.getInstance().getConfig().unblocking_times
                        val l =System.currentTimeMillis() - time!! -times
                        Log.d("AdFlow", "" +l)
                        if ( l < 0) {
                            limitReached = true // 标记次数已达到
                        }
                    }
                    if (limitReached) {
                        // The toast is posted 500 ms later on the main looper.
                        val delayMillis = 500L
                        val handler = android.os.Handler(android.os.Looper.getMainLooper())
                        handler.postDelayed({
                            Func.showToast(activity, """${ConfigManager.getInstance().getConfig().unblocking_times}小时后, 再来尝试""".trimIndent())
                        }, delayMillis)
                    } else {
                        // 显示广告
                        Api.dividends ="4"
                        val duration = Api.dividends
                        AdOrderManager.AdCountdown(duration.toInt(),false,null,activity,null)


                    }
                }
            } catch (e: Exception) {
                Log.e("AdFlow", "", e) // 记录异常
            }
        }
    }


    override fun onPause() {
       super.onPause()
       // The remaining seconds stay in periodSeconds for onResume.
       stopRedPacketProgress()
   }
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        // Refreshes income and restarts the countdown from periodSeconds. On first creation this
        // replaces the timer started in onInitView, because start cancels the earlier one.
        super.onResume()
        vm.getOwnInc()
        startRedPacketProgress(periodSeconds){

        }
    }

}
