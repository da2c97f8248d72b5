/*
 * showToast, showSuccess and showError all call show, so they look identical; show posts to the
 * main looper through a new Handler each time. INSTANCE and Companion are one object, and calls
 * through either resolve to the static methods.
 */
package com.mireria.ln.kilat.pro.mo.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.eldalin.renren.App;

/**
 * Short toasts on the application context, from any thread. Java callers reach it as
 * {@code ToastUtils.INSTANCE.show(..)} or {@code ToastUtils.Companion.show(..)}, Kotlin callers
 * as {@code ToastUtils.show(..)}.
 */
public final class ToastUtils {
    public static final ToastUtils INSTANCE = new ToastUtils();
    public static final ToastUtils Companion = INSTANCE;

    public static void show(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getApp(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showSuccess(String msg) {
        show(msg);
    }

    public static void showError(String msg) {
        show(msg);
    }
}
