/*
 * Groups the shared types of the ad reward flow: marker interfaces, a context record carried
 * through the flow, the result states and handler classes with no members of their own.
 */
package com.eldalin.renren.utils.kt.ad

import android.app.Activity
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.windmill.sdk.reward.WMRewardInfo

object AdConstants {
    /**
     * Declares no members, so any class can implement it as a tag.
     */
    interface AdOrderListener

    /**
     * 广告流程处理器接口
     */
    interface AdHandler

    /**
     * 流程上下文数据类
     */
    data class AdFlowContext(
        val activity: Activity,
        val activityType: Int,
        val customCallback: IDJXDramaUnlockListener.CustomAdCallback?,
        val wmRewardInfo: WMRewardInfo? = null,
        val orderSn: String? = null,
        val errorMessage: String? = null,
        val rewardAmount: Int = 0
    )

    /**
     * 广告结果密封类
     */
    sealed class AdResult {
        /**
         * Loading and Skipped carry no data, so each is a single object, while Success and Failure
         * are data classes that compare by their fields.
         */
        object Loading : AdResult()
        data class Success(val orderSn: String, val reward: Int) : AdResult()
        data class Failure(val reason: String, val code: Int) : AdResult()
        object Skipped : AdResult()
    }

    /**
     * 广告流程处理器基类
     */
    abstract class BaseAdHandler : AdHandler

    /**
     * 上下文验证处理器
     */
    class ContextValidationHandler : BaseAdHandler()

    /**
     * 频率限制处理器
     */
    class FrequencyLimitHandler : BaseAdHandler()

    /**
     * 订单创建处理器
     */
    class OrderCreationHandler : BaseAdHandler()

    /**
     * 奖励验证处理器
     */
    class RewardValidationHandler : BaseAdHandler()
}
