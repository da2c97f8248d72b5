// Stand-in for the ByteDance drama SDK draw-feed listener (com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener):
// asked for a custom view each time the feed shows a drama.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public interface IDJXDrawListener {
    View createCustomView(ViewGroup parent, Map<String, Object> map);
}
