/*
 * Builds the short-drama home page. The search, favourites and history buttons open their pages, a
 * horizontal strip lists the titles, and a view pager holds one DramaHomeListFragment per title.
 * onViewReady registers the observer on homeDjTitleListData first and then asks the view model for
 * categories. Each list that arrives gets a selected recommend entry put in front and also
 * rebuilds every page. Tapping a title moves the pager to the same index, so strip and pager
 * positions must stay one-to-one.
 */
package com.eldalin.renren.main.fragment.drama

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blued.android.module.common.extensions.viewBindingFragment
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentDramaHomeABinding
import com.eldalin.renren.main.adapter.DJTitleAdapter
import com.eldalin.renren.main.adapter.HomeTabFragmentPagerAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.utils.kt.ad.DJXSdkManager
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.vo.TitleListVo

/**
 * 短剧首页：搜索、收藏、历史入口，分类条和每个分类一页的剧集网格（第一页为推荐 "0"）。
 */
class DramaHomeFragment : BaseUiFragment<MineVM>() {
    /**
     * Nullable, so each use below returns early when no binding is available.
     */
    private val vb: FragmentDramaHomeABinding? by viewBindingFragment(FragmentDramaHomeABinding::bind)
    private val titleAdapter = DJTitleAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_drama_home_a

    override fun initView(savedInstanceState: Bundle?) {
        val b = vb ?: return
        // One listener is shared by the three search entry points.
        val toSearch = View.OnClickListener { SearchEpisodeKtFragment.start(requireContext()) }
        b.searchTz.setOnClickListener(toSearch)
        b.btnSearchEsp.setOnClickListener(toSearch)
        b.btnEspSear.setOnClickListener(toSearch)
        b.btnFavor.setOnClickListener { DramaFavorKtFragment.start(requireContext()) }
        b.btnScan.setOnClickListener { DramaAnnalsKtFragment.start(requireContext()) }
        b.spTypeView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        b.spTypeView.adapter = titleAdapter
        titleAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.submitList(adapter.items.mapIndexed { i, t -> TitleListVo(t.name, if (i == position) 1 else 0) })
            b.viewPager.currentItem = position
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel.homeDjTitleListData.observe(viewLifecycleOwner) { list ->
            val b = vb ?: return@observe
            // The recommend entry takes index 0, so server category i lands on page i + 1.
            val titles = listOf(TitleListVo(getString(R.string.drama_recommend), 1)) + list
            titleAdapter.submitList(titles)
            // A new pager adapter with new fragments is made for every emitted list, replacing all
            // existing pages.
            b.viewPager.adapter = HomeTabFragmentPagerAdapter(childFragmentManager,
                titles.mapIndexed { i, t -> DramaHomeListFragment.newInstance(if (i == 0) "0" else t.name) })
        }
        // The result of this request comes back through the homeDjTitleListData observer above.
        DJXSdkManager.executeWithSdk(requireContext()) { viewModel.findRequestDramaCategoryList() }
    }
}
