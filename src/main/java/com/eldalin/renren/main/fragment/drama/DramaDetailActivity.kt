/*
 * Plays the drama handed over through the companion's drama field, and finishes at once when none
 * is set. onCreate takes the starting episode from an intent extra and passes the drama to
 * Api.getshortSp. Once DJXSdkManager has the SDK ready, it builds a drama-detail widget and puts
 * its fragment into flContainer. DefaultDramaUnlockListener wraps unlockListener, whose
 * showCustomAd opens UnlockDialog with three choices that each settle the SDK callback. onDestroy
 * releases the widget.
 */
package com.eldalin.renren.main.fragment.drama

import android.os.Bundle
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.eldalin.renren.R
import com.eldalin.renren.main.base.BaseActivity
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.utils.dialog.LoadingDialog
import com.eldalin.renren.utils.kt.ad.AdOrder
import com.eldalin.renren.utils.kt.ad.DJXSdkManager
import com.eldalin.renren.utils.kt.ad.DefaultDramaUnlockListener
import com.eldalin.renren.utils.kt.ad.ShortPlayConfig
import com.eldalin.renren.utils.kt.ad.SpUnlockTypeEnum
import com.eldalin.renren.utils.kt.ad.UnlockDialog

/**
 * 短剧播放页：剧由 [drama] 传入，前 FREE_SET 集免费，之后每次看广告或扣积分解锁 LOCK_SET 集。
 */
class DramaDetailActivity : BaseActivity() {
    /**
     * Set inside the executeWithSdk callback, so it stays null until the SDK is ready. The unlock
     * paths and onDestroy read it as nullable.
     */
    private var widget: IDJXWidget? = null

    private val unlockListener = object : IDJXDramaUnlockListener {
        override fun unlockFlowStart(drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback) {}

        override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
            val activity = this@DramaDetailActivity
            // The three lambdas go to setClickListeners in order. The first shows a LoadingDialog
            // and passes it to AdOrder.startUnlock. The second calls Api.postAX. The third answers
            // the callback with a result of false and an empty map, so the callback is never left
            // waiting.
            UnlockDialog.create(activity).setClickListeners(
                { AdOrder.startUnlock(activity, SpUnlockTypeEnum.SP_AD, callback, drama, widget, LoadingDialog(activity).apply { show() }) },
                { Api.postAX(activity, callback, drama, true, widget) },
                { callback.onRewardVerify(DJXRewardAdResult(false, HashMap())) }
            ).show()
        }

        override fun unlockFlowEnd(drama: DJXDrama, unlocked: Boolean) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_drama_detail_home)
        // drama is a static companion field, so it must be set before this activity starts. When
        // it is null, the activity finishes with no content.
        val d = drama ?: return finish()
        // The extra, when present, overrides the drama's index; otherwise the current index is
        // kept.
        d.index = intent.getIntExtra("key_drama_play_duration", d.index)
        Api.getshortSp(d)
        // UnlockDialog's episode count is shared static state. It gets the same LOCK_SET value
        // that is passed to DefaultDramaUnlockListener below.
        UnlockDialog.unlockEpisodeCount = ShortPlayConfig.LOCK_SET
        DJXSdkManager.executeWithSdk(this) {
            val config = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, ShortPlayConfig.FREE_SET,
                DefaultDramaUnlockListener(ShortPlayConfig.LOCK_SET, unlockListener))
            widget = DJXSdk.factory().createDramaDetail(DJXWidgetDramaDetailParams.obtain(d).detailConfig(config))
            // commitAllowingStateLoss lets the replace go through even when the SDK callback runs
            // after the activity state has been saved.
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, widget!!.fragment).commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        // If the SDK callback never ran, widget is null and nothing is released.
        widget?.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * The caller sets this before starting the activity, and nothing here clears it, so it
         * keeps the last drama.
         */
        var drama: DJXDrama? = null
        var enterFrom: DJXWidgetDramaDetailParams.DJXDramaEnterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
    }
}
