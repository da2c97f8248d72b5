/*
 * Shows a month's usage summary and a paged, keyword-filtered list. When the view is ready,
 * onViewReady asks the view model for data and observes one LiveData, which fills the header texts
 * and appends rows to items for the adapter. The scroll listener and onEditTextReady drive paging
 * through page, keyword and the companion flag scrollingDown, which decides whether more pages may
 * be requested. Companion fields are static, so their values carry over from one instance of the
 * fragment to the next.
 */
package com.eldalin.renren.main.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blued.android.module.common.extensions.viewBindingFragment
import com.eldalin.renren.R
import com.eldalin.renren.databinding.ActivityStatisticsSyBinding
import com.eldalin.renren.main.adapter.WdSyAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.MarginItemDecoration
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.UseGolBean
import com.mireria.ln.kilat.pro.mo.base.BaseFmContainerActivity
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SyKtFragment : BaseUiFragment<MineVM>(), CustomAdapterCallback {
    private val binding by viewBindingFragment(ActivityStatisticsSyBinding::bind)
    /**
     * Holds every row received so far. The observer appends to it, and only a new search clears
     * it.
     */
    private val items: MutableList<UseGolBean> = mutableListOf()
    private val adapter: WdSyAdapter = WdSyAdapter()
    /**
     * One-based page number. It is incremented before each extra request and reset to initialPage
     * by a search.
     */
    private var page = 1
    private var keyword =""

    companion object {

        /**
         * Number of rows visible at once. It is measured on the first drag and then kept, even for
         * later instances.
         */
        private var visibleCount = 0

        private val pageSize = 300
        private const val initialPage = 1
        private var dateFilter = ""

        /**
         * Whether more pages may be requested. A null response or an empty list clears it; a
         * search or setHasData sets it again.
         */
        private var scrollingDown = true

        fun start(context: Context) {
            BaseFmContainerActivity.start(context, SyKtFragment::class.java)
        }

        fun setHasData(hasData: Boolean) {
            scrollingDown = hasData
        }
    }

    /**
     * Formats the current time as year-month in the device locale, and every list request sends
     * this value as its month.
     */
    val currentMonth: String
        get() {
            val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault()) // 格式化为 "年-月"
            XLogUtils.log("" + sdf.format(Date()))
            return sdf.format(Date())
        }

    /**
     * Loads an interstitial ad only when the remote config field sigmob_interstitial is 1.
     */
    private fun showInterstitialAd() {
        if (binding != null) {
            if (ConfigManager.getInstance().getConfig().sigmob_interstitial == 1) {
                SigmobAdManage.getInstance().TobidloadAdinterstitialAd(activity)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            Func.initBackButton(requireActivity())
            binding.rvContentList.layoutManager = LinearLayoutManager(requireContext())
            binding.rvContentList.addItemDecoration(MarginItemDecoration(10, 0, 10, 20))
            binding.rvContentList.adapter = adapter
            binding.rvContentList.addOnScrollListener(scrollListener)
        }
        showInterstitialAd()
    }

    // 监听滚动事件
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        private var scrolledDown =
            false // 用于标记用户是否向下滚动


        // While a drag or fling is under way, requests the next page if the last scroll moved down
        // and the row one screen before the end is laid out. For example, with 50 rows and
        // visibleCount 8 (last visible 8 minus first visible 0), the check looks at position 50 -
        // 1 - 8 = 41.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            val layoutManager =
                recyclerView.layoutManager as LinearLayoutManager?

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {

                if (visibleCount == 0) {
                    visibleCount =
                        layoutManager!!.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                }

                if (scrolledDown) {
                    // 距离末尾一屏可见数量的位置
                    val lastVisibleItemPosition =
                        layoutManager!!.itemCount - 1 - visibleCount

                    val lastVisibleItemActualPosition =
                        layoutManager.findViewByPosition(lastVisibleItemPosition)

                    // findViewByPosition returns null when that row has no laid-out view, so a
                    // request goes out only near the end. Each qualifying state change there
                    // raises page and sends its own request while scrollingDown stays true.
                    if (lastVisibleItemActualPosition != null && scrollingDown) {
                        page++
                        XLogUtils.log("" + page)
                        viewModel.getTeamListCon(currentMonth, pageSize, page, keyword)
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Records the direction of the latest scroll delta; a dy of zero counts as not down.
            scrolledDown = dy > 0 // 判断是否向下滚动
        }
    }


    /**
     * Starts a new search. It takes the field's text as keyword, and a null field gives the string
     * "null" from toString. It then empties the list, resets to page one, enables paging again and
     * requests page one.
     */
    override fun onEditTextReady(editText: EditText?) {
        keyword= editText?.text.toString()
        items.clear()
        adapter.submitList(items)
        page = initialPage
        scrollingDown = true
        viewModel.getTeamListCon(currentMonth, pageSize, page, keyword)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_statistics_sy
    }

    /**
     * Shows the clH4 header when the config field swithdrsi is 1, then requests the day data and
     * observes the result.
     */
    override fun onViewReady() {
        super.onViewReady()
        if (ConfigManager.getInstance().getConfig().swithdrsi == 1) {
            binding?.clH4?.visibility = View.VISIBLE
        }
        viewModel.getUseDayGol()
        viewModel.getUseDayGol.observe(viewLifecycleOwner) { bean ->
            binding?.apply {
                // A null result stops paging and leaves the header and the rows as they were.
                if (bean == null) {
                    scrollingDown = false
                } else {
                    h31.text = bean.text1
                    h41.text = bean.talgod
                    h51.text = bean.usegod

                    h61.text = bean.text2
                    h52.text = bean.tamgod
                    h62.text = bean.text3
                    h53.text = bean.puigod
                    h63.text = bean.text4
                    scrollingDown = true
                    // A missing list or an empty data list stops paging. A non-null list whose
                    // data is null takes the else branch, so paging stays on and nothing is added.
                    // Otherwise the rows are appended to the existing ones instead of replacing
                    // them.
                    if (bean.list == null || bean.list.data?.size == 0) {
                        scrollingDown = false
                    } else {
                        scrollingDown = true
                        bean.list.data?.let { items.addAll(it) }
                        adapter.setH6Texts(bean.text2, bean.text3, bean.text4)
                        adapter.submitList(items)
                    }
                }
            }
        }

    }
}
