/*
 * Shows a team's members as a paged, searchable list split into tabs. A horizontal tab list
 * (titleAdapter) and a vertical member list (contentAdapter) share the state in teamList, pageNum,
 * hasMore, teamType and keyword. Three things request data through viewModel.getTeamCon: a tab
 * click, search text and scrolling near the end. The teamData observer appends each returned page
 * to teamList and refreshes the tab counts. Tab clicks and searches clear the list and reset to
 * page 1 before they request, so the observer's appends start from an empty list.
 */
package com.eldalin.renren.main.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blued.android.module.common.extensions.viewBindingFragment
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.databinding.ActivityWdTdBinding
import com.eldalin.renren.main.adapter.MbTitleAdapter
import com.eldalin.renren.main.adapter.TdNrAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.MarginItemDecoration
import com.eldalin.renren.utils.MyTextWatcher
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.UIUtils
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.MyTdEntity
import com.eldalin.renren.vm.vo.User
import com.mireria.ln.kilat.pro.mo.base.BaseFmContainerActivity

class WdTdKtFragment : BaseUiFragment<MineVM>(), CustomAdapterCallback {
    companion object {
        /**
         * Hosts this fragment inside BaseFmContainerActivity, passing only its class.
         */
        fun start(context: Context?) {
            BaseFmContainerActivity.start(context, WdTdKtFragment::class.java)
        }
    }

    private var user: User? = null
    /**
     * Count of positions between the first and last visible rows. It is measured on the first drag
     * and reused afterwards, and 0 means it has not been measured yet.
     */
    private var visibleItemCount = 0
    private var pageSize: Int = 20
    private var teamType: Int = 1
    private var keyword: String = ""
    /**
     * One-based page index. The scroll listener increments it, and a tab click or a search resets
     * it to 1.
     */
    private var pageNum: Int = 1

    /**
     * Gates the scroll listener: no next page is requested while this is false.
     */
    private var hasMore = true
    private val teamList = mutableListOf<MyTdEntity>()
    private val titleList = mutableListOf<String>()
    private val viewBinding by viewBindingFragment(ActivityWdTdBinding::bind)
    private val contentAdapter = TdNrAdapter()
    /**
     * The list is cleared before the page-1 request so that the response is not appended after the
     * previous tab's rows. Tabs 0, 1 and 2 map to types 1, 2 and 3 unless the mapping below
     * overrides this.
     */
    private val titleAdapter = MbTitleAdapter().apply {
        setOnItemClickListener { adapter, _, i ->
            (adapter as MbTitleAdapter).setSelectedIndex(i)
            teamList.clear()
            contentAdapter.submitList(teamList)
            pageNum = 1
            hasMore = true
            teamType = i + 1
            // When the mapping applies, the first tab requests type 1 and every other tab
            // requests type 3.
            if (StringsUtils.isTeamTypeMapped()) {
                if (i == 0) teamType = 1
                else teamType = 3
            }
            viewModel.getTeamCon(teamType, pageSize, pageNum, keyword)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.run {
            Func.initBackButton(requireActivity())
            baseTitleLayout.titleBar.text = "\u6211\u7684\u56e2\u961f"
            myTeamTypeView.apply {
                layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = titleAdapter
            }
            myTeamTypeViewB.apply {
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(MarginItemDecoration(16, 0, 16, 10))
                adapter = contentAdapter
            }
            myTeamTypeViewB.addOnScrollListener(scrollListener)
        }
    }

    /**
     * Requests the next page while a drag or fling is moving downward and the row one screen
     * before the end is laid out.
     */
    private var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        private var scrolledDown = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                // For example, if rows 0 to 7 are visible, this is 7 - 0 = 7.
                if (visibleItemCount == 0) visibleItemCount = layoutManager!!.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                if (scrolledDown) {
                    // Load the next page once the item one screen before the end is laid out
                    val targetView = layoutManager!!.findViewByPosition(layoutManager.itemCount - 1 - visibleItemCount)
                    if (targetView != null && hasMore) {
                        pageNum++
                        viewModel.getTeamCon(teamType, pageSize, pageNum, keyword)
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only downward movement (dy > 0) arms the load; upward scrolls never request a page.
            scrolledDown = dy > 0
        }
    }

    /**
     * Invoked through MyTextWatcher's callback. The current teamType is kept, and the search
     * restarts at page 1 with the new keyword.
     */
    override fun onEditTextReady(editText: EditText) {
        keyword = editText.text.toString()
        teamList.clear()
        contentAdapter.submitList(teamList)
        pageNum = 1
        hasMore = true
        viewModel.getTeamCon(teamType, pageSize, pageNum, keyword)
    }

    override fun getLayoutId() = R.layout.activity_wd_td

    override fun onViewReady() {
        super.onViewReady()
        // Api.teamName supplies the third tab's label, so it is set before the first response
        // arrives.
        if (StringsUtils.useDefaultTeamName()) Api.teamName = "\u6211\u7684\u56e2\u961f"
        viewModel.getTeamCon(teamType, pageSize, pageNum, keyword)

        // A null value or user_id 0 is ignored, and status "hidden" logs out. Otherwise the user
        // is stored and the search box's watcher is attached, with this fragment as its callback.
        UserManagerVM.userInfo.observe(viewLifecycleOwner) { res ->
            res ?: return@observe
            if (res.user_id == 0) return@observe
            if ("hidden" == res.status) {
                Func.logoutRemote(requireActivity())
                return@observe
            }
            this.user = res

            viewBinding?.run {
                val textWatcher = MyTextWatcher(searchLayout, context)
                searchLayout.addTextChangedListener(textWatcher)
                textWatcher.setCallback(this@WdTdKtFragment)
            }
        }

        viewModel.teamData.observe(viewLifecycleOwner) { res ->
            viewBinding?.run {
                // A null response stops paging and shows the empty-state view.
                if (res == null) {
                    hasMore = false
                    tvNone.visibility = View.VISIBLE
                    return@observe
                }

                hasMore = true
                tvNone.visibility = View.GONE
                // The tab titles are built only on the first response, with two entries, or three
                // unless App.configId is "1520". Later responses overwrite the counts in place, so
                // tab indices stay stable.
                if (titleList.size == 0) {
                    titleList.add(String.format("\u76f4\u63a8(%s)", res.puid_num))
                    titleList.add(String.format("\u95f4\u63a8(%s)", res.two_num))

                    if ("1520" != App.configId) {
                        titleList.add(String.format(Api.teamName + "(%s)", res.three_num))
                    }
                } else {
                    titleList[0] = String.format("\u76f4\u63a8(%s)", res.puid_num)
                    titleList[1] = String.format("\u95f4\u63a8(%s)", res.two_num)

                    if ("1520" != App.configId) {
                        titleList[2] = String.format(Api.teamName + "(%s)", res.three_num)
                    }
                }
                titleAdapter.submitList(titleList)

                // Appends this page, dropping null entries. Earlier pages remain unless a tab
                // click or a search cleared them.
                res.list?.data?.let { listData ->
                    teamList.addAll(listData.filterNotNull())
                }
                if (teamList.size == 0) {
                    hasMore = false
                    tvNone.visibility = View.VISIBLE
                } else {
                    hasMore = true
                    tvNone.visibility = View.GONE
                    contentAdapter.submitList(teamList)
                }

                // Team-wide totals, shown regardless of the selected tab.
                tdzs.text = res.total.toString()
                jrxz.text = res.today_num.toString()
            }
        }
    }

    /**
     * Hides the soft keyboard and empties teamList so that a recreated view does not show stale
     * rows.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (StringsUtils.isNotNull(view)) {
            UIUtils.hideSoftInput(view)
        }
        teamList.clear()
    }
}
