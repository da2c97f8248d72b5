/*
 * Implements IDJXAdListener and keeps the listener passed to its constructor, which may be null,
 * in delegate.
 */
package com.eldalin.renren.utils.kt.ad.dl;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;

/**
 * 短剧流内广告监听，事件转给 delegate。
 */
public class DefaultAdListener implements IDJXAdListener {
    private final IDJXAdListener delegate;

    public DefaultAdListener(IDJXAdListener delegate) {
        this.delegate = delegate;
    }
}
