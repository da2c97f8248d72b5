/*
 * Provides a drama search screen. The search button, or the keyboard search action, stores a
 * keyword, resets to page 1, clears the collected results and calls MineVM.searchDrama. Scrolling
 * down near the end of the list requests the next page. Results come back through
 * homeDjLSListData; they are appended to dramas and the whole list is submitted to the adapter.
 * The keyword, page, hasMore and loadingMore fields are shared by the click handlers, the scroll
 * listener and that observer. The first search and the keyboard action are set up only once
 * userInfo reports a user with a non-zero user_id.
 */
package com.eldalin.renren.main.fragment.drama

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blued.android.module.common.extensions.viewBindingFragment
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentSearchEpisodeListBinding
import com.eldalin.renren.main.MovieDetailActivity
import com.eldalin.renren.main.adapter.DJSpSearchAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.MarginItemDecoration
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.UIUtils
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.User
import com.mireria.ln.kilat.pro.mo.base.BaseFmContainerActivity

class SearchEpisodeKtFragment : BaseUiFragment<MineVM>() {
    private var user: User? = null
    private var visibleItemCount = 0
    private var pageSize = 20
    private var keyword = ""
    private var page = 1
    private var hasMore = true
    private var loadingMore = false
    private val dramas: ArrayList<DJXDrama> = ArrayList()
    private val vb: FragmentSearchEpisodeListBinding? by viewBindingFragment(FragmentSearchEpisodeListBinding::bind)
    private val adapter = DJSpSearchAdapter().apply {
        setOnItemClickListener { adapter, _, i ->
            DramaDetailActivity.drama = adapter.getItem(i)
            DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
            MovieDetailActivity.startDramaDetail(context)
        }
    }
    /**
     * Only the first call within each 1000 ms window resets paging and searches. Later calls in
     * that window are dropped, even if they carry a different keyword.
     */
    private val throttledSearch = throttleFirst<String>(1000) {
        page = 1
        dramas.clear()
        viewModel.searchDrama(it, page, pageSize)
    }
    private var scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                // Measured once, at the first drag or fling, and never reset. For example, first
                // visible 0 and last visible 7 gives 7.
                if (visibleItemCount == 0) {
                    visibleItemCount =
                        layoutManager!!.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                }
                // Load the next page while scrolling down once the items near the end are shown
                if (scrollingDown) {
                    // With 20 items and visibleItemCount 7, the next page is requested once
                    // position 12 (20 - 1 - 7) has a laid-out view.
                    if (layoutManager!!.findViewByPosition(layoutManager.itemCount - 1 - visibleItemCount) != null) {
                        // loadingMore stops repeated scroll events from requesting the same page
                        // more than once. It is cleared when the result observer fires.
                        if (hasMore && !loadingMore) {
                            loadingMore = true
                            page += 1
                            viewModel.searchDrama(keyword, page, pageSize)
                        }
                    }
                }
            }
        }
        private var scrollingDown = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A positive dy means the list is moving toward its end.
            scrollingDown = dy > 0
        }
    }

    private fun onSearchClick(view: View) {
        val b = vb ?: return
        // Empty text is ignored. Unlike the keyboard path, this path is not throttled.
        if (b.baseTitleLayout.titleBar.text.toString().isNotEmpty()) {
            keyword = b.baseTitleLayout.titleBar.text.toString()
            page = 1
            dramas.clear()
            viewModel.searchDrama(keyword, page, pageSize)
        }
    }

    private fun initExtra() {

    }

    // Runs action at most once per intervalMillis; calls in between are dropped
    fun <T> throttleFirst(
        intervalMillis: Long,
        action: (T) -> Unit
    ): (T) -> Unit {
        // lastCallTime is captured by the returned lambda. Because it starts at 0, the first call
        // always passes the interval check.
        var lastCallTime = 0L
        return { value ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastCallTime >= intervalMillis) {
                lastCallTime = currentTime
                action(value)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_episode_list

    override fun initView(savedInstanceState: Bundle?) {
        val b = vb ?: return
        Func.initBackButton(requireActivity())
        b.baseTitleLayout.tvButton.setOnClickListener(::onSearchClick)
        b.txLog.layoutManager = LinearLayoutManager(requireContext())
        b.txLog.addItemDecoration(MarginItemDecoration(16, 0, 16, 10))
        b.txLog.adapter = adapter
        b.txLog.addOnScrollListener(scrollListener)
        initExtra()
    }


    override fun onViewReady() {
        super.onViewReady()
        // Emissions that are null or have user_id 0 are skipped. The first valid emission runs the
        // initial search with the current keyword and page, which start as "" and 1.
        UserManagerVM.userInfo.observe(viewLifecycleOwner) {
            if (it == null || it.user_id == 0) {
                return@observe
            }
            user = it
            val b = vb ?: return@observe
            viewModel.searchDrama(keyword, page, pageSize)
            b.baseTitleLayout.titleBar.imeOptions = EditorInfo.IME_ACTION_SEARCH
            b.baseTitleLayout.titleBar.setOnEditorActionListener { v, actionId, event ->
                if (actionId != EditorInfo.IME_ACTION_SEARCH && event?.keyCode != KeyEvent.KEYCODE_ENTER) {
                    return@setOnEditorActionListener false
                }
                if (v?.text.toString().isNotEmpty()) {
                    keyword = b.baseTitleLayout.titleBar.text.toString()
                    throttledSearch(keyword)
                }
                return@setOnEditorActionListener true
            }
        }

        viewModel.homeDjLSListData.observe(viewLifecycleOwner) {
            // The loadingMore flag is reset before the view check, so paging is unblocked even
            // when the view is gone.
            loadingMore = false
            if (vb == null) return@observe
            if (it == null) {
                // A null result ends paging. A non-null result is appended, and the same
                // accumulating list instance is submitted to the adapter.
                hasMore = false
            } else {
                hasMore = true
                dramas.addAll(it)
                adapter.submitList(dramas)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (StringsUtils.isAttached(view)) {
            UIUtils.detachView(view)
        }
        // Clears the accumulated results when the view is destroyed. Page, keyword and hasMore
        // keep their values.
        dramas.clear()
    }

    companion object {
        /**
         * Opens this fragment inside BaseFmContainerActivity through its launcher.
         */
        fun start(context: Context?) {
            BaseFmContainerActivity.launcher.start(context, SearchEpisodeKtFragment::class.java)
        }
    }
}
