/*
 * Shows a login-error confirm popup on the listener's activity; confirming finishes the task stack
 * and ends the process.
 */
package com.eldalin.renren.main;

import com.eldalin.renren.utils.kt.PopUtils;

class MainAiGouActivityLoginErrorTask implements Runnable {
    /**
     * Must be set before run, which reads its activity.
     */
    MainAiGouActivityBanListener listener;

    @Override
    public void run() {
        PopUtils.INSTANCE.showCommonConfirmPop(listener.activity, "温馨提示", "设备登录异常，请重新登录", new PopUtils.ActionListener() {
            @Override
            public void onConfirm() {
                listener.activity.finishAffinity();
                System.exit(0);
            }
        }, "确定");
    }
}
