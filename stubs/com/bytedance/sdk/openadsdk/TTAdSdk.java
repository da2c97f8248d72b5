// Stand-in for the ByteDance Pangle SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk): init and start succeed.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static boolean isSdkReady() {
        return ready;
    }

    /**
     * Ignores both arguments and sets ready at once, unlike the SDK's configured init.
     */
    public static void init(Context context, TTAdConfig config) {
        ready = true;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void start(Callback callback) {
        if (ready) {
            callback.success();
        } else {
            callback.fail(4000, "sdk not init");
        }
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
