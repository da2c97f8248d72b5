/*
 * Receives express (feed) ad load results for a CsjModule. On success it stores the first returned
 * ad in the owner, binds its listeners through the owner's package-level accessors and starts
 * rendering. The rendered view reaches the owner's container through those listeners. On failure
 * it empties the owner's container.
 */
package com.eldalin.renren.utils.kt.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    /**
     * Must be set before any callback arrives, because every accessor call reads through it.
     */
    CsjModule owner;

    ExpressAdLoadListener() {
    }

    @Override
    public void onNativeExpressAdLoad(List list) {
        Log.d(CsjModule.getLogTag(this.owner), "信息流加载成功");
        // An empty or null result is ignored, and any ads after the first are not used.
        if (list == null || list.size() == 0) {
            return;
        }
        CsjModule.setExpressAd(this.owner, (TTNativeExpressAd) list.get(0));
        CsjModule.bindExpressAd(this.owner, CsjModule.getExpressAd(this.owner));
        // Rendering starts only after the listeners are bound, so the render callbacks can place
        // the view.
        CsjModule.getExpressAd(this.owner).render();
    }

    @Override
    public void onError(int i, String str) {
        Log.d(CsjModule.getLogTag(this.owner), "信息流加载失败: " + i + ", " + str);
        if (CsjModule.getAdContainer(this.owner) != null) {
            CsjModule.getAdContainer(this.owner).removeAllViews();
        }
    }
}
