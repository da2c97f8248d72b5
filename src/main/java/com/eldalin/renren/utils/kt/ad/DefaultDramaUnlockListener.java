/*
 * Handles drama unlocking for the DJX SDK. An unlock is confirmed at once for lockSet episodes.
 * Showing the ad and ending the flow are passed to the delegate. Without a delegate, the ad step
 * reports that the reward was not earned.
 */
package com.eldalin.renren.utils.kt.ad;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.HashMap;

/**
 * 短剧解锁：每看一次广告解锁 lockSet 集，广告交给 delegate 展示；没有 delegate 时不解锁。
 */
public class DefaultDramaUnlockListener implements IDJXDramaUnlockListener {
    /**
     * The number of episodes granted by each unlock.
     */
    private final int lockSet;
    private final IDJXDramaUnlockListener delegate;

    public DefaultDramaUnlockListener(int lockSet, IDJXDramaUnlockListener delegate) {
        this.lockSet = lockSet;
        this.delegate = delegate;
    }

    @Override
    public void unlockFlowStart(DJXDrama drama, UnlockCallback callback) {
        // Confirms right away with the drama's id and lockSet, without asking the user.
        callback.onConfirm(new DJXDramaUnlockInfo(drama.id, lockSet));
    }

    @Override
    public void showCustomAd(DJXDrama drama, CustomAdCallback callback) {
        if (delegate != null) {
            delegate.showCustomAd(drama, callback);
        } else {
            // Reports the reward as not verified, with an empty extra map.
            callback.onRewardVerify(new DJXRewardAdResult(false, new HashMap<>()));
        }
    }

    @Override
    public void unlockFlowEnd(DJXDrama drama, boolean unlocked) {
        if (delegate != null) {
            // Without a delegate, the end of the flow is ignored.
            delegate.unlockFlowEnd(drama, unlocked);
        }
    }
}
