/*
 * Shows a team summary screen with a paged team list, income labels, support text and a scrolling
 * announcement. The view model is asked in onViewReady for team text and own income, and the
 * observers push the results into the adapter and a label. initViews fills the static labels from
 * config and user data, sets up the list and then attaches the click handlers. Search and paging
 * state sit in the companion object: onEditTextReady resets it to page 1, and the scroll listener
 * moves it forward. Each binding access is null-checked because the binding is taken from
 * requireView().
 */
package com.eldalin.renren.main.mine

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blued.android.module.common.extensions.DialogFragmentViewBindingProperty
import com.blued.android.module.common.extensions.FragmentViewBindingProperty
import com.blued.android.module.common.extensions.ViewBindingProperty
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.databinding.ActivityYqHzBinding
import com.eldalin.renren.main.activity.YaoqingActivity
import com.eldalin.renren.main.adapter.YqAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.MarginItemDecoration
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.UserManager
import com.mireria.ln.kilat.pro.mo.base.BaseFmContainerActivity
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class YqHzKtFragment( ) : BaseUiFragment<MineVM>(), CustomAdapterCallback {

    companion object {
        fun start(context: Context) {
            BaseFmContainerActivity.start(context, YqHzKtFragment::class.java)
        }

        /**
         * Companion state is shared by every instance of this fragment and outlives any one of
         * them; hasMore gates loading in the scroll listener.
         */
        var hasMore = true
        private var pageSize = 300
        var pageNum = 1
        private var startPage = 1
        var month = ""
        var keyword = ""
        /**
         * Starts at 0 and is measured once, on the first drag or fling, as the number of rows on
         * screen; it then sets how far from the end a load triggers.
         */
        var visibleItemCount = 0
    }

    /**
     * Chooses the delegate by the runtime type of this object; both branches bind to
     * requireView(), so binding is only usable while the view exists.
     */
    @Suppress("UNCHECKED_CAST")
    private val bindingProperty: ViewBindingProperty<YqHzKtFragment, ActivityYqHzBinding> =
        when (this as Any) {
            is DialogFragment -> DialogFragmentViewBindingProperty<DialogFragment, ActivityYqHzBinding> { binder: DialogFragment -> ActivityYqHzBinding.bind(binder.requireView()) } as ViewBindingProperty<YqHzKtFragment, ActivityYqHzBinding>
            else -> FragmentViewBindingProperty<YqHzKtFragment, ActivityYqHzBinding> { binder: Fragment -> ActivityYqHzBinding.bind(binder.requireView()) }
        }


    /**
     * Starts a search over: reads the keyword, clears the collected items, goes back to page 1 and
     * re-enables hasMore, then requests the first page with the stored month and a page size of
     * 300.
     */
    override fun onEditTextReady(editText: EditText?) {
        keyword = editText?.text.toString()
        items.clear()
        pageNum =1
        hasMore = true
        viewModel.getTeamListCon(month,pageSize,pageNum,keyword)
    }
    private val binding: ActivityYqHzBinding? by bindingProperty
    override fun getLayoutId(): Int {
       return  R.layout.activity_yq_hz
    }
    @SuppressLint("ResourceType")
    override fun onViewReady() {
        super.onViewReady()
        // The H4 block is made visible only when the config flag equals 1; otherwise it keeps its
        // layout visibility.
        val ishow =  ConfigManager.getInstance().config.swithdrsi == 1
        if (ishow) {
            binding?.clH4?.visibility = View.VISIBLE
        }
        viewModel.getTeamText()
        // Results arriving after the view is gone are dropped by the binding check.
        viewModel.teamTextData.observe(viewLifecycleOwner, Observer {it->
            if (binding!=null) {
                adapter.submitList(it?.withdsite)
            }
        })

        viewModel.getOwnInc()

        viewModel.getOwnInc.observe(viewLifecycleOwner){
            if (binding!=null&& it!=null){
                binding?.h51?.setText(it.puiUseNum)
            }
        }
    }
    fun String.normalizeText(): String {
        return replace(Regex(""), "")
    }
    /**
     * Produces a four-digit year, a dash and a two-digit month, formatted in the default locale.
     */
    fun getCurrentMonth(): String {
        val currentMonthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        XLogUtils.log("" + currentMonthFormat.format(Date()))
        var currentMonth = currentMonthFormat.format(Date())
        return currentMonth
    }
    fun setupMarqueeText(textView: TextView, content: String) {
        // 文本未变化时不重复设置
        if (textView.text.toString() == content) return

        // 设置新的文本内容
        textView.text = content

        // 等待布局绘制完成，以便可以准确地测量文本宽度
        textView.post {
            updateMarqueeState(textView, content)
        }
    }
    /**
     * A TextView's marquee only runs while it is selected. Example: text measuring 420 px in a 400
     * px view with 16 px padding on each side gives 420 > 368, so scrolling starts.
     */
    private fun updateMarqueeState(textView: TextView, text: String) {
        // 计算文本的宽度
        val textWidth = textView.paint.measureText(text)
        // 如果文本宽度大于可用宽度，则启动跑马灯
        if (textWidth > textView.width - textView.paddingLeft - textView.paddingRight) {
            textView.isSelected = true
        } else {
            // 如果不需要，则停止跑马灯
            textView.isSelected = false
        }
    }

    private fun setupClickListeners( ) {
        if (binding!=null) {
            // The interstitial ad is preloaded only when the config flag equals 1, before the two
            // buttons are wired to the invite and withdraw screens.
            if (ConfigManager.getInstance().config.sigmob_interstitial==1){
                SigmobAdManage.getInstance().TobidloadAdinterstitialAd(activity)
            }
            binding?.tvLjyq?.setOnClickListener() {
                Func.openActivity(requireActivity(),YaoqingActivity::class.java,false)
            }

            binding?.tvLjTx?.setOnClickListener {
                TxKtFragment.start(requireContext())
            }
        }
    }
    //初始化
    override fun initViews(savedInstanceState: Bundle?) {
        if (binding!=null) {

            Func.initBackButton(requireActivity())
            binding?.rvContentList?.layoutManager = LinearLayoutManager(requireContext())
            binding?.rvContentList?.addItemDecoration(
                MarginItemDecoration(10, 0, 10, 20)
            )
            binding?.rvContentList?.adapter = adapter
            binding?.h61?.text = ""
            // Both help lines append the support email directly after the string resource.
            binding?.h62?.text = resources.getString(R.string.fh_zn)+""+App.getSupportEmail()
            binding?.h63?.text = resources.getString(R.string.fh_xn)+""+App.getSupportEmail()
            binding?.tvLjTx?.text = "" + App.getSubscribeText()

            val textView = binding?.textViewAnnouncement
            var safetytips = ConfigManager.getInstance().config.getSafetytips()
            var normalText = safetytips.normalizeText()
            textView?.let { it1 -> setupMarqueeText(it1, normalText ?: "没有公告内容") }
            // The stored user balance is shown through the shared amount formatter.
            binding?.h53?.text = StringsUtils.formatAmount(UserManager.getInstance().user.mongod)
        }
        setupClickListeners()
    }

    private val items = mutableListOf<Any>()
    private val adapter : YqAdapter = YqAdapter()
    /**
     * Requests the next page when a scroll downward brings the list near its end.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        private var scrolledDown = false

        // Keeps only the direction of the latest scroll step, so one upward step cancels loading.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 检测是否向下滚动
            scrolledDown = dy > 0
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager =
                recyclerView.layoutManager as LinearLayoutManager?

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                // Example: first visible 0 and last visible 7 give 7.
                if (visibleItemCount == 0) {
                    visibleItemCount =
                        layoutManager!!.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                }

                if (scrolledDown) {
                    // With 40 items and visibleItemCount 7, position 32 is checked; if that row
                    // currently has a view, the end is near. This can fire on every drag or settle
                    // while both conditions hold, and it queries with the current month instead of
                    // the stored month.
                    val lastVisibleView =
                        layoutManager!!.findViewByPosition(layoutManager.itemCount - 1 - visibleItemCount)
                    if (lastVisibleView != null && YqHzKtFragment.hasMore) {
                        // 即将加载更多
                        pageNum++
                        XLogUtils.log(""+  pageNum)
                        viewModel.getTeamListCon(getCurrentMonth() , pageSize , pageNum, keyword)
                    }
                }
            }
        }
    }

}
