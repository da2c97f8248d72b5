/*
 * Shows a paged list whose content depends on a two-level tab selection, fetching pages through
 * MineVM and appending them to a local list. The top tab row chooses between a list loaded with
 * getUseWiDr (mode 1) and three lists picked from a second tab row (modes 10, 11 and 12). An
 * accepted tab click resets paging, empties the list and requests page 1. The scroll listener then
 * asks for the next page of the current mode when the end of the list comes into view. The click
 * handlers, the scroll listener, the getUseGol observer and onResume all share page, hasMore,
 * tabType and dataList.
 */
package com.eldalin.renren.main.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blued.android.module.common.extensions.DialogFragmentViewBindingProperty
import com.blued.android.module.common.extensions.FragmentViewBindingProperty
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.databinding.ActivityGrSyBinding
import com.eldalin.renren.main.adapter.GrSyAdapter
import com.eldalin.renren.main.adapter.MbTitleAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.MarginItemDecoration
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.UIUtils
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.UseGolBean
import com.eldalin.renren.vm.vo.User
import com.mireria.ln.kilat.pro.mo.base.BaseFmContainerActivity
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils

class GrSyKtFragment : BaseUiFragment<MineVM>(), CustomAdapterCallback {


    /**
     * Sets up both tab rows as horizontal lists and the content list as a vertical list with
     * margins, and attaches the paging scroll listener. Nothing is set up while the binding is
     * null.
     */
    override fun initViews(savedInstanceState: Bundle?) {

        binding?.run {
            Func.initBackButton(requireActivity())
            baseTitleLayout.titleBar.text = ""
            tvTxHint.text = "${App.xnText}"
            myTitle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            myTitle.adapter = titleAdapter
            myTitleA.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            myTitleA.adapter = subTitleAdapter
            myTeamTypeViewB.layoutManager = LinearLayoutManager(requireContext())
            myTeamTypeViewB.addItemDecoration(MarginItemDecoration(16, 0, 16, 10))
            myTeamTypeViewB.adapter = adapter
            myTeamTypeViewB.addOnScrollListener(scrollListener)
        }
    }

    override fun onEditTextReady(editText: EditText) {

    }


    /**
     * Picks a binding delegate by whether this instance is a DialogFragment. Both delegates bind
     * the fragment's root view to ActivityGrSyBinding, so every use of binding goes through a
     * null-safe call.
     */
    private val bindingDelegate = if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: Fragment -> ActivityGrSyBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty { fragment: Fragment -> ActivityGrSyBinding.bind(fragment.requireView()) }
    }
    private val binding: ActivityGrSyBinding? by bindingDelegate
    override fun getLayoutId(): Int = R.layout.activity_gr_sy

    private val adapter = GrSyAdapter()


    /**
     * Clears dataList so a recreated view neither shows nor appends onto rows loaded for the
     * previous one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (StringsUtils.isNotNull(view)) {
            view?.run {
                UIUtils.releaseView(this)
            }
        }
        dataList.clear()
    }


    /**
     * Top tab row, created on first use. Index 0 leads to the sub-tab modes and index 1 to mode 1.
     */
    private val titleAdapter: MbTitleAdapter by lazy {
        MbTitleAdapter().apply {
            setOnItemClickListener { clickedAdapter, v, i ->

                if ((System.currentTimeMillis() - lastClickTime) < 500) return@setOnItemClickListener
                lastClickTime = System.currentTimeMillis()
                (clickedAdapter as MbTitleAdapter).setSelectedIndex(i)
                // Resets paging before the fetch, so the first answer fills an empty list starting
                // at page 1.
                dataList.clear()
                page = 1
                hasMore = true
                binding?.myTeamTypeViewB?.scrollToPosition(0)
                adapter.submitList(listOf())
                // Index 0 shows the sub-tab row and hides llTitle, and index 1 does the reverse.
                binding?.myTitleA?.visibility = if (i == 0) View.VISIBLE else View.GONE
                binding?.llTitle?.visibility = if (i == 1) View.VISIBLE else View.GONE
                if (i == 1) {
                    tabType = 1
                    viewModel.getUseWiDr(pageSize, page)
                } else {
                    // Moves the sub-tab highlight back to its first entry, which matches mode 10
                    // loaded on the next line.
                    subTitleAdapter.setSelectedIndex(0)
                    viewModel.getUseGol(pageSize, page)
                    tabType = 10
                }
                // Set after tabType is chosen so the rows are drawn for the new mode.
                adapter.setMode(tabType)
            }
        }
    }
    private var user: User? = null
    /**
     * Second tab row, shown only under top tab 0. It repeats the same reset and debounce as the
     * top row.
     */
    private val subTitleAdapter: MbTitleAdapter by lazy {
        MbTitleAdapter().apply {
            setOnItemClickListener { clickedAdapter, v, i ->
                if ((System.currentTimeMillis() - lastClickTime) < 500) return@setOnItemClickListener
                lastClickTime = System.currentTimeMillis()
                (clickedAdapter as MbTitleAdapter).setSelectedIndex(i)
                dataList.clear()
                page = 1
                hasMore = true
                binding?.myTeamTypeViewB?.scrollToPosition(0)
                adapter.submitList(listOf())
                // Maps sub-tab index to mode: 0 gives 10, 1 gives 11 and 2 gives 12. Any other
                // index leaves tabType unchanged and fetches nothing.
                when (i) {
                    0 -> {
                        tabType = 10
                        viewModel.getUseGol(pageSize, page)

                    }

                    1 -> {
                        tabType = 11
                        viewModel.getTeaGol(pageSize, page)
                    }

                    2 -> {
                        tabType = 12
                        viewModel.getPuiGol(pageSize, page)
                    }
                }
                adapter.setMode(tabType)
            }
        }
    }
    /**
     * Number of rows visible at once, measured on the first drag or fling and then kept. For
     * example, if rows 0 to 6 are visible it becomes 6. With 40 loaded rows, the next page is
     * requested once row 33 is laid out.
     */
    private var scrollOffset = 0
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        private var scrollingDown = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (scrollOffset == 0) {
                    scrollOffset =
                        layoutManager?.findLastVisibleItemPosition()!! - layoutManager.findFirstVisibleItemPosition()
                }
                // Request the next page once the end of the list comes into view while scrolling down
                if (scrollingDown && layoutManager?.findViewByPosition(layoutManager.itemCount - 1 - scrollOffset) != null) {
                    if (hasMore) {
                        ++page
                        // no further page until this one's answer says whether there is more
                        hasMore = false
                        // Fetches the next page of whichever list is showing. A tabType outside 1,
                        // 10, 11 and 12 fetches nothing.
                        when (tabType) {
                            1 -> viewModel.getUseWiDr(pageSize, page)
                            10 -> viewModel.getUseGol(pageSize, page)
                            11 -> viewModel.getTeaGol(pageSize, page)
                            12 -> viewModel.getPuiGol(pageSize, page)
                        }
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Records the direction of the latest scroll step, so reaching the end while scrolling
            // up does not load a page.
            scrollingDown = dy > 0
        }
    }

    private var lastClickTime = 0L

    companion object {
        fun start(context: Context) {
            BaseFmContainerActivity.start(context, GrSyKtFragment::class.java)
        }
    }

    private var pageSize = 20
    /**
     * Current list mode: 1 for the second top tab, and 10, 11 or 12 for the three sub-tabs. The
     * default of 10 matches the first load in onViewReady.
     */
    private var tabType = 10
    private var keyword = ""
    private var page = 1
    /**
     * Gates the scroll listener. It is cleared when a page is requested and set again by the
     * getUseGol observer when an answer arrives.
     */
    private var hasMore = true
    /**
     * Rows from every page loaded so far for the current mode. It is submitted whole to the
     * adapter after each append.
     */
    private val dataList = mutableListOf<UseGolBean>()
    override fun onViewReady() {
        super.onViewReady()

        if (StringsUtils.shouldClearTeamName()) {
            Api.teamName = ""
        }
        // Ignores a user with user_id 0. A user whose status is "hidden" is logged out remotely,
        // and any other user is stored in user.
        UserManagerVM.userInfo.observe(viewLifecycleOwner) {
            it?.run {
                if (this.user_id != 0) {
                    if ("hidden" == status) {
                        Func.logoutRemote(requireActivity())
                    } else {
                        user = this
                    }
                }

            }
        }
        // Fills two top tabs and three sub-tabs.
        titles.add("")
        titles.add("")
        titleAdapter.submitList(titles)

        subTitles.add("${App.subscribeText}${App.yiText}")
        subTitles.add("${App.subscribeText}${App.yiText}")
        subTitles.add("${App.companyName}${App.licenseText}")
        subTitleAdapter.submitList(subTitles)
        // Loads page 1 of mode 10 to match the default tabType.
        viewModel.getUseGol(pageSize, page)
        adapter.setMode(tabType)
        viewModel.getUseGol.observe(viewLifecycleOwner) {
            binding?.run {
                // A null answer stops further paging until a tab click or onResume resets hasMore.
                if (it == null) {
                    hasMore = false
                    return@observe
                }
                hasMore = true
                tvTxA.text = it.tolmoney
                // An empty page reports no data to SyKtFragment and leaves the list as it is.
                // Otherwise its rows are appended and the accumulated list is resubmitted.
                if (it.list?.data?.size == 0) {
                    SyKtFragment.setHasData(false)
                } else {
                    SyKtFragment.setHasData(true)
                    it.list?.data?.run {
                        dataList.addAll(this)
                    }
                    adapter.submitList(dataList)
                }
            }
        }
    }

    private val titles = mutableListOf<String>()
    private val subTitles = mutableListOf<String>()
    override fun onResume() {
        super.onResume()
        // Each time the screen resumes in mode 1, the mode 1 list is reloaded from page 1.
        if (tabType == 1) {
            dataList.clear()
            page = 1
            hasMore = true
            adapter.notifyDataSetChanged()
            viewModel.getUseWiDr(pageSize, page)
            XLogUtils.log("")
        }
    }

}
