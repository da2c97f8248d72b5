/*
 * Implements IDJXDrawListener around another listener kept in delegate; createCustomView passes
 * the parent and map straight to it and returns null when no delegate was given.
 */
package com.eldalin.renren.utils.kt.ad.dl;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;

import java.util.Map;

/**
 * 短剧沉浸流监听，事件转给 delegate。
 */
public class DefaultDrawListener implements IDJXDrawListener {
    private final IDJXDrawListener delegate;

    public DefaultDrawListener(IDJXDrawListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public View createCustomView(ViewGroup parent, Map<String, Object> map) {
        return delegate != null ? delegate.createCustomView(parent, map) : null;
    }
}
