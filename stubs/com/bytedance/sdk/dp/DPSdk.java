// Stand-in for the ByteDance content SDK entry point (com.bytedance.sdk.dp.DPSdk): init succeeds.
package com.bytedance.sdk.dp;

import android.content.Context;

public class DPSdk {
    /**
     * Does nothing with its arguments here, unlike the SDK's init.
     */
    public static void init(Context context, String configName, DPSdkConfig config) {
    }
}
