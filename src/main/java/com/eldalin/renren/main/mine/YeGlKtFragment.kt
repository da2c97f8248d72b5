/*
 * Shows a scrolling list of records that is loaded one page at a time through MineVM. onResume
 * clears the list and requests page 1. The scroll listener asks for the next page when the user
 * scrolls down near the end. The observer in onViewReady appends each delivered page to dataList.
 * The fields page, loading and hasMore are shared between these steps, so only one page is
 * requested at a time.
 */
package com.eldalin.renren.main.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blued.android.module.common.extensions.viewBinding
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentBaseListBinding
import com.eldalin.renren.main.adapter.YeGlKtAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.MarginItemDecoration
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.UIUtils
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.YeLog
import com.mireria.ln.kilat.pro.mo.base.BaseFmContainerActivity

class YeGlKtFragment : BaseUiFragment<MineVM>() {

    private val vb by viewBinding(FragmentBaseListBinding::bind)
    /**
     * This is measured once, on the first drag, as the last visible position minus the first. For
     * example, if rows 0 to 7 are visible, it becomes 7 and keeps that value afterwards.
     */
    private var visibleCount = 0 //可见条目的个数
    private var pageSize = 20
    private var page = 1
    private var hasMore = true
    /**
     * This is set before every page request and cleared by the txListData observer, which stops a
     * second scroll-triggered request while one is pending.
     */
    private var loading = false
    /**
     * This collects every page received so far, and the adapter is given a copy of it each time.
     */
    private val dataList = mutableListOf<YeLog>()
    private val adapter = YeGlKtAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        vb?.apply {
            Func.initBackButton(requireActivity())

            if (ConfigManager.getInstance().config.sigmob_interstitial == 1) {
                SigmobAdManage.getInstance().TobidloadAdinterstitialAd(requireActivity())
            }
            baseTitleLayout.titleBar.text = "提取记录"
            txLog.layoutManager = GridLayoutManager(context, 1)
            txLog.addItemDecoration(MarginItemDecoration(16, 0, 16, 20))
            txLog.adapter = adapter
            txLog.addOnScrollListener(scrollListener)

        }
    }
    private var scrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING)  //滚动中, 惯性滚动
            {
                if (visibleCount == 0) visibleCount =
                    layoutManager!!.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                // A request starts only when the last scroll moved down and the row visibleCount
                // places before the end is laid out. For example, with 40 items and visibleCount
                // 7, row 32 must be on screen.
                if (scrolledDown) {
                    val lastVHolder =
                        layoutManager!!.findViewByPosition(layoutManager.itemCount - 1 - visibleCount)
                    if (lastVHolder != null) {
                        if (hasMore && !loading) {
                            loading = true
                            // The page number is advanced before the request, so the ViewModel
                            // receives the number of the page that comes next.
                            page++
                            viewModel.WithraLstList(pageSize, page)
                        }
                    }
                }
            }
        }

        private var scrolledDown = false
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A positive dy means the content moved toward the end of the list, and the latest
            // scroll event overwrites the earlier value.
            scrolledDown = dy > 0
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_list
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel.txListData.observe(viewLifecycleOwner) { list ->
            loading = false
            vb?.apply {
                // An empty page counts as the end of the data, and the empty view is shown only when no rows are held.
                if (list.isNullOrEmpty()) {
                    // Scroll-triggered loads stop from here on, until a later non-empty page sets
                    // this back to true.
                    hasMore = false
                    noRecord.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    hasMore = true
                    noRecord.visibility = View.GONE
                    dataList.addAll(list)
                    adapter.submitList(dataList.toList())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (StringsUtils.isNotNull(view)) {
            UIUtils.releaseView(view)
        }
        // The collected rows are dropped together with the view.
        dataList.clear()
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts paging from page 1, with loading set so that scrolling cannot
        // overlap the reload.
        dataList.clear()
        page = 1
        loading = true
        viewModel.WithraLstList(pageSize, page)
    }

    companion object {
        /**
         * This opens the fragment inside BaseFmContainerActivity, using the given context.
         */
        fun start(context: Context) {
            BaseFmContainerActivity.launch(context, YeGlKtFragment::class.java)
        }
    }
}
