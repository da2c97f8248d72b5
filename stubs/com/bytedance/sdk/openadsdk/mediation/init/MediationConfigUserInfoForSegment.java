// Stand-in for the ByteDance Pangle mediation user segment (com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment).
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfigUserInfoForSegment {
    /**
     * Every setter here throws its value away, while Pangle's class stores them.
     */
    public void setUserId(String userId) {
    }

    public void setGender(String gender) {
    }

    public void setChannel(String channel) {
    }

    public void setSubChannel(String subChannel) {
    }

    public void setAge(int age) {
    }

    public void setUserValueGroup(String userValueGroup) {
    }

    public void setCustomInfos(Map<String, String> customInfos) {
    }
}
