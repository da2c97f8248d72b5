/*
 * Keeps one process-wide registry of IBusListener objects behind getInstance; the copy-on-write
 * list lets registrations change while another thread iterates over it.
 */
package com.eldalin.renren.utils.kt.ad.dl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件总线：已注册的监听。
 */
public class Bus {
    private static final Bus INSTANCE = new Bus();
    private final List<IBusListener> listeners = new CopyOnWriteArrayList<>();

    public static Bus getInstance() {
        return INSTANCE;
    }

    public void addListener(IBusListener listener) {
        // A listener that is already present, compared by equals, is not added a second time.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IBusListener listener) {
        listeners.remove(listener);
    }
}
