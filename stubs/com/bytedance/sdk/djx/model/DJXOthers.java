// Stand-in for the ByteDance drama SDK extra reply data (com.bytedance.sdk.djx.model.DJXOthers); type only.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
