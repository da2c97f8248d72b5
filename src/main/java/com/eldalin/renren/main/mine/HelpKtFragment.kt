/*
 * Shows a paged list of HelpList items from MineVM in a RecyclerView. It loads page 1 on every
 * resume and loads the next page when a downward scroll brings the end of the list into view. The
 * scroll listener sets isLoading, increments currentPage and calls viewModel.helpList. The
 * helpListData observer then clears isLoading, appends the page to dataList and submits a copy to
 * the adapter; an empty page sets hasMore to false instead. Tapping a row passes its id to
 * Api.readly.
 */
package com.eldalin.renren.main.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blued.android.module.common.extensions.DialogFragmentViewBindingProperty
import com.blued.android.module.common.extensions.FragmentViewBindingProperty
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentBaseListBinding
import com.eldalin.renren.main.adapter.HelpKtAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.MarginItemDecoration
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.UIUtils
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.HelpList

class HelpKtFragment : BaseUiFragment<MineVM>() {

    /**
     * Measured once, on the first drag or settle, as last minus first visible position (positions
     * 0..7 on screen give 7); it is never reset and sets how far from the end loading starts.
     */
    private var visibleItemCount = 0
    private var pageSize = 20
    /**
     * Page numbers start at 1; onResume resets this before reloading.
     */
    private var currentPage = 1
    /**
     * Holds every page loaded so far; the adapter only ever receives copies of it.
     */
    private val dataList = mutableListOf<HelpList>()
    /**
     * Set only by the observer: false after an empty page, true after a non-empty one.
     */
    private var hasMore = true
    /**
     * Set before each scroll-triggered request and cleared when any response arrives, so one
     * scroll burst cannot fire duplicate page requests.
     */
    private var isLoading = false

    /**
     * Both branches bind FragmentBaseListBinding to requireView(); only the delegate type differs,
     * chosen by whether this instance is a DialogFragment.
     */
    private val bindingProperty = if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment ->
            FragmentBaseListBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty { fragment ->
            FragmentBaseListBinding.bind(fragment.requireView())
        }
    }
    /**
     * Nullable, so every use goes through vb?. and does nothing while no binding is available.
     */
    private val vb: FragmentBaseListBinding? by bindingProperty


    companion object

    private val adapter = HelpKtAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as HelpList
            val id = item.id
            Api.readly(requireContext(), id)
        }
    }

    private var scrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {
        private var scrolledDown = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy > 0 表示向下滚动
            scrolledDown = dy > 0
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The cast works because initView installs a GridLayoutManager, which extends
            // LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (visibleItemCount == 0) {
                    visibleItemCount =
                        layoutManager!!.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                }

                // 只有在向下滚动时才检查是否接近底部
                if (scrolledDown) {
                    // Looks for the view visibleItemCount positions before the last item. For
                    // example, with 20 items and visibleItemCount 7 it checks position 12; a
                    // non-null view means that row is laid out, so the end is near.
                    val positionView =
                        layoutManager!!.findViewByPosition(layoutManager.itemCount - 1 - visibleItemCount)
                    if (positionView != null && hasMore && !isLoading) {
                        // 到达底部,请求次数 +1,继续请求下一页数据
                        isLoading = true
                        currentPage++
                        viewModel.helpList(pageSize, currentPage)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        vb?.apply {
            
            Func.initBackButton(requireActivity())
            val config = ConfigManager.getInstance().config
            if (config.sigmob_interstitial == 1) {
                SigmobAdManage.getInstance().TobidloadAdinterstitialAd(requireActivity())
            }

            baseTitleLayout.titleBar.text = "提取记录"
            txLog.layoutManager = GridLayoutManager(context, 1)
            txLog.addItemDecoration(MarginItemDecoration(16, 0, 16, 20))
            txLog.adapter = adapter
            txLog.addOnScrollListener(scrollListener)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_list
    }
    override fun onViewReady() {
        super.onViewReady()
        // Each emission is one page: it clears isLoading and either marks the end of the data or
        // appends the items.
        viewModel.helpListData.observe(viewLifecycleOwner) {
            isLoading = false
            vb?.apply {
                // An empty page marks the end of the data; the empty-state view shows only when no
                // items are loaded.
                if (it?.data.isNullOrEmpty()) {
                    hasMore = false
                    noRecord.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    hasMore = true
                    noRecord.visibility = View.GONE

                    // The non-null assertion cannot fail here, because isNullOrEmpty was false.
                    // Null entries are dropped before appending.
                    dataList.addAll(it!!.data.filterNotNull())
                    // A fresh copy is submitted so the adapter never holds the mutable list
                    // itself.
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
        // Clearing here means a recreated view starts from an empty list.
        dataList.clear()
    }

    override fun onResume() {
        super.onResume()
        // Clearing before the page-1 request makes the first response replace, not extend,
        // whatever was shown before leaving.
        dataList.clear()
        currentPage = 1
        viewModel.helpList(pageSize, currentPage)
    }
}
