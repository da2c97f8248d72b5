/*
 * Callback that receives a reward result together with a status code and message.
 */
package com.eldalin.renren.utils.kt.ad;

import com.windmill.sdk.reward.WMRewardInfo;

public interface OnAdListener {
    void onRewardResult(WMRewardInfo rewardInfo, int code, String message);
}
