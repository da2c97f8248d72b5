/*
 * Shows a paged log of points entries under a horizontal row of category tabs, and loads more
 * entries as the user scrolls down. The first request is sent once a user with a non-zero user_id
 * is observed. Tab clicks and near-bottom scrolls send further requests through
 * MineVM.getRankJfLog. A single rankJfLogData observer handles every response: it clears
 * isLoading, appends entries to logs and decides canLoadMore. isLoading, isDragging, page and
 * selectedRankIndex are shared by these paths; isLoading blocks a second request until the
 * observer receives a reply.
 */
package com.eldalin.renren.main.mine

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blued.android.module.common.extensions.viewBindingFragment
import com.chad.library.adapter4.BaseQuickAdapter
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.databinding.ActivityRankJfLogBinding
import com.eldalin.renren.main.adapter.MbTitleAdapter
import com.eldalin.renren.main.adapter.YeMxNrAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.utils.CenterSmoothScroller
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.MarginItemDecoration
import com.eldalin.renren.utils.Utils
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.TdNrBean
import com.eldalin.renren.vm.vo.User
import com.eldalin.renren.vm.vo.YeGlMxLog
import com.mireria.ln.kilat.pro.mo.base.BaseFmContainerActivity

class YeGlMxKtFragment : BaseUiFragment<MineVM>() {

    companion object {

        fun start(context: Context?) {
            BaseFmContainerActivity.start(context, YeGlMxKtFragment::class.java)
        }
    }

    //当前选中的了哪一个分类
    private var selectedRankIndex = 0

    //每页展示多少条数据
    private var pageSize = 20

    private var keyword = ""

    //当前的页数
    private var page: Int = 1

    //是否需要加载更多数据
    private var canLoadMore = true

    //判断当前数据是否有拖动发生
    private var isDragging = false

    //判断当前是否在执行数据请求操作
    private var isLoading = false

    //全局获取用户信息
    private var user: User? = null

    //当前可见的item条目数量
    private var visibleCount = 0

    private val logAdapter = YeMxNrAdapter()
    /**
     * Holds the entries of every page loaded so far for the current category. Each response
     * appends to it, and the same list object is submitted to logAdapter. It is emptied only when
     * a tab is selected.
     */
    private val logs = mutableListOf<YeGlMxLog>()

    /**
     * Filled once, from six string resources, when the first response arrives; the tabs stay empty
     * until then.
     */
    private val titles = mutableListOf<String>()

    /**
     * Refers to the horizontal tab list's manager, which is used to scroll a clicked tab to the
     * center; it is not the vertical log list's manager.
     */
    private var layoutManager: LinearLayoutManager? = null

    private val binding: ActivityRankJfLogBinding? by viewBindingFragment(ActivityRankJfLogBinding::bind)

    private fun ensureBinding() = binding // 懒加载，此处方法仅仅只是确保绑定

    private val titleAdapter = MbTitleAdapter().apply {
        setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onTitleClick(adapter, view, position)
        }
    }

    private fun onTitleClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Clicks are dropped while a request is in flight or the log list is moving. isLoading is
        // set before the delayed switch, so a second quick click is ignored too.
        if (isLoading || isDragging) return
        isLoading = true
        Utils.postDelayed({ selectRankType(adapter, i) }, 100)
    }


    private fun selectRankType(
        adapter: BaseQuickAdapter<*, *>,
        i: Int
    ) {
        Log.d("ScrollState", "开始点击")
        // The click listener is only attached to titleAdapter, so this cast holds for every click
        // that reaches here.
        val clickedAdapter = adapter as MbTitleAdapter

        clickedAdapter.setSelectedIndex(i)

        if (i != -1) {
            val smoothScroller = CenterSmoothScroller(binding?.rankTypeView?.context)
            smoothScroller.targetPosition = i
            layoutManager?.startSmoothScroll(smoothScroller)
        }

        // Old-category entries are removed, and the emptied list is submitted so the view clears
        // before the new first page arrives.
        logs.clear()
        logAdapter.submitList(logs)

        // Starts the new category from page 1, so the scroll listener's page++ continues from
        // there.
        page = 1
        selectedRankIndex = i
        viewModel.getRankJfLog(selectedRankIndex, pageSize, page)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding?.apply {

            Func.initBackButton(requireActivity())

            baseTitleLayout.titleBar.setText("积分明细（一万=1 ${App.getYnText()}）")

            val newLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            layoutManager = newLayoutManager

            rankTypeView.layoutManager = newLayoutManager
            rankTypeView.adapter = titleAdapter

            rankJflog.layoutManager = LinearLayoutManager(requireContext())
            rankJflog.addItemDecoration(MarginItemDecoration(16, 0, 16, 10))

            rankJflog.adapter = logAdapter
            logAdapter.setActivity(requireActivity())

            rankJflog.addOnScrollListener(scrollListener)
        }

        ensureBinding()
    }

    /**
     * Starts the next-page load when a drag or fling moving down brings a row near the end of the
     * list into view.
     */
    private var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        private var scrolledDown = false

        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    isDragging = false
                    Log.d("ScrollState", "停止滚动")
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    isDragging = true
                    Log.d("ScrollState", "开始拖动")
                }

                RecyclerView.SCROLL_STATE_SETTLING -> {
                    isDragging = true
                    Log.d("ScrollState", "惯性滑动中")
                }
            }

            // visibleCount is measured only once, at the first drag or fling. For example, rows 0
            // to 7 visible gives 7.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (visibleCount == 0) {
                    visibleCount = layoutManager!!.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                }
                // With 20 items and visibleCount 7, the next page is requested once the row at
                // position 12 (20 - 1 - 7) is laid out. This only happens during a downward
                // movement and while neither a request nor the end of data is pending.
                if (scrolledDown) {
                    //判断滑动到了底部
                    if (layoutManager!!.findViewByPosition(layoutManager.itemCount - 1 - visibleCount) != null) {
                        if (canLoadMore && !isLoading) {
                            // The page number is incremented inside the delayed call, not here;
                            // isLoading is set here so later scroll-state changes post no further
                            // load until the response arrives.
                            isLoading = true
                            Utils.postDelayed({ loadNextPage() }, 100)
                        }
                    }
                }
            }
        }

        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)
            // Each onScrolled call overwrites the flag, so it follows the latest movement; a
            // scroll with dy of 0 counts as not downward.
            scrolledDown = dy > 0 // 记录滚动方向
        }

        private fun loadNextPage() {
            // The page number only advances when a request is really sent, so page matches the
            // last page requested.
            page++;
            viewModel.getRankJfLog(selectedRankIndex, pageSize, page)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_rank_jf_log

    override fun onViewReady() {
        super.onViewReady()

        // Ignores a missing user or one with user_id 0. The first request uses the current page
        // and category, which are 1 and 0 unless a tab was already chosen.
        UserManagerVM.userInfo.observe(viewLifecycleOwner) { user ->
            if (user == null || user.user_id == 0)
                return@observe
            this.user = user

            if (binding == null) return@observe

            isLoading = true
            viewModel.getRankJfLog(selectedRankIndex, pageSize, page)

        }

        // Every reply ends the loading state, including replies that arrive after the view is
        // gone; those are not drawn.
        viewModel.rankJfLogData.observe(viewLifecycleOwner) { response: TdNrBean<YeGlMxLog>? ->
            isLoading = false
            val binding = binding ?: return@observe
            // A null reply stops paging and shows the empty state, but the entries already shown
            // remain.
            if (response == null) {
                canLoadMore = false
                binding.noRecord.visibility = View.VISIBLE
                return@observe
            }

            binding.noRecord.visibility = View.GONE
            // Paging is re-enabled on every non-null response, even one whose data is null or
            // empty; the block below resets it from whether logs and this page hold anything.
            canLoadMore = true

            if (titles.isEmpty()) {

                titles.add(resources.getString(R.string.sa))
                titles.add(resources.getString(R.string.sb))
                titles.add(resources.getString(R.string.sc))
                titles.add(resources.getString(R.string.sd))
                titles.add(resources.getString(R.string.se))
                titles.add(resources.getString(R.string.sf))

                titleAdapter.submitList(titles)
            }

            // Data from a non-null reply is appended, never put in place of what is there, so
            // results from all pages build up in order.
            response.data?.let { logs.addAll(it) }

            Utils.runOnUiThread {

                // 清除后内存无数据显示
                if (logs.isEmpty()) {
                    // canLoadMore stays false while logs is empty, so the scroll listener requests
                    // nothing more.
                    canLoadMore = false
                    binding.noRecord.visibility = View.VISIBLE
                } else {
                    // 显示有数据，隐藏noRecord
                    canLoadMore = !response.data.isNullOrEmpty()
                    binding.noRecord.visibility = View.GONE
                    logAdapter.submitList(logs)
                }

            }
        }
    }

}
