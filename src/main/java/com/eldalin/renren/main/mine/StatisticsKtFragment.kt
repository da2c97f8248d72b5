/*
 * Shows a team statistics screen: a profile header, team counters and an invite list from the view
 * model. In team-detail mode it also shows a searchable team list, filtered by month, that loads
 * more pages as the user scrolls. The scroll listener, the month dialog, the search callback and
 * the teamlistData observer all share the paging state: page, hasMore, searchKeyword and
 * selectedMonth. Each reset path clears teamList, sets page to 1 and hasMore to true, then
 * requests page 1. The observer appends each returned page and decides whether the scroll listener
 * may request another.
 */
package com.eldalin.renren.main.mine

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blued.android.module.common.extensions.DialogFragmentViewBindingProperty
import com.blued.android.module.common.extensions.FragmentViewBindingProperty
import com.bumptech.glide.Glide
import com.eldalin.renren.R
import com.eldalin.renren.databinding.ActivityStatisticsNewBinding
import com.eldalin.renren.main.activity.YaoqingActivity
import com.eldalin.renren.main.adapter.AdTdGlLbAdapter
import com.eldalin.renren.main.adapter.YqAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.MarginItemDecoration
import com.eldalin.renren.utils.MyTextWatcher
import com.eldalin.renren.utils.OptimizedImageLoader
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.Utils
import com.eldalin.renren.utils.dialog.TimeSelectDialog
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.TdLbAdBean
import com.mireria.ln.kilat.pro.mo.base.BaseFmContainerActivity
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StatisticsKtFragment: BaseUiFragment<MineVM>(), CustomAdapterCallback {
    /**
     * Chooses the binding delegate by whether this instance is a DialogFragment. Both branches
     * bind ActivityStatisticsNewBinding to requireView(), so the binding is only usable once the
     * fragment's view exists.
     */
    private val viewBindingProperty = when (this as Fragment){
        is DialogFragment -> DialogFragmentViewBindingProperty { fragment: Fragment -> ActivityStatisticsNewBinding.bind(fragment.requireView()) }
        else -> FragmentViewBindingProperty { fragment: Fragment -> ActivityStatisticsNewBinding.bind(fragment.requireView()) }

    }
    /**
     * Nullable, so every use goes through ?. or run and is skipped when no binding is available.
     */
    private val viewBinding: ActivityStatisticsNewBinding? by viewBindingProperty

    /**
     * Accumulates every loaded page for the current month and keyword; this same list instance is
     * handed to submitList after each change.
     */
    private val teamList: MutableList<TdLbAdBean> = mutableListOf()
    private val teamAdapter = AdTdGlLbAdapter()
    private val inviteAdapter = YqAdapter()

    private var scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Reset on every onScrolled call, so it reflects only the latest scroll step: true
            // when dy > 0.
            private var scrollingDown = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // visibleItemCount lives in the companion object, so it is measured once, on
                    // the first qualifying scroll, and then reused. Example: first visible
                    // position 3 and last visible 9 give 6.
                    if (visibleItemCount == 0) {
                        visibleItemCount =
                            layoutManager!!.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                    }
                    if (scrollingDown) {
                        // 滑到底部附近时加载下一页
                        val view = layoutManager!!.findViewByPosition(layoutManager.getItemCount() - 1 - visibleItemCount)
                        if (view != null && hasMore) {
                            page++
                            // no further page until this one's answer says whether there is more
                            hasMore = false
                            XLogUtils.log("" + page)
                            // The result comes back through teamlistData, whose observer appends
                            // it and restores hasMore.
                            viewModel.getTeamListCon(selectedMonth,pageSize,
                                page,searchKeyword)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollingDown = dy > 0
            }
        }

    /**
     * The fields below are shared by every instance, so selectedMonth and visibleItemCount keep
     * their values between openings of this screen.
     */
    companion object {
        fun openStatisticsActivity(context: Context){
            BaseFmContainerActivity.start(context, StatisticsKtFragment::class.java)
        }
        var visibleItemCount = 0
        var pageSize = 300
        private var defaultPageIndex =1
        var selectedMonth = ""
    }
    /**
     * Starts at 1, is incremented once per scroll-triggered request, and is reset to 1 whenever
     * the month or keyword changes.
     */
    private var page = 1
    private var searchKeyword = ""
    /**
     * Gates scroll loading: the scroll listener clears it when it requests a page, and the
     * teamlistData observer sets it again.
     */
    private var hasMore = true

    override fun getLayoutId(): Int = R.layout.activity_statistics_new

    private fun setOnClickListeners() {
        viewBinding?.run {
            // The interstitial is loaded only when the remote config flag sigmob_interstitial
            // equals 1. It is checked each time listeners are attached, which happens once per
            // initView.
            if (ConfigManager.getInstance().config.sigmob_interstitial==1){
                // 插屏广告
                SigmobAdManage.getInstance().TobidloadAdinterstitialAd(activity)
            }
            backIcon.setOnClickListener { onBackIconClick(it) }
            // Several views share destinations: tvH42, h313 and h323 open customer service; h321
            // and h311 open YeGlMxKtFragment; h322 and h312 open WdTdKtFragment.
            tvH42.setOnClickListener { onTvH42Click(it) }
            h313.setOnClickListener { onH313Click(it) }
            h323.setOnClickListener { onH323Click(it) }
            h321.setOnClickListener { onH321Click(it) }
            h311.setOnClickListener { onH311Click(it) }
            h322.setOnClickListener { onH322Click(it) }
            h312.setOnClickListener { onH312Click(it) }
            ivYq.setOnClickListener { onIvYqClick(it) }
            tvTime.setOnClickListener { showTimeSelectDialog(it) }
        }
    }

    private fun onIvYqClick(view: View) {
        Func.openActivity(requireActivity(), YaoqingActivity::class.java, false)
    }

    private fun showTimeSelectDialog(view: View) {
        Utils.execute { showTimeDialog() }
    }

    private fun showTimeDialog() {
        // The starting value is selectedMonth in yyyy-MM form with a "-00" day part appended.
        TimeSelectDialog.show(
            requireActivity(), "${selectedMonth}-00", "", "",
            object : TimeSelectDialog.OnButtonClicked {
                override fun onClicked(isLeft: Boolean, dialog: TimeSelectDialog?) {
                    // Only the left button applies the chosen month and restarts paging; both
                    // buttons dismiss the dialog.
                    if (isLeft) {
                        viewBinding?.run {
                            tvTime.setText("${dialog?.year}-${dialog?.month}")
                        }
                        selectedMonth = "${dialog?.year}-${dialog?.month}"
                        // Clears the old rows before requesting page 1, so the new month's results
                        // are not appended to the previous month's.
                        teamList.clear()
                        teamAdapter.submitList(teamList)
                        page = 1
                        hasMore = true
                        viewModel.getTeamListCon(selectedMonth,pageSize,
                            page,searchKeyword)
                    }
                    dialog?.dismiss()
                }
            })
    }

    private fun onBackIconClick(view: View) {
        requireActivity().finish()
    }

    private fun onTvH42Click(view: View) {
        Func.openCustomerService(requireActivity())
    }

    private fun onH313Click(view: View) {
        Func.openCustomerService(requireActivity())
    }

    private fun onH323Click(view: View) {
        Func.openCustomerService(requireActivity())
    }

    private fun onH321Click(view: View) {
        YeGlMxKtFragment.start(view.context)
    }

    private fun onH311Click(view: View) {
        YeGlMxKtFragment.start(view.context)
    }

    private fun onH322Click(view: View) {
        WdTdKtFragment.start(view.context)
    }

    private fun onH312Click(view: View) {
        WdTdKtFragment.start(view.context)
    }
    /**
     * Formats the current time as yyyy-MM in the default locale; used as the initial month in
     * team-detail mode.
     */
    fun getCurrentMonth(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        XLogUtils.log("" + dateFormat.format(Date()))
        return dateFormat.format(Date())
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.run {
            if (StringsUtils.hideInviteBanner()) {
                ivH1.visibility = View.GONE
            }
            // Both lists are vertical with the same margins. Only rvContentList1, the team list,
            // gets the paging scroll listener.
            rvContentList.layoutManager = LinearLayoutManager(requireContext())
            rvContentList.addItemDecoration(MarginItemDecoration(10, 0, 10, 20))
            rvContentList.adapter = inviteAdapter
            rvContentList1.layoutManager = LinearLayoutManager(requireContext())
            rvContentList1.addItemDecoration(MarginItemDecoration(10, 0, 10, 20))
            rvContentList1.adapter = teamAdapter
            rvContentList1.addOnScrollListener(scrollListener)
            // The images are loaded only while the fragment is attached to a context.
            context?.let {
                OptimizedImageLoader.loadIcon(it,R.mipmap.yq_bg, ivH1, 300)
                OptimizedImageLoader.loadIcon(it,R.mipmap.fudai, h311, 30)
                OptimizedImageLoader.loadIcon(it,R.mipmap.ic_yq_wdtd, h312, 30)
                OptimizedImageLoader.loadIcon(it,R.mipmap.pah, h313, 30)
            }

        }
        setOnClickListeners()
    }

    /**
     * Called through CustomAdapterCallback by the MyTextWatcher attached in onViewReady. It
     * replaces the keyword and restarts the list from page 1, just as a month change does.
     */
    override fun onEditTextReady(editText: EditText?) {
        searchKeyword = editText?.text.toString()
        teamList.clear()
        teamAdapter.submitList(teamList)
        page = 1
        hasMore = true
        viewModel.getTeamListCon(selectedMonth,pageSize,
            page,searchKeyword)
    }

    override fun onViewReady() {
        super.onViewReady()
        // Builds the title by appending each piece and coloring it black, red, black, tracking
        // where each piece starts. Pieces of lengths 2, 3 and 2 get spans [0,2), [2,5) and [5,7).
        val builder = SpannableStringBuilder()
        val words = if (StringsUtils.useAltTitle()) {
            arrayOf("", "", "")
        } else {
            arrayOf("", "", "")
        }
        val colors = intArrayOf(Color.BLACK, Color.RED, Color.BLACK)
        var index = 0
        for (i in words.indices) {
            builder.append(words[i])
            builder.setSpan(
                ForegroundColorSpan(colors[i]),
                index,
                index + words[i].length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            index += words[i].length
        }
        // Ignores null users and user_id 0. In team-detail mode the spanned title is replaced by
        // fixed text after it is set.
        UserManagerVM.userInfo.observe(viewLifecycleOwner) {
            if (it == null || it.user_id==0) return@observe
            viewBinding?.run {
                h23.text = String.format("UID : %s", it.user_id)
                h22.text = it.username + ""
                Glide.with(requireContext()).load(it.avatar).into(userIcon)
                tvH43.text = builder
                if (StringsUtils.isTeamDetailMode()) {
                    tvH43.text = "我的团队业绩统计详情"
                }
            }
        }
        // clH4 is shown only when the config flag swithdrsi equals 1; otherwise it keeps its
        // layout visibility.
        if (ConfigManager.getInstance().config.swithdrsi==1){
            viewBinding?.clH4?.visibility=View.VISIBLE
        }

        // The request is issued before the observer is attached; the counters and invite list are
        // filled whenever teamTextData emits.
        viewModel.getTeamText()
        viewModel.teamTextData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            viewBinding?.let { biding ->
                biding.h31.text = it.team_num.toString()
                biding.h32.text = it.today_member.toString()
                biding.h51.text = it.totalgod.toString()
                biding.h52.text = it.adtodaygod.toString()
                biding.h53.text = it.total_ad_num.toString()
                inviteAdapter.submitList(it.withdsite)
            }
        }
        // Team-detail mode attaches the search watcher, reveals the list container and sets
        // selectedMonth to the current month. It then requests the first page using page's current
        // value, which is 1 on a fresh instance.
        if (StringsUtils.isTeamDetailMode()) {
            viewBinding?.run {
                val myTextWatcher = MyTextWatcher(searchLayout, context)
                searchLayout.addTextChangedListener(myTextWatcher)
                myTextWatcher.setCallback(this@StatisticsKtFragment)
                llContainer.visibility = View.VISIBLE
                selectedMonth = getCurrentMonth()
                viewModel.getTeamListCon(selectedMonth,pageSize,
                    page,searchKeyword)

                tvTime.setText(selectedMonth)
            }
        }

        // A null response stops scroll loading. An empty page also sets hasMore false, so no
        // further page is requested until a reset. A non-empty page is appended to teamList and
        // resubmitted.
        viewModel.teamlistData.observe(viewLifecycleOwner) {

            if (viewBinding==null){
                return@observe
            }
            if (it == null) {
                hasMore = false
                return@observe
            }
            // Updated from every response, including empty pages.
            viewBinding?.tvTeamNum?.text = "团队上月次数：" + it.team_num
            // Provisional; the empty check below overrides it when no data came back.
            hasMore = true
            if (it.list?.getData().isNullOrEmpty()) {
                hasMore = false
            } else {
                hasMore = true
                // Null entries are dropped before appending, so the adapter only receives non-null
                // beans.
                val list: List<TdLbAdBean>? = it.list?.getData()?.filterNotNull()
                if (list != null) {
                    teamList.addAll(list)
                }
                teamAdapter.submitList(teamList)
            }
        }
    }
}
