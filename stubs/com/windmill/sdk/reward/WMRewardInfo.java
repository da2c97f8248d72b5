// Stand-in for the Sigmob WindMill SDK reward result (com.windmill.sdk.reward.WMRewardInfo).
package com.windmill.sdk.reward;

public class WMRewardInfo {
    private final boolean reward;
    private final String transId;
    private final String thirdTransId;

    public WMRewardInfo(boolean reward, String transId, String thirdTransId) {
        this.reward = reward;
        this.transId = transId;
        this.thirdTransId = thirdTransId;
    }

    public boolean isReward() {
        return reward;
    }

    public String getTrans_id() {
        return transId;
    }

    public String getThird_trans_id() {
        return thirdTransId;
    }

    @Override
    public String toString() {
        return "WMRewardInfo{" + reward + ", " + transId + ", " + thirdTransId + "}";
    }
}
