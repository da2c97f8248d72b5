/*
 * Shows a paged list of the user's favorite dramas. initView sets up the RecyclerView and requests
 * page 1, and the observer registered in onViewReady appends each page that arrives to listData
 * and resubmits it to the adapter. The scroll listener raises page and requests the next one when
 * the list nears its end while scrolling down. The observer and the listener share page,
 * canLoadMore and scrollDelta. A tap passes the item to the detail screen through static fields
 * before launching it.
 */
package com.eldalin.renren.main.fragment.drama

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blued.android.module.common.extensions.DialogFragmentViewBindingProperty
import com.blued.android.module.common.extensions.FragmentViewBindingProperty
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.chad.library.adapter4.BaseQuickAdapter
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentBaseListBinding
import com.eldalin.renren.main.MovieDetailActivity
import com.eldalin.renren.main.adapter.DJSpSearchAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.MarginItemDecoration
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.UIUtils
import com.eldalin.renren.vm.MineVM
import com.mireria.ln.kilat.pro.mo.base.BaseFmContainerActivity

class DramaFavorKtFragment  : BaseUiFragment<MineVM>() {

    companion object {
        fun start(context: Context) {
            BaseFmContainerActivity.launch(context, DramaFavorKtFragment::class.java)
        }
   }

   override fun getLayoutId(): Int {
        return R.layout.fragment_base_list
    }

    /**
     * Uses the dialog-fragment delegate only if this instance is a DialogFragment, otherwise the
     * plain fragment one. Both bind through requireView, so binding should be read only while the
     * view exists.
     */
    private val viewBindingDelegate = when (this as Any) {
        is DialogFragment -> DialogFragmentViewBindingProperty { fragment: Fragment ->
            FragmentBaseListBinding.bind(fragment.requireView())
        }

        else -> FragmentViewBindingProperty { fragment: Fragment ->
            FragmentBaseListBinding.bind(fragment.requireView())
        }
    }

    private val binding: FragmentBaseListBinding? by viewBindingDelegate

    private var pageSize: Int = 20
    private var page = 1
    /**
     * Visible window size in positions, taken at the first drag or fling; 0 means it has not been
     * measured yet.
     */
    private var scrollDelta = 0
    /**
     * Cleared only when the observer receives null, and set again by any non-null page, including
     * an empty one.
     */
    private var canLoadMore: Boolean = true
    /**
     * Holds every page loaded so far; the same list is resubmitted after each append.
     */
    private val listData: MutableList<DJXDrama> = ArrayList()
    private val adapter: DJSpSearchAdapter = DJSpSearchAdapter().apply {
        setOnItemClickListener { clickedAdapter, view, i ->
            onDramaClicked(this, clickedAdapter, view, i)
        }
    }


    private fun onDramaClicked(
        thisApply: DJSpSearchAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The clicked item goes to the detail screen through static fields, so both must be set
        // before the launch below.
        DramaDetailActivity.drama = adapter.getItem(position) as DJXDrama?
        DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
        MovieDetailActivity.startDramaDetail(thisApply.context)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            Func.initBackButton(requireActivity())
            it.baseTitleLayout.titleBar.text = "收藏记录"

            it.txLog.layoutManager = LinearLayoutManager(requireContext())
            it.txLog.addItemDecoration(MarginItemDecoration(16, 0, 16, 10))
            it.txLog.adapter = adapter
            it.txLog.addOnScrollListener(scrollListener)

        }
        // The result arrives through the homeDjLSListData observer set up in onViewReady, not as a
        // return value.
        viewModel.getFavorList(this.page, this.pageSize)
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel.homeDjLSListData.observe(viewLifecycleOwner) { djxDramas ->
            binding?.let {
                // A null page stops scroll-triggered loading until a later non-null page arrives.
                if (null == djxDramas) {
                    canLoadMore = false
                    return@let
                }
                canLoadMore = true
                listData.addAll(djxDramas)
                adapter.submitList(listData)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (StringsUtils.hasView(view)) {
            UIUtils.removeView(view)
        }
        // Drops the accumulated items together with the view.
        listData.clear()
    }

    private var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        private var isScrollingDown = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (scrollDelta == 0) {
                    // For example, with positions 0 to 5 visible, scrollDelta becomes 5.
                    scrollDelta =
                        layoutManager!!.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                }
                // Load the next page once the item one screen before the end becomes visible while scrolling down
                if (isScrollingDown) {
                    // With 20 items and scrollDelta 5, position 14 being laid out triggers the
                    // next page.
                    if (layoutManager!!.findViewByPosition(
                            layoutManager.itemCount - 1 - scrollDelta
                        ) != null
                    ) {
                        if (canLoadMore) {
                            page++
                            viewModel.getFavorList(page, pageSize)
                        }
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A positive dy means the content is moving toward the end of the list.
            isScrollingDown = dy > 0
        }
    }

}
