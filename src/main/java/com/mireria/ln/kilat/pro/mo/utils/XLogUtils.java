/*
 * Forwards to XLog at three levels: log writes info, d writes debug and e writes error. INSTANCE
 * and Companion are one object, and the methods themselves are static.
 */
package com.mireria.ln.kilat.pro.mo.utils;

import com.elvishew.xlog.XLog;

/**
 * Log helper. Java callers reach it as {@code XLogUtils.INSTANCE.log(..)} or
 * {@code XLogUtils.Companion.log(..)}, Kotlin callers as {@code XLogUtils.log(..)}.
 */
public final class XLogUtils {
    public static final XLogUtils INSTANCE = new XLogUtils();
    public static final XLogUtils Companion = INSTANCE;

    public static void log(String msg) {
        XLog.i(msg);
    }

    public static void d(String msg) {
        XLog.d(msg);
    }

    public static void e(String msg) {
        XLog.e(msg);
    }
}
