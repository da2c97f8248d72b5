/*
 * Drives the user profile screen. initViews sets up click handlers, the announcement marquee and
 * two horizontal lists, and onViewReady then subscribes to LiveData from MineVM and UserManagerVM
 * for the user, avatar, history, sign-in and level-task results. User data from
 * UserManagerVM.userInfo goes one of three ways: a logged-out value shows placeholders, a hidden
 * status triggers a remote logout, and any other user is bound to the views. Each sign-in result
 * rebuilds the task list, marks the tasks whose day threshold is reached, and may scroll the list
 * once toward its end, with signScrolled recording that it has. Tapping the avatar opens a
 * single-image picker whose path goes to the view model, and the resulting URL comes back through
 * updateAvatar.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blued.android.module.common.extensions.viewBindingFragment
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentNewMyViewBinding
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
import com.eldalin.renren.utils.MarginItemDecoration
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

/**
 * Description: 我的Fragment
 */
class YXMineFragment : BaseUiFragment<MineVM>() {
    /**
     * Read with safe calls throughout, so any UI update made while it yields null is skipped
     * silently.
     */
    private val vb by viewBindingFragment(FragmentNewMyViewBinding::bind)

    /**
     * Set only in checkLowMemory, from the system's low-memory flag.
     */
    private var lowMemory: Boolean = false

    private val signAdapter = SignAdapter()
    /**
     * Starts at -1 until the first sign-in or level-task result arrives; it is compared with each
     * task's days to decide whether that task is marked signed.
     */
    private var signDays = -1
    /**
     * Number of trailing sign-in items the auto-scroll leaves in view; auto-scroll is only
     * scheduled while this is below 7.
     */
    private var signTarget = 6
    /**
     * Latches after the first auto-scroll, so later sign-in updates in this fragment instance
     * never scroll the list again.
     */
    private var signScrolled = false


    /**
     *   用于存储选中的媒体文件（图片或视频）
     */
    private var selectedMedia: java.util.ArrayList<LocalMedia>? = null

    /**
     *   历史记录
     */
    private val historyAdapter = DJSpAdapter().apply {
        // The drama and its entry source are written to DramaDetailActivity's static fields before
        // startDramaDetail is called, which is how the tapped item reaches the detail screen.
        setOnItemClickListener { _, _, position ->
            DramaDetailActivity.drama = getItem(position)
            DramaDetailActivity.enterFrom =
                DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
            MovieDetailActivity.startDramaDetail(context)
        }
    }

    /**
     * 启动媒体选择器
     * @param type 媒体类型，1 为图片，其他为视频
     */
    private fun openMediaPicker(type: Int) {
        //设置媒体选择类型（ofImage或ofVideo）
        val media = if (type == 1) SelectMimeType.ofImage() else SelectMimeType.ofVideo()

        // The picker returns at most one file; only the first item's realPath is sent to the view
        // model for upload.
        PictureSelector.create(this) // 创建选择器实例
            .openGallery(media) // 打开相册选择
            .setImageEngine(GlideEngine.getInstance()) // 设置图片加载引擎
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.getInstance()) // 图片加载引擎
            .setMaxSelectNum(1) // 最多选择1个文件
            .forResult(object : OnResultCallbackListener<LocalMedia> { // 结果回调
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    // 保存选择结果
                    selectedMedia = result
                    // An empty result still replaces selectedMedia but sends no avatar update.
                    if (result.size > 0) {
                        Log.d("视频数据", Gson().toJson(selectedMedia))
                        val media = result[0]
                        // 获取文件真实路径
                        val path = media.realPath
                        // 更新用户头像
                        mViewModel.updateAvatar(path)
                    }
                }

                // Cancelling leaves selectedMedia and the avatar unchanged.
                override fun onCancel() {}
            })
    }

    private fun checkLowMemory() {
        // Reads the memory state once per initViews call; the alternate colors are applied only
        // when the system reports low memory at that moment.
        val am = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)
        lowMemory = memoryInfo.lowMemory
        if (lowMemory) applyThemeColors()
    }

    private fun applyThemeColors() {
        vb?.apply {
            // 配置特定颜色
            root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            ll1.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.purple_a
                )
            )
        }
    }

    private fun observeUserInfo() {
        // The observer is bound to the view lifecycle, and the isAdded/activity check also drops
        // values that arrive while the fragment is detached.
        UserManagerVM.userInfo.observe(viewLifecycleOwner) { userInfo ->
            if (!isAdded || activity == null) return@observe
            // A null value or a user_id of 0 counts as logged out and shows placeholders instead
            // of any earlier user's data.
            if (userInfo == null || userInfo.user_id == 0) {
                //未登录 - 显示默认值
                showDefaultUserInfo()
                return@observe
            }
            // For a hidden status the user is logged out remotely and the views are not rebound.
            if ("hidden" == userInfo.status) {
                // 处理状态为 hidden 的用户
                if (isAdded && activity != null) Func.logoutRemote(requireActivity())
            } else {
                bindUserInfo(userInfo)
            }
        }
    }

    private fun showDefaultUserInfo() {
        try {
            vb?.let {
                // Only the name and ID are reset here; puid, VIP label, points and avatar keep
                // whatever was shown before.
                it.userName.text = getString(R.string.mine_account_default)
                it.userId.text = "UID:"
            }
        } catch (e: Exception) {
            Log.e("AdError", "广告加载失败: ${e.message}")
        }
    }

    private fun bindUserInfo(userInfo: User) {
        try {
            vb?.let {
                it.userName.text = userInfo.username.toString()
                it.userId.text = "UID: " + userInfo.user_id
                // The two modes differ only in the label prefix; the puid value shown is the same.
                if (StringsUtils.isReferrerMode()) {
                    it.userPuid.text = "推荐人ID: " + userInfo.puid
                } else {
                    it.userPuid.text = "上级ID: " + userInfo.puid
                }
                // The row is made visible when puid is non-zero; this method never hides it again.
                if (userInfo.puid != 0) {
                    it.userPuid.visibility = View.VISIBLE
                }
                // identity_name wins when present; otherwise identity is matched against the exact
                // strings "1" and "0.5", and any other value falls back to the plain label.
                if (!TextUtils.isEmpty(userInfo.identity_name)) {
                    it.userVip.text = userInfo.identity_name
                } else {
                    if ("1" == userInfo.identity) {
                        it.userVip.text = "代理"
                    } else if ("0.5" == userInfo.identity) {
                        it.userVip.text = "团队长"
                    } else {
                        it.userVip.text = "普通"
                    }
                }
                // The same mongod value is shown twice, once as points through formatPoints and
                // once as cash through formatCash.
                it.userJfNum.text = userInfo.mongod.formatNumber()
                it.xjText.text = StringsUtils.formatCash(userInfo.mongod)
                // The avatar load runs 100 ms later and re-reads context at that point, so nothing
                // is loaded if the fragment has detached by then.
                it.root.postDelayed({
                    // 用户头像
                    context?.let { ctx -> it.userIcon.loadAvatarImage(ctx, userInfo.avatar) }
                }, 100)
            }
        } catch (e: Exception) {
            Log.e("MineFragment", "更新用户信息失败: ${e.message}")
        }
    }

    private fun observeAvatarUpdates() {
        // Receives the URL of the uploaded avatar; null or empty values are ignored, so the
        // current image stays.
        mViewModel.updateAvatar.observe(viewLifecycleOwner) { imageStream ->
            if (imageStream != null && isAdded && activity != null) {
                // 确保URL有效
                val validUrl = imageStream.takeIf { it.isNotEmpty() }
                if (validUrl != null) {
                    // 安全地获取上下文和加载图片
                    vb?.let {
                        it.userIcon.loadAvatarImage(requireContext(), validUrl)
                    }
                }
            }
        }
    }

    /**
     * 绑定页面点击监听
     */
    private fun bindClickListeners() {
        // Only the listeners are attached here; each one resolves requireContext or activity when
        // it is clicked, not now.
        vb?.apply {
            // 余额明细
            if (StringsUtils.isReferrerMode()) {
                // clFw0 keeps its layout visibility unless referrer mode is on, and only then does
                // it get a listener.
                clFw0.visibility = View.VISIBLE
                clFw0.setOnClickListener {
                    YeGlMxKtFragment.start(requireContext())
                }
            }

            //用户等级
            userLevel.setOnClickListener { _ ->
                Api.postUAD(activity)
            }

            //客服
            clKf.setOnClickListener { _ ->
                Func.openCustomerService(activity)
            }

            //每日签到
            signBtn.setOnClickListener { _ ->
                mViewModel.LevelTask()
            }

            //公告
            funLt.setOnClickListener { _ ->
                Func.openActivity(activity, AnnActivity::class.java, false)
            }

            //更换头像
            userIcon.setOnClickListener { _ ->
                openMediaPicker(1)
            }

            //更换昵称
            userName.setOnClickListener { _ ->
                UpdateInformation(requireActivity(), vb?.userName, null).show()
            }

            //余额管理
            ll1.setOnClickListener { _ ->
                YeGlKtFragment.start(requireContext())
            }

            //个人收益
            clFw1.setOnClickListener { _ ->
                GrSyKtFragment.start(requireContext())
            }

            //我的团队
            clFw2.setOnClickListener { _ ->
                WdTdKtFragment.start(requireContext())
            }

            //账号管理
            clFw3.setOnClickListener { _ ->
                if (App.configId.equals("1520")) {
                    // Under this configId the account row opens customer service instead of
                    // account management; initViews hides clKf under the same check.
                    Func.openCustomerService(requireActivity())
                } else {
                    AccountManagementKtFragment.start(requireContext())
                }
            }

            //帮助中心
            clFw4.setOnClickListener { _ ->
                Func.openActivity(activity, HelpActivity::class.java, false)
            }

            //历史记录更多
            tvLsGd.setOnClickListener { _ ->
                DramaAnnalsKtFragment.start(requireContext())
            }

            //提现按钮
            tvTqBtn.setOnClickListener { _ ->
                TxKtFragment.start(requireContext())
            }

            //邀请好友
            fun4.setOnClickListener { _ ->
                YqHzKtFragment.start(requireContext())
            }

            //基础设置
            fun9.setOnClickListener { _ ->
                Func.openActivity(activity, UserSiteActivity::class.java, false)
            }
        }
    }

    /**
     * 初始化页面
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // 检测内存状态
        checkLowMemory()
        // checkLowMemory has already run, so its colors are set before the style-specific
        // background below.
        bindClickListeners()
        if (StringsUtils.shouldPostUad()) {
            Api.postUAD(activity)
        }
        vb?.apply {
            // Because this is an else-if, the configId changes apply only when style A is off.
            if (StringsUtils.isStyleA()) {
                clQbCon.setBackgroundResource(com.eldalin.renren.R.drawable.rounded_button_background_a)
            } else if (App.configId.equals("1520")) {
                clKf.visibility = View.INVISIBLE
                tvTxzl.text = "联系客服"
            }
            // 滚动公告
            val content = Api.textcontent
            // A null announcement shows the fixed fallback message; an empty one gives an empty
            // marquee.
            val cleanText = content?.stripHtmlTags() ?: "没有公告内容"
            // 设置文本并启动跑马灯
            textViewAnnouncement.setMarqueeText(cleanText)

            // Both lists use horizontal LinearLayoutManagers, which scrollSignListIfNeeded relies
            // on when it casts the sign-in list's manager.
            historyList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            historyList.adapter = historyAdapter

            context?.let {
                fun9.loadResourceImage(it, R.mipmap.b_setting, 50)
                ivG2222.loadResourceImage(it, R.mipmap.g_hongbao, 30)
            }

            //签到
            vb?.mySigninView?.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Each sign-in cell gets margins of 10 on the left and right and 20 below.
            vb?.mySigninView?.addItemDecoration(
                MarginItemDecoration(
                    left = 10,
                    right = 10,
                    top = 0,
                    bottom = 20
                )
            )
            vb?.mySigninView?.adapter = signAdapter

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_my_view
    }


    override fun onViewReady() {
        super.onViewReady()
        // Observers are registered only once the view is ready; getNumberDays is requested before
        // signLiveData is observed, and LiveData still hands its latest value to the new observer.
        observeUserInfo()
        observeAvatarUpdates()
        mViewModel.getNumberDays()
        // Null history values are ignored, so the previous list stays.
        mViewModel.homeDjLSListData.observe(viewLifecycleOwner) { if (it != null) historyAdapter.submitList(it) }

        // 签到状态观察
        mViewModel.signLiveData.observe(viewLifecycleOwner, ObserveLiveDataAction {
            // The cast assumes the LiveData holds a QdBean; any other type throws
            // ClassCastException here.
            val qdBean = it as QdBean
            signDays = qdBean.user_sign
            for (i in 0 until qdBean.task_array.size) {
                val qdLbBean = qdBean.task_array[i]
                // A task counts as signed when the total sign days reach its threshold; for
                // example, user_sign 3 marks tasks for days 1 to 3 as signed and day 4 onward as
                // unsigned.
                val isSignin = qdLbBean != null && signDays >= qdLbBean.days
                qdLbBean!!.signin = if (isSignin) 1 else 0
                qdBean.task_array[i] = qdLbBean
            }
            // The rebuilt list is submitted before scrolling is considered; scrolling is scheduled
            // only once at least one day is signed, after a 200 ms delay.
            signAdapter.submitList(qdBean.task_array)
            // 有签到天数时才尝试自动滚动
            if (signDays >= 1 && signTarget < 7) {
                // 延迟滚动
                vb?.mySigninView?.postDelayed({ scrollSignListIfNeeded() }, 200)
            }
        })

        // 等级任务数据观察
        mViewModel.LevelTaskData.observe(viewLifecycleOwner, ObserveLiveDataAction {
            val qdBean = it as QdBean
            // Overwrites signDays with day_num from this result, then calls getNumberDays again,
            // as onViewReady does.
            signDays = qdBean.day_num
            mViewModel.getNumberDays()
            // The message embeds gold and signDays, which here comes from day_num.
            val msg = String.format("今日签到+ %s积分,已连续签到%s天", qdBean.gold, signDays)
            // The popup's confirm action does nothing.
            PopUtils.showSignSuccessfulMsgPop(requireActivity(), msg,
                object : PopUtils.ActionListener {
                    override fun onConfirm() {

                    }
                })
        })
    }

    private fun scrollSignListIfNeeded() {
        // Runs at most once per fragment instance and only when the list holds more than
        // signTarget items.
        if (signScrolled) return
        if (signAdapter.itemCount <= signTarget) return
        val bindUi = vb ?: return
        val recyclerView = bindUi.mySigninView ?: return
        // The cast holds because initViews installed a LinearLayoutManager on this list.
        val lm = recyclerView.layoutManager as LinearLayoutManager
        // For example, 9 items with signTarget 6 put position 3 at the top, leaving items 3 to 8
        // as the last six.
        val lastTwo = (signAdapter.itemCount - signTarget).coerceAtLeast(0)
        lm.scrollToPositionWithOffset(lastTwo, 0)
        signScrolled = true
        Log.d("SignList", "自动滚动到位置: $lastTwo, 签到天数: $signDays")
    }

    override fun onResume() {
        super.onResume()
        // History is re-requested with (1, 5) on every resume, so coming back from another screen
        // refreshes the list.
        mViewModel.getDramaHistory(1, 5)
    }

    /**
     * 扩展函数：清理HTML标签
     */
    fun String.stripHtmlTags(): String {
        // This is a plain tag strip: entities like &amp; are left as they are, and a '<' with no
        // closing '>' stays in the text.
        return replace(Regex("<[^>]*>"), "")
    }

    /**
     * 扩展函数：设置textView跑马灯
     */
    fun TextView.setMarqueeText(content: String) {
        try {
            // 防止重复设置相同文本
            if (this.text.toString() != content) {
                this.text = content
                // 启动跑马灯
                post {
                    // 检查窗口是否还在
                    if (isAttachedToWindow) {
                        // Runs after layout so that width is known; for example, 300 px of text in
                        // a 280 px view with 10 px padding on each side (260 px free) turns the
                        // marquee on.
                        if (paint.measureText(content) > width - paddingLeft - paddingRight) {
                            isSelected = true
                        } else {
                            isSelected = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("MarqueeText", "设置跑马灯文本失败: ${e.message}")
        }
    }

    /**
     * 扩展函数：格式化数字
     */
    fun Number.formatNumber(): String {
        // Any Number is converted to Float before it is formatted.
        return StringsUtils.formatPoints(this.toFloat())
    }

    /**
     * 扩展函数：加载资源图片
     */
    fun ImageView.loadResourceImage(context: Context, resId: Int, size: Int) {
        OptimizedImageLoader.loadIcon(context, resId, this, size)
    }

    /**
     * 扩展函数：加载头像图片
     */
    fun ImageView.loadAvatarImage(context: Context, url: String) {
        try {
            // An empty URL leaves the current image in place, and load errors are only logged.
            if (url.isNotEmpty()) {
                OptimizedImageLoader.loadImage(context, url, this)
            }
        } catch (e: Exception) {
            Log.e("GlideError", "加载图片失败: ${e.message}")
        }
    }
}
