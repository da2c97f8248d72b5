/*
 * Base for events passed through the bus; it keeps its first enqueue time, and toString prints
 * enqueuedAt minus createdAt in milliseconds.
 */
package com.eldalin.renren.utils.kt.ad.dl;

import java.util.Locale;

public class BusEvent {
    private boolean finished;
    private long createdAt;
    private long enqueuedAt;

    public boolean isFinished() {
        return finished;
    }

    void markEnqueued() {
        // Only the first enqueue is kept.
        if (enqueuedAt == 0) {
            enqueuedAt = System.currentTimeMillis();
        }
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "(:IN-QUEUE %d)", enqueuedAt - createdAt);
    }
}
