/*
 * Makes the activity's status and navigation bars transparent and lays the content out beneath the
 * status bar. The light-status-bar flag asks for dark status icons so they stay readable on a
 * light background.
 */
package com.eldalin.renren.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * 透明状态栏和导航栏，内容延伸到状态栏下
 */
public class ALLScreen {
    /**
     * The window is read from this activity on every call.
     */
    private final Activity activity;

    public ALLScreen(Activity activity) {
        this.activity = activity;
    }

    public void applyTransparentSystemBars() {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
