// Stand-in for the ByteDance drama SDK in-feed ad listener (com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener);
// the stand-in feed has no SDK ads, so no event is called.
package com.bytedance.sdk.djx.interfaces.listener;

public interface IDJXAdListener {
}
