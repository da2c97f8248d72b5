// Stand-in for the ByteDance drama SDK drama-event listener (com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener); type only.
package com.bytedance.sdk.djx.interfaces.listener;

public interface IDJXDramaListener {
}
