// Stand-in for the ByteDance drama SDK drama-detail parameters (com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams).
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    public DJXDrama mDrama;
    public DJXDramaDetailConfig mDetailConfig;

    public static DJXWidgetDramaDetailParams obtain(DJXDrama drama) {
        DJXWidgetDramaDetailParams params = new DJXWidgetDramaDetailParams();
        params.mDrama = drama;
        return params;
    }

    public DJXWidgetDramaDetailParams detailConfig(DJXDramaDetailConfig config) {
        mDetailConfig = config;
        return this;
    }

    public enum DJXDramaEnterFrom {
        DEFAULT
    }
}
