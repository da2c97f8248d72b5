/*
 * Hosts a short-drama feed widget from the DJX SDK inside this fragment and keeps it usable
 * through the fragment's lifecycle. initData registers a bus listener, starts the SDK if needed
 * and polls on the main handler until the SDK reports success, then builds the widget once and
 * swaps its fragment into the container. Taps on a drama open DramaDetailActivity, and every fifth
 * custom-view request can show an interstitial. onResume, onHiddenChanged and onViewStateRestored
 * refresh the widget, while onDestroyView tears down the handler callbacks, the widget and the bus
 * listener.
 */
package com.eldalin.renren.main.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.blued.android.module.common.extensions.DialogFragmentViewBindingProperty
import com.blued.android.module.common.extensions.FragmentViewBindingProperty
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentDramaDetailHomeBinding
import com.eldalin.renren.main.activity.ZfGlActivity
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.main.fragment.drama.DramaDetailActivity
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.kt.ad.DefaultDramaUnlockListener
import com.eldalin.renren.utils.kt.ad.ShortPlayConfig
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.utils.kt.ad.TTAdManagerHolder
import com.eldalin.renren.utils.kt.ad.dl.Bus
import com.eldalin.renren.utils.kt.ad.dl.BusEvent
import com.eldalin.renren.utils.kt.ad.dl.DPStartEvent
import com.eldalin.renren.utils.kt.ad.dl.DefaultAdListener
import com.eldalin.renren.utils.kt.ad.dl.DefaultDrawListener
import com.eldalin.renren.utils.kt.ad.dl.IBusListener
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.UserManager
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils

open class DramaListKtFragment: BaseUiFragment<MineVM>()  {
    /**
     * Chooses the dialog or plain fragment binding delegate from the runtime type, and both bind
     * requireView(), so vb may only be read once the view exists.
     */
    private val vb: FragmentDramaDetailHomeBinding by
        if ((this as Any) is DialogFragment) DialogFragmentViewBindingProperty { fragment: Fragment ->
            FragmentDramaDetailHomeBinding.bind(
                fragment.requireView()
            )
        } else FragmentViewBindingProperty<FragmentDramaDetailHomeBinding> { fragment: Fragment ->
            FragmentDramaDetailHomeBinding.bind(
                fragment.requireView()
            )
        }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, so the
     * polling runnable and its callbacks run there.
     */
    private val handler = Handler()
    /**
     * With a 500 ms interval, this 10,000 ms limit allows roughly 20 re-polls after the first
     * check.
     */
    val initTimeout = 10_000L
    val checkInterval = 500L

    /**
     * Created at most once per view lifetime; onDestroyView destroys it and sets it back to null.
     */
    private var drawWidget: IDJXWidget? = null
    private var detailIntent: Intent? = null
    /**
     * Only read in startDramaDetail, where it is handed to DramaDetailActivity.
     */
    private var enterFrom: DJXWidgetDramaDetailParams.DJXDramaEnterFrom =
        DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT

    /**
     * widgetShown and widgetShowTime are set on attach and let onResume decide whether the widget
     * is still recent.
     */
    private var widgetShown = false
    private var checkLoopRunning = false
    private var widgetShowTime = 0L
    private var adShowCount: Int = 0

    /**
     * Lets an SDK start event load the widget even when the polling loop has already stopped.
     */
    private val busListener = IBusListener { event: BusEvent? ->
        if (event is DPStartEvent) {
            if (event.started) {
                loadDrawWidget()
            }
        }
    }

    private fun initSdkAndCheck() {
        // Reading vb binds the view, so this must run after onCreateView.
        if (vb == null) return;
        Bus.getInstance().addListener(busListener)
        if(!DJXSdk.isStartSuccess()) TTAdManagerHolder.initDJXSdk(context)
        startCheckLoop()
    }

    // Polls until the SDK has started, then loads the draw widget; gives up after initTimeout.
    private fun startCheckLoop() {
        XLogUtils.d("DJXSdk ready startCheckLoop")
        // Skips a second loop only when one is running and a widget already exists; otherwise a
        // new loop starts.
        if (checkLoopRunning && drawWidget != null) return
        XLogUtils.d("DJXSdk ready startCheckLoop 1")
        checkLoopRunning = true

        val startTime = System.currentTimeMillis()
        val checkRunnable = object : Runnable {
            override fun run() {
                // Stops polling once the fragment is detached, so no widget work happens without a
                // host.
                if (!isAdded) {
                    handler.removeCallbacks(this)
                    checkLoopRunning = false
                    XLogUtils.d("DJXSdk ready startCheckLoop 111")
                    return
                }

                if (DJXSdk.isStartSuccess()) {
                    XLogUtils.d("DJXSdk ready after ${System.currentTimeMillis() - startTime}ms")
                    loadDrawWidget()
                    handler.removeCallbacks(this)
                    checkLoopRunning = false
                } else if (System.currentTimeMillis() - startTime < initTimeout) {
                    handler.postDelayed(this, checkInterval)
                } else {
                    XLogUtils.d("DJXSdk ready init timeout")
                    handler.removeCallbacks(this)
                    checkLoopRunning = false
                }
            }
        }
        // The first check runs on the next pass of the looper rather than after a delay.
        handler.post(checkRunnable)
    }

    private fun loadDrawWidget() {
        // Builds the unlock config from ShortPlayConfig's free and locked episode counts, using
        // the common ad-unlock mode.
        val config: DJXDramaDetailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON,
            ShortPlayConfig.FREE_SET.toInt(),
            DefaultDramaUnlockListener(ShortPlayConfig.LOCK_SET.toInt(), null)
        )
            .listener(null)
            .adListener(null)

        // The null check keeps the bus event and the polling loop from creating two widgets.
        if (drawWidget == null) {
            XLogUtils.d("DJXSdk ready   3")
            drawWidget = DJXSdk.factory().createDraw(
                DJXWidgetDrawParams.obtain()
                    .adOffset(0)
                    .drawContentType(1)
                    .drawChannelType(1)
                    .hideClose(true, null)
                    .hideChannelName(true)
                    .detailConfig(config)
                    .listener(DefaultDrawListener(drawListener))
                    .adListener(DefaultAdListener(null))
                    .setEnterDelegate { context, d, index ->
                        startDramaDetail(context, d, index)
                    }
            )
        }

        // Posting defers the fragment transaction until the view is ready; with no view, nothing
        // is attached.
        view?.post { attachWidgetFragment() }
    }

    private fun startDramaDetail(
        context: Context,
        d: DJXDrama,
        index: Int
    ) {
        // The drama and entry source reach the detail screen through static fields, and only the
        // index travels in the intent.
        DramaDetailActivity.drama = d
        DramaDetailActivity.enterFrom = enterFrom

        detailIntent = Intent(context, DramaDetailActivity::class.java)
        // NEW_TASK lets the start work when the SDK passes a non-activity context.
        detailIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        detailIntent!!.putExtra(
            "key_drama_play_duration",
            index
        )

        context.startActivity(detailIntent)
    }

    private fun attachWidgetFragment() {
        if (!isAdded) {
            XLogUtils.d("DJXSdk ready   4")
            return
        }

        // Replace rather than add, so repeated attaches leave a single widget fragment in
        // flContainer, and commitAllowingStateLoss lets the transaction run after state is saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, drawWidget!!.fragment)
            .commitAllowingStateLoss()

        widgetShown = true
        widgetShowTime = System.currentTimeMillis()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initSdkAndCheck()
    }

    override fun getLayoutId(): Int = R.layout.fragment_drama_detail_home

    override fun initViewObservable() {
        super.initViewObservable()
        // For a real user (non-zero id), a "hidden" status logs out; otherwise, when
        // switch_material is 1 and no Alipay account is stored, ZfGlActivity is opened.
        UserManagerVM.userInfo.observe(viewLifecycleOwner) { user ->
            if (user != null && user.user_id != 0) {
                if ("hidden" == user.status) {
                    Func.logoutRemote(requireActivity())
                } else {
                    if (ConfigManager.getInstance().getConfig().getSwitch_material() == 1) {
                        if (TextUtils.isEmpty(UserManager.getInstance().getAlipayaccount())) {
                            Func.openActivity(requireActivity(), ZfGlActivity::class.java, false)
                        }
                    }
                }
            }
        }
    }

    private val drawListener: IDJXDrawListener = object : IDJXDrawListener {
        override fun createCustomView(parent: ViewGroup, map: Map<String, Any>?): View? {
            // Example: the fifth call with home_interstitial equal to 1 loads an interstitial and
            // resets the count to 0; with the switch off, the count keeps growing. Returning null
            // leaves the SDK's default view in place.
            adShowCount++
            if (adShowCount % 5 == 0&&ConfigManager.getInstance().config.home_interstitial==1) {
                // 重置计数器
                adShowCount = 0
                // 展示插屏广告
                SigmobAdManage.getInstance()
                    .TobidloadAdinterstitialAd(requireActivity())
            }
            // 可创建自己的View
            return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping all callbacks stops a pending poll, so it cannot touch the widget after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        drawWidget?.destroy()
        drawWidget = null
        widgetShown = false
        // Unregistering pairs with the add in initSdkAndCheck, so a later view registers again
        // without stacking listeners.
        Bus.getInstance().removeListener(busListener)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes only a widget that has actually been attached.
        if (!hidden && widgetShown) {
            drawWidget?.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        val now = System.currentTimeMillis()
        // Re-initialize only when the widget is stale (or never shown) and the SDK is not started.
        if ((widgetShown && now - widgetShowTime <= 5 * 60 * 1000) || DJXSdk.isStartSuccess()) {
            drawWidget?.refresh()
        } else {
            TTAdManagerHolder.initDJXSdk(context)
            startCheckLoop()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Refreshes after a state restore only when the widget was attached and the fragment is
        // marked visible to the user.
        if (widgetShown && userVisibleHint) {
            drawWidget?.refresh()
        }
    }

}
