/*
 * Pairs a horizontal RecyclerView of tab titles with a ViewPager of child fragments and keeps the
 * selected index in step both ways. The start helper opens it inside a container activity with a
 * type string in its arguments. Only type "3" sets a title, loads three ranking titles and builds
 * the pager adapter, so any other type shows an empty title and no pages. Tapping a tab centres it
 * and turns the pager, and a page change highlights and centres the matching tab. onDestroyView
 * detaches the listeners and adapter and empties the title list.
 */
package com.eldalin.renren.main.mine

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blued.android.module.common.extensions.viewBindingFragment
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentBaseTitleListBinding
import com.eldalin.renren.main.adapter.MbTitleAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.utils.CenterSmoothScroller
import com.eldalin.renren.utils.Func
import com.eldalin.renren.vm.MineVM
import com.mireria.ln.kilat.pro.mo.base.BaseFmContainerActivity

class BaseTitleListKtFragment : BaseUiFragment<MineVM>() {
    companion object {
        fun start(context: Context?, type: String) {
            // 创建Bundle对象，并将类型参数存入其中
            val bundle = Bundle().apply {
                // The same key is read back by typeId, and its value decides which title and pages
                // appear.
                putString("key_id", type)
            }
            // 启动 BaseFmContainerActivity，并显示当前 Fragment
            BaseFmContainerActivity.start(
                context,
                BaseTitleListKtFragment::class.java,
                bundle
            )
        }
    }
    /**
     * Read once, on first use. It is null when there is no bundle, which then never equals "3".
     */
    private val typeId by lazy {
        arguments?.getString("key_id")
    }
    private val recycledViewPool by lazy { RecyclerView.RecycledViewPool() }
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * The pager adapter holds this same list object, so clearing or refilling it changes the
     * adapter's page count directly.
     */
    private var pageTitles: MutableList<String> = mutableListOf()
    private var tabTitles: List<String> = mutableListOf()
    private var isManualScroll = false  // 标记是否为手动滑动
    private val vb by viewBindingFragment(FragmentBaseTitleListBinding::bind)

    // Tab 适配器初始化
    private val titleAdapter: MbTitleAdapter = MbTitleAdapter().apply {
        setOnItemClickListener { adapter, _, position ->
            if (position != -1) {
                isManualScroll = true
                setSelectedIndex(position)
                val smoothScroller = CenterSmoothScroller(requireContext()).apply {
                    targetPosition = position
                }
                (vb?.rankTypeView?.layoutManager as? LinearLayoutManager)
                    ?.startSmoothScroll(smoothScroller)
                // selectPage rejects positions outside the pager's page count, so such a tap only
                // moves the highlight.
                selectPage(position)

                vb?.rankTypeView?.postDelayed({ isManualScroll = false }, 300)
            }
        }
    }

    /**
     * The order matters: the tab list and the pager listener must exist before initTabsIfWelfare
     * fills the titles and attaches the adapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar()
        setupRankTypeView()
        setupViewPager()
        initTabsIfWelfare()
    }

    private fun setupTitleBar() {
        vb?.baseTitleLayout?.titleBar?.text =
            if (typeId == "3") getString(R.string.welfare_rank) else ""
        Func.initBackButton(requireActivity())
    }

    private fun setupRankTypeView() {
        vb?.rankTypeView?.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            ).apply {
                // Detached tab views go back to the shared recycledViewPool, which onDestroyView
                // clears.
                setRecycleChildrenOnDetach(true)
            }
            adapter = titleAdapter
            setRecycledViewPool(recycledViewPool)
        }
    }

    private fun setupViewPager() {
        vb?.viewPager?.apply {
            offscreenPageLimit = 1
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> {
                            // 用户停止滑动后 100ms 解锁
                            vb?.rankTypeView?.postDelayed({ isManualScroll = false }, 100)
                        }

                        ViewPager.SCROLL_STATE_DRAGGING -> {
                            // 用户手动滑动时加锁
                            isManualScroll = true
                        }
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // 滑动过程中不做处理
                }

                // This runs for user swipes and also for setCurrentItem calls from selectPage, so
                // the tab strip follows the pager either way.
                override fun onPageSelected(position: Int) {
                    // 同步 RecyclerView 选中项并居中
                    Log.d("onPageScrolled1", "onPageScrolled: $position")
                    titleAdapter.setSelectedIndex(position)
                    val smoothScroller = CenterSmoothScroller(requireContext()).apply {
                        targetPosition = position
                    }
                    (vb?.rankTypeView?.layoutManager as? LinearLayoutManager)
                        ?.startSmoothScroll(smoothScroller)
                }
            })
        }
    }

    private fun initTabsIfWelfare() {
        if (typeId == "3") {
            loadRankTabs()
        }
    }

    private fun selectPage(position: Int) {
        // With no adapter, the count is 0 and every position is rejected. With three titles, only
        // positions 0 to 2 pass.
        val pageCount = pagerAdapter?.count ?: 0
        if (position in 0 until pageCount) {
            vb?.viewPager?.setCurrentItem(position, true)
        }
    }

    private fun clearTabsForDestroy() {
        pageTitles.clear()
    }

    // 刷新 Tab
    private fun refreshTabs() {
        // toList passes a new list rather than the live pageTitles, so later edits to pageTitles
        // do not change what the adapter received.
        titleAdapter.submitList(pageTitles.toList())
        vb?.rankTypeView?.scheduleLayoutAnimation()
    }

    // 设置 Pager 适配器
    private fun setupPagerAdapter() {
        // An existing adapter is reused and told about the list. Otherwise a new one is built over
        // pageTitles. Either way, it is then set on the pager.
        pagerAdapter = pagerAdapter?.apply {
            updateList(pageTitles)
        } ?: FragmentPagerAdapter(childFragmentManager, pageTitles)

        vb?.viewPager?.adapter = pagerAdapter
    }

    private fun loadRankTabs() {
        pageTitles.run {
            clear()
            addAll(
                listOf(
                    getString(R.string.rank_a),
                    getString(R.string.rank_b),
                    getString(R.string.rank_c)
                )
            )
        }
        refreshTabs()
        setupPagerAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_title_list
    }

    override fun onViewReady() {
        super.onViewReady()
    }

    override fun onDestroyView() {
        vb?.viewPager?.clearOnPageChangeListeners()
        vb?.viewPager?.adapter = null
        // Nulling this makes the next setupPagerAdapter create a new adapter instead of reusing
        // one bound to the old view.
        pagerAdapter = null
        clearTabsForDestroy()
        recycledViewPool.clear()
        super.onDestroyView()
    }

    /**
     * The titles only fix the page count. getItem picks each page's fragment from its position and
     * typeId.
     */
    private inner class FragmentPagerAdapter(
        fm: FragmentManager,
        mList: List<String>,
    ) : androidx.fragment.app.FragmentStatePagerAdapter(
        fm,
        androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        private var items: List<String> = mList

        fun updateList(newList: List<String>) {
            items = newList
            notifyDataSetChanged()
        }

        override fun getCount(): Int = items.size

        override fun getItem(position: Int): Fragment {
            return if (typeId == "3") {
                // Each page receives its own position. Any position of 3 or more falls back to the
                // no-data fragment.
                when (position) {
                    0 -> TdGlLbKtFragment.newInstance(position)
                    1 -> TdRyLbKtFragment.newInstance(position)
                    2 -> MineTdGlKtFragment.newInstance(position)
                    else -> BaseNoDataKtFragment.newInstance(position)
                }
            } else {
                BaseNoDataKtFragment.newInstance(position)
            }
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page instead of
            // keeping the existing fragments.
            return POSITION_NONE
        }
    }
}
