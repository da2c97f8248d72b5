/*
 * Helpers that run work on the main thread. runOnUiThread runs work at once when called on the
 * main thread and posts it otherwise; every delayed form always posts. All other methods are
 * aliases of those two.
 */
package com.eldalin.renren.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or after a delay, from any thread.
 */
public final class Utils {

    private static Handler main() {
        // A new Handler is made on each call. All of them post to the same main-thread queue.
        return new Handler(Looper.getMainLooper());
    }

    /** Runs at once when called on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main().post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        // Always posted, even from the main thread. A delay of 0 still runs after the work
        // currently on the main thread.
        main().postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void execute(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
