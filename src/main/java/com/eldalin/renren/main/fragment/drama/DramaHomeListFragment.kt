/*
 * Shows a three-column grid of dramas for one category, loaded through DramaListVM, and opens a
 * detail screen on tap. The category comes from the arguments set by newInstance, survives
 * recreation through saved state, and is copied to the view model's type in initView before any
 * loading starts. initView then calls startSdkAndObserve, which starts the drama SDK, asks the
 * view model to refresh once the SDK is up, and stops the pull-to-refresh spinner whenever the
 * view model signals a finished refresh.
 */
package com.eldalin.renren.main.fragment.drama

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FmHomeListBinding
import com.eldalin.renren.main.MovieDetailActivity
import com.eldalin.renren.main.base.BaseListFragment
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.utils.GridSpaceItemDecoration
import com.eldalin.renren.utils.kt.ad.TTAdManagerHolder
import com.eldalin.renren.v2.ext.dpToPx
import com.eldalin.renren.vm.vo.ConfigManager

class DramaHomeListFragment : BaseListFragment<DramaListVM, DJXDrama>() {
    /**
     * Category id; "0" selects all recommended dramas, as DramaListVM.requestData reads it.
     */
    private var category: String = "0"

    /**
     * Binds the already inflated root view on every call rather than keeping one binding.
     */
    private fun getBinding(): FmHomeListBinding {
        return FmHomeListBinding.bind(this.getRootView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getSerializable("category")
        this.arguments?.let {
            category = it.getString("category", "0")
        }
    }

    private fun startSdkAndObserve() {
        activity?.let {
            Api.notifylist(it, ConfigManager.getInstance().config.notify)
        }
        if (!DJXSdk.isStartSuccess()) {
            context?.let { TTAdManagerHolder.initDJXSdk(it) }
        }
        val dramaFragment = this
        DJXSdk.start(object: DJXSdk.StartListener{
            override fun onStartComplete(isSuccess: Boolean, message: String?, error: DJXError?) {
                if (isSuccess) {
                    // The refresh is posted 100 ms later on the view; if the view is gone by then,
                    // nothing is posted and no load starts.
                    dramaFragment.view?.postDelayed({ dramaFragment.viewModel.refreshData() }, 100)
                } else {
                    // On failure the whole method, including the notify call and the SDK init
                    // check, runs again after 2 seconds, for as long as the view exists.
                    dramaFragment.view?.postDelayed({ dramaFragment.startSdkAndObserve() }, 2000)
                }
            }

        })
        // Uses viewLifecycleOwner, so this must run after the view is created, which calling from
        // initView ensures.
        dramaFragment.viewModel.UC?.getFinishRefreshEvent()?.observe(viewLifecycleOwner) {
            dramaFragment.getBinding().refreshLayout.finishRefresh()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fm_home_list
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("category", category)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A saved category takes precedence over the argument read in onCreate.
        if (savedInstanceState != null) {
            category = savedInstanceState.getString("category", category)
        }
        viewModel.type = category
        val recyclerView: RecyclerView? = recycleView
        if (recyclerView != null) {
            recyclerView.addItemDecoration(GridSpaceItemDecoration(3, dpToPx(5), dpToPx(5)))
            recyclerView.setPadding(
                resources.getDimension(R.dimen.common_padding).toInt(),
                0,
                resources.getDimension(R.dimen.common_padding).toInt(),
                0
            )
        }
        startSdkAndObserve()
    }

    protected override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context, 3)
    }

    override fun createAdapter(): DJSpAdapter {
        val djSpAdapter = DJSpAdapter()
        // The tapped drama reaches the detail screen through static fields on DramaDetailActivity,
        // which are set before the activity is started.
        djSpAdapter.setOnItemClickListener { adapter, view, position ->
            DramaDetailActivity.drama = (adapter.getItem(position) as DJXDrama)
            DramaDetailActivity.enterFrom = (DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)
            MovieDetailActivity.startDramaDetail(djSpAdapter.context)
        }
        return djSpAdapter
    }

    companion object {
        fun newInstance(category: String): DramaHomeListFragment {
            val fragment = DramaHomeListFragment()
            val args = Bundle()
            args.putString("category", category)
            fragment.arguments = args
            return fragment
        }
    }
}
