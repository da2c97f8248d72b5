// Stand-in for the ByteDance drama SDK drama record (com.bytedance.sdk.djx.model.DJXDrama); index is the
// current episode, counted from 1.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String type;
    public int typeId;
    public int index;
    public int total;
    public String coverImage;
    public int levelLabel;
    public boolean isPotential;
    public long createTime;
}
