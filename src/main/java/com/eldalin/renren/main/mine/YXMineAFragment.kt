/*
 * Builds the profile screen from the MineVM and shared UserManagerVM data. initView runs first: it
 * checks device memory, wires click handlers that open other screens, applies config-dependent
 * styling, and sets up the announcement marquee and a horizontal drama history list. onViewReady
 * then observes user info, avatar, history and sign-in LiveData against viewLifecycleOwner, and
 * the observers write into the bound views. Every view access goes through the nullable binding,
 * so work is skipped when no view is available. The avatar goes from the gallery picker into
 * viewModel.updateAvatar, and the avatar observer loads the new image.
 */
package com.eldalin.renren.main.mine

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.blued.android.module.common.extensions.DialogFragmentViewBindingProperty
import com.blued.android.module.common.extensions.FragmentViewBindingProperty
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.chad.library.adapter4.BaseQuickAdapter
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentAMyViewBinding
import com.eldalin.renren.main.MovieDetailActivity
import com.eldalin.renren.main.activity.AnnActivity
import com.eldalin.renren.main.activity.HelpActivity
import com.eldalin.renren.main.activity.UserSiteActivity
import com.eldalin.renren.main.adapter.SignAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.main.fragment.drama.DJSpAdapter
import com.eldalin.renren.main.fragment.drama.DramaAnnalsKtFragment
import com.eldalin.renren.main.fragment.drama.DramaDetailActivity
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.GlideEngine
import com.eldalin.renren.utils.OptimizedImageLoader
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.UpdateInformation
import com.eldalin.renren.utils.kt.PopUtils
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.QdBean
import com.eldalin.renren.vm.vo.User
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class YXMineAFragment : BaseUiFragment<MineVM>() {

    // 标记是否为低内存机型
    private var isLowMemory = false

    //头像
    private var selectedMedia = ArrayList<LocalMedia>()

    /**
     * Picks the dialog or the plain fragment binding delegate by the runtime type of this
     * instance. Both delegates bind to requireView(), so the binding is only usable after the view
     * exists, and callers treat null as "no view".
     */
    private val vb: FragmentAMyViewBinding? by if(this is DialogFragment){ DialogFragmentViewBindingProperty { fragment: Fragment -> FragmentAMyViewBinding.bind(fragment.requireView()) }
    } else { FragmentViewBindingProperty<FragmentAMyViewBinding> { fragment: Fragment -> FragmentAMyViewBinding.bind(fragment.requireView()) } }
    private fun getBinding(): FragmentAMyViewBinding? = vb

    /**
     * The adapters live as long as the fragment instance, not the view, so a recreated view
     * reattaches the same adapter and its list.
     */
    private val signAdapter = SignAdapter()
   private val historyAdapter = DJSpAdapter()

    /**
     * The history click listener is registered once, at construction, so recreating the view does
     * not add it again.
     */
    init {
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            onHistoryItemClick(historyAdapter,adapter, view, position)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_a_my_view

    /**
     * checkLowMemory runs before anything else, and applyLowMemoryStyle can read the binding there
     * because the view already exists at this point.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 检查设备内存情况
        checkLowMemory()

        bindClickListeners()

        // This runs before the binding check below, so the post happens even if the binding is
        // null.
        if( StringsUtils.isAutoPostEnabled()) {
            Api.postUAD(activity)
        }

            val fragmentAMyViewBinding =getBinding() ?: return
            // The rounded wallet style takes precedence. With useRoundedWalletStyle true and
            // configId "1520", only the background changes and clKf stays visible.
            if( StringsUtils.useRoundedWalletStyle()) {
                fragmentAMyViewBinding.clQbCon.setBackgroundResource(R.drawable.rounded_button_background_a)
            }else{
                if(App.configId=="1520"){
                    // INVISIBLE keeps clKf's space in the layout while its entry is hidden, and
                    // tvTxzl is relabelled.
                    fragmentAMyViewBinding.clKf.visibility=View.INVISIBLE
                    fragmentAMyViewBinding.tvTxzl.text="联系客服"
                }
            }
            // A null announcement falls back to placeholder text, and any HTML tags are removed
            // before display.
            fragmentAMyViewBinding.textViewAnnouncement.setMarqueeText(Api.textcontent?.stripHtml() ?: "没有公告内容")

            fragmentAMyViewBinding.historyList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            fragmentAMyViewBinding.historyList.adapter = historyAdapter

            // When context is null the fragment is detached, so both icons are skipped rather than
            // crashing.
            context?.let {
                fragmentAMyViewBinding.fun9.loadResIcon(it, R.mipmap.b_setting,maxWidth=50)
                fragmentAMyViewBinding.ivG2222.loadResIcon(it, R.mipmap.g_hongbao,maxWidth=30)
            }
    }
    /**
     * Hands the clicked drama to DramaDetailActivity through its static fields, which must be set
     * before the start call reads them. A null item is passed through as a null drama.
     */
    private fun onHistoryItemClick(
        historyAdapter:DJSpAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        DramaDetailActivity.drama =
            adapter.getItem(position) as DJXDrama?
        DramaDetailActivity.enterFrom =
            DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
        MovieDetailActivity.startDramaDetail(historyAdapter.context)
    }
    /**
     * Observers bound to viewLifecycleOwner are dropped when the view is destroyed and registered
     * again for the next view, so they never write into a stale binding.
     */
    override fun onViewReady() {
        super.onViewReady()
        //用户信息
        observeUserInfo()
        //头像
        observeAvatarUpdates()
        //签到数据
        viewModel.getNumberDays()
        //短剧历史
        viewModel.homeDjLSListData.observe(viewLifecycleOwner) { djLS :List<DJXDrama>?->
            val fragmentAMyViewBinding =getBinding() ?: return@observe
            // A null emission leaves the current history list unchanged.
            if(djLS != null)historyAdapter.submitList(djLS)
        }
        // A sign-in result stores the streak, re-requests the sign-in days and shows a popup. For
        // example, gold 10 and day_num 3 give "今日签到+ 10积分,已连续签到3天".
        viewModel.LevelTaskData.observeLiveData(viewLifecycleOwner)  { data ->
            val myData= data as QdBean
            dayNum=myData.day_num
            viewModel.getNumberDays()
            PopUtils.showSignSuccessfulMsgPop(
                requireActivity(),
                String.format("今日签到+ %s积分,已连续签到%s天", myData.gold, dayNum)
            , object : PopUtils.ActionListener {
                override fun onConfirm() {}
            })
        }

    }

    // 观察LiveData，忽略空值
    private inline fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, crossinline action: (T) -> Unit) {
        // Null emissions are filtered out here, so action only ever receives non-null values.
        observe(owner) { value ->
            if (value != null) action(value)
        }
    }

    //短剧历史记录
    override fun onResume() {
        super.onResume()
        // History is re-requested on every resume, so dramas watched elsewhere can show up when
        // the user returns to this screen.
        viewModel.getDramaHistory(1,5)
    }

    // 扩展函数：更新跑马灯选中状态
    private fun TextView.updateMarqueeSelected(content: String) {
        // Width is zero before the view is laid out, so measuring is done only once attached. For
        // example, 300px of text in a 250px view with 10px padding on each side (230 available)
        // sets selected; shorter text clears it.
        if (isAttachedToWindow) {
            val textWidth = paint.measureText(content)
            val availableWidth = width - paddingLeft - paddingRight
            isSelected = textWidth > availableWidth
        }
    }

    // 扩展函数：设置跑马灯文本
    fun TextView.setMarqueeText(content: String) {
        try {
            // 避免重复设置相同内容
            if (text.toString() == content) return

            text = content

            // 延迟执行选中状态更新，确保布局完成
            post {
                updateMarqueeSelected(content)
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so a bad announcement never breaks initView.
            Log.e("MarqueeText", "设置跑马灯文本失败: ${e.message}")
        }
    }


    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // With no binding, no handler is attached. clFw0 is only made visible under the referrer
        // style; otherwise it keeps its layout visibility.
        val fragmentAMyViewBinding =getBinding() ?: return
        if( StringsUtils.isReferrerStyle()) {
            fragmentAMyViewBinding.clFw0.setVisibility(View.VISIBLE)
            fragmentAMyViewBinding.clFw0.setOnClickListener { view->
                YeGlMxKtFragment.start(requireContext())
            }
        }
        fragmentAMyViewBinding.userLevel.setOnClickListener { view ->
                Api.postUAD(activity)
            }
            fragmentAMyViewBinding.clKf.setOnClickListener { view ->
                Func.openCustomerService(activity)
            }
            fragmentAMyViewBinding.funLt.setOnClickListener { view ->
                Func.openActivity(activity, AnnActivity::class.java, false)
            }
            fragmentAMyViewBinding.userIcon.setOnClickListener { view ->
                openMediaPicker(1)
            }
            fragmentAMyViewBinding.userName.setOnClickListener { view ->
                val updateInfo = UpdateInformation(requireActivity(), getBinding()?.userName, null)
                updateInfo.show()
            }
            fragmentAMyViewBinding.ll1.setOnClickListener { view -> YeGlKtFragment.start(requireContext()) }
            fragmentAMyViewBinding.clFw1.setOnClickListener { view -> GrSyKtFragment.start(requireContext()) }
            fragmentAMyViewBinding.clFw2.setOnClickListener { view -> WdTdKtFragment.start(requireContext()) }
            // Under configId "1520" this entry opens customer service instead of account
            // management.
            fragmentAMyViewBinding.clFw3.setOnClickListener { view -> if(App.configId=="1520"){
                Func.openCustomerService(requireActivity())
            }
            else{
                AccountManagementKtFragment.start(requireContext())
            }
          }
            fragmentAMyViewBinding.clFw4.setOnClickListener { view ->
                Func.openActivity(activity, HelpActivity::class.java, false)
            }

            fragmentAMyViewBinding.tvLsGd.setOnClickListener { view ->
                DramaAnnalsKtFragment.start(requireContext())
            }

            fragmentAMyViewBinding.tvTqBtn.setOnClickListener { view-> TxKtFragment.start(requireContext()) }
            fragmentAMyViewBinding.fun4.setOnClickListener { view-> YqHzKtFragment.start(requireContext()) }
            fragmentAMyViewBinding.fun9.setOnClickListener { view ->
                Func.openActivity(activity, UserSiteActivity::class.java, false)
            }
        }


    /**
     * 观察用户信息
     */
    private fun observeUserInfo() {
        // userInfo is held on UserManagerVM itself rather than on this fragment's view model. A
        // user with user_id 42 and status "hidden" triggers a remote logout, user_id 0 or null
        // shows the defaults, and anything else fills the header.
        UserManagerVM.userInfo.observe(viewLifecycleOwner) { user ->
            // 确保Fragment仍然有效
            if (!isAdded || activity == null) return@observe

            // user?.user_id != 0 is true for a null user, so the user != null check is what sends
            // null to the default branch.
            if (user?.user_id != 0 && user != null) {
                if ("hidden" == user.status) {
                    if (isAdded && activity != null) {
                        Func.logoutRemote(requireActivity())
                    }
                } else {
                    showUserInfo(user)
                }
            } else {
                showDefaultUserInfo()
            }
        }
    }

    // 检测设备是否为低内存机型
    private fun checkLowMemory() {
        // MemoryInfo.lowMemory reports whether the system is low on memory at this moment, so the
        // simpler style depends on state when the view is created.
        val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        isLowMemory = memoryInfo.lowMemory

        // 根据机型调整UI样式
        if (isLowMemory) {
            applyLowMemoryStyle()
        }
    }

    private fun applyLowMemoryStyle() {
        val fragmentAMyViewBinding =getBinding() ?: return
        // 减少背景复杂度
        fragmentAMyViewBinding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        // The root and ll1 get flat colors in place of their layout backgrounds.
        fragmentAMyViewBinding.ll1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.purple_a))
    }

    private fun openMediaPicker(maxSelectCount: Int) {
        // A count of 1 opens images and any other value opens video; in both cases selection is
        // limited to one item.
        val mimeTypeSelect = if (maxSelectCount == 1) {
            SelectMimeType.ofImage()
        } else {
            SelectMimeType.ofVideo()
        }
        val value = PictureSelector.create(this)
            .openGallery(mimeTypeSelect)
            .setImageEngine(GlideEngine.getInstance())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.getInstance())
            .setMaxSelectNum(1)
        value.forResult(object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>) {
                // Each result replaces selectedMedia. The first item's realPath goes to
                // updateAvatar, and the avatar observer displays the result.
                selectedMedia = result as java.util.ArrayList<LocalMedia>
                if (result.size > 0) {
                    val json = Gson().toJson(selectedMedia)
                    Log.d("视频数据", json)
                    val headImgUrl = result[0]!!.realPath
                    viewModel.updateAvatar(headImgUrl)
                }
            }

            // Cancelling leaves the current avatar as it is.
            override fun onCancel() {
                // 用户取消选择
            }
        })
    }

    /**
     * 头像更新观察
     */
    private fun observeAvatarUpdates() = viewModel.updateAvatar.observe(viewLifecycleOwner) { avertar ->
        // 确保Fragment仍然有效
        if (!isAdded || activity == null) return@observe

        // Null or empty avatar values are ignored, so the previous image stays.
        if (!avertar.isNullOrEmpty()) {
            getBinding()?.userIcon?.loadImage(requireContext(), avertar)
        }
    }

    /**
     * 显示默认用户信息
     */
    private fun showDefaultUserInfo() {
        // Resets the name and UID to placeholders; any exception is logged instead of propagating.
        try {
            val fragmentAMyViewBinding =getBinding() ?: return
            fragmentAMyViewBinding.userName.text = getString(R.string.mine_account_default)
            fragmentAMyViewBinding.userId.text = "UID:"
        } catch (e: Exception) {
            android.util.Log.e("AdError", "广告加载失败: ${e.message}")
        }
    }

    /**
     * 用户信息显示
     */
    private fun showUserInfo(user: User) {
        try {
            val fragmentAMyViewBinding =getBinding() ?: return
            fragmentAMyViewBinding.userName.text = user.username.toString()
            fragmentAMyViewBinding.userId.text = "UID: ${user.user_id}"

            // Only the label varies with the referrer style; userPuid becomes visible for a
            // non-zero puid and nothing here hides it again.
            if( StringsUtils.isReferrerStyle()) {
                fragmentAMyViewBinding.userPuid.text = "推荐人ID: ${user.puid}"
            }else{
                fragmentAMyViewBinding.userPuid.text = "上级ID: ${user.puid}"
            }
            if(user.puid!=0){
                fragmentAMyViewBinding.userPuid.visibility=View.VISIBLE
            }

            // 用户等级
            if (!TextUtils.isEmpty(user.identity_name)) {
                fragmentAMyViewBinding.userVip.text= user.identity_name
            } else {
                // Without identity_name, identity "1" shows 代理, "0.5" shows 团队长, and any other
                // value shows 普通.
                fragmentAMyViewBinding.userVip.text = if ("1" == user.identity) "代理" else if ("0.5" == user.identity) "团队长" else "普通"
            }

            // 积分信息
            fragmentAMyViewBinding.userJfNum.text = user.mongod.toFloat().formatNumber()
            fragmentAMyViewBinding.xjText.text = StringsUtils.formatCash(user.mongod)

            // 头像加载
            fragmentAMyViewBinding.root.postDelayed({
                context?.let { fragmentAMyViewBinding.userIcon.loadImage(it, user.avatar) }
            }, 100)
        } catch (e: Exception) {
            Log.e("MineFragment", "更新用户信息失败: ${e.message}")
        }
    }

    /**
     * dayNum stays -1 until the first sign-in result arrives.
     */
    private var  dayNum=-1
    private var displayCount = 6
    // 扩展函数：加载本地资源图标
    fun ImageView.loadResIcon(context: Context, drawableResId: Int,maxWidth: Int) {
        // Delegates to OptimizedImageLoader, passing maxWidth through unchanged.
        OptimizedImageLoader.loadIcon(context, drawableResId, this,maxWidth)
    }
    // 扩展函数：加载网络图片
    fun ImageView.loadImage(context: Context, url: String) {
        // An empty URL loads nothing, and loader exceptions are logged rather than thrown.
        try {
            // 检查URL是否为空
            if (url.isNotEmpty() ) {
                // 使用OptimizedImageLoader加载图片
                OptimizedImageLoader.loadImage(
                    context = context,
                    url = url,
                    imageView = this
                )
            }
        } catch (e: Exception) {
            Log.e("GlideError", "加载图片失败: ${e.message}")
        }
    }

    fun String.stripHtml(): String {
        // Everything between < and > is removed, but entities stay as they are. For example,
        // "<b>Hi&amp;</b>" becomes "Hi&amp;".
        return this.replace(Regex("<[^>]*>"), "")
    }

    // 扩展函数：数字格式化
    fun Number.formatNumber(): String {
        // Any Number is converted to Float first, so Int, Long and Double values all share the
        // formatPoints path.
        return StringsUtils.formatPoints(this.toFloat())
    }
}
