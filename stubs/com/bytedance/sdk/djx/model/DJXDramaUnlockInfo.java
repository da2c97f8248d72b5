// Stand-in for the ByteDance drama SDK unlock decision (com.bytedance.sdk.djx.model.DJXDramaUnlockInfo):
// how many episodes one unlock frees.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;

    public DJXDramaUnlockInfo(long dramaId, int lockSet) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
    }
}
