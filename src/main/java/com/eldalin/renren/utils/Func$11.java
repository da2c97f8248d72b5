/*
 * Shows, after a confirm action, the contact address from the app config in an external viewer.
 * The address is checked when the user confirms and read again 100 ms later on the UI thread. An
 * empty address does nothing, and a failed start is only logged.
 */
package com.eldalin.renren.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.eldalin.renren.utils.kt.PopUtils;
import com.eldalin.renren.vm.vo.ConfigManager;

class Func$11 implements PopUtils.ActionListener {
    /**
     * Must be set before onConfirm runs. A null value makes the delayed startActivity throw, and
     * the catch below logs it.
     */
    Activity val$activity;

    @Override
    public void onConfirm() {
        if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getContact_url())) {
            Activity activity = this.val$activity;
            Utils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ConfigManager.getInstance().getConfig().getContact_url())));
                    } catch (Exception e) {
                        Log.e("Func公共方法", "Fragment selection error", e);
                    }
                }
            }, 100L);
        }
    }
}
