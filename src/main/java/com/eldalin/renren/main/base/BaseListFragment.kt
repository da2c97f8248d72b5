/*
 * Subclasses supply the adapter and the layout manager. initView wires them to the list, connects
 * the refresh layout's pull gestures to the view model and observes listData. Each emission
 * replaces the adapter's list and ends any running refresh or load-more animation. Load-more stays
 * enabled only while hasMore() is true.
 */
package com.eldalin.renren.main.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.eldalin.renren.R
import com.renyou.renren.v2.base.vm.BaseListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A paged list: its layout has a SmartRefreshLayout root holding the `recyclerView`. Pull down
 * reloads page 1, pull up loads the next page until the view model has no more.
 */
abstract class BaseListFragment<VM : BaseListViewModel<T>, T : Any> : BaseUiFragment<VM>() {

    lateinit var recyclerView: RecyclerView

    /**
     * Reads the lateinit field, so despite the nullable type it throws if read before initView.
     */
    val recycleView: RecyclerView? get() = recyclerView

    val contentView: View get() = requireView()

    fun getRootView(): View = contentView

    abstract fun createAdapter(): BaseQuickAdapter<T, *>

    protected abstract fun createLayoutManager(): RecyclerView.LayoutManager

    override fun initView(savedInstanceState: Bundle?) {
        val listAdapter = createAdapter()
        recyclerView = contentView.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.adapter = listAdapter
        // The fragment's root view must be the SmartRefreshLayout; any other root throws
        // ClassCastException here.
        val refreshLayout = contentView as SmartRefreshLayout
        refreshLayout.setOnRefreshListener { viewModel.refreshData() }
        refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.listData.observe(viewLifecycleOwner) {
            listAdapter.submitList(it)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            refreshLayout.setEnableLoadMore(viewModel.hasMore())
        }
        // The base hooks run only after the list is wired, so subclass initViews code can already
        // use recyclerView.
        super.initView(savedInstanceState)
    }

    /** The first page is asked for once the subclass's initView has set the view model up. */
    override fun onViewReady() {
        super.onViewReady()
        viewModel.refreshData()
    }
}
