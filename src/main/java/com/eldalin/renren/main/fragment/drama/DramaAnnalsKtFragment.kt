/*
 * Shows a paged list of watched dramas in a RecyclerView and opens a drama's detail screen when a
 * row is tapped. initView sets up the list and asks MineVM for page 1. Each page that arrives
 * through homeDjLSListData is added to dramaList and resubmitted to the adapter, and the scroll
 * listener requests the next page as the user nears the end. The listener and the observer share
 * pageIndex, hasMore and visibleCount; a null page sets hasMore to false, which stops further
 * requests.
 */
package com.eldalin.renren.main.fragment.drama

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blued.android.module.common.extensions.viewBinding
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

class DramaAnnalsKtFragment : BaseUiFragment<MineVM>() {
    private val vb: FragmentBaseListBinding? by viewBinding(FragmentBaseListBinding::bind)
    private val adapter: DJSpSearchAdapter = DJSpSearchAdapter().apply {
        setOnItemClickListener { adapter, view, position -> onDramaClick(adapter, view, position) }
    }

    /**
     * Last visible position minus first visible position. It is measured on the first scroll and
     * then reused to place the load-more trigger.
     */
    private var visibleCount = 0
    private var pageSize = 20
    /**
     * The page number starts at 1, and the scroll listener increases it before each later request.
     */
    private var pageIndex = 1
    private var hasMore = true
    private val dramaList: MutableList<DJXDrama> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_list
    }


    override fun initView(savedState: Bundle?) {
        vb?.apply {
            Func.initBackButton(requireActivity())

            baseTitleLayout.titleBar.text = "历史记录"

            txLog.layoutManager = LinearLayoutManager(requireContext())
            val marginPx = 16 // 通用边距
            txLog.addItemDecoration(MarginItemDecoration(marginPx, 0, marginPx, 10))

            txLog.adapter = adapter

            txLog.addOnScrollListener(scrollListener)

        }

        // This requests the first page; the results reach the list only through the
        // homeDjLSListData observer.
        viewModel.getDramaHistory(pageIndex,pageSize)
    }

    // Loads the next page once the list is scrolled down near its end
    private var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        private var scrollingDown = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (visibleCount == 0) {
                    visibleCount = layoutManager!!.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                }

                if (scrollingDown) {
                    // The trigger row sits visibleCount rows above the last item. With 20 items
                    // and rows 0 to 7 visible, visibleCount is 7 and targetPos is 12, so page 2 is
                    // requested once row 12 is laid out.
                    val targetPos = layoutManager!!.itemCount - 1 - visibleCount
                    val targetView = layoutManager.findViewByPosition(targetPos)

                    if (targetView != null && hasMore) {
                        pageIndex++
                        viewModel.getDramaHistory(pageIndex, pageSize)
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Stores the direction of the latest scroll, so only downward scrolls can lead to a
            // page request.
            scrollingDown = dy > 0
        }
    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.homeDjLSListData.observe(viewLifecycleOwner) { dramaData ->
            vb?.apply {
                if(dramaData==null){
                    hasMore=false
                }else{
                    hasMore=true
                    // Pages build up in dramaList, and the whole list is submitted each time, so
                    // earlier pages stay on screen.
                    dramaList.addAll(dramaData)
                    adapter.submitList(dramaList)
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (StringsUtils.isNotNull(view)) {
            UIUtils.releaseView(view)
        }
        // Emptying the list here means a recreated view starts from an empty list.
        dramaList.clear()
    }

    private fun DJSpSearchAdapter.onDramaClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The chosen drama and its entry source are passed through static fields on
        // DramaDetailActivity, so they must be set before the detail screen starts.
        DramaDetailActivity.drama = adapter.getItem(position) as DJXDrama?
        DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
        MovieDetailActivity.startDramaDetail(context)
    }

    companion object {
        fun start(context: Context?) {
            BaseFmContainerActivity.start(context, DramaAnnalsKtFragment::class.java)
        }
    }


}
