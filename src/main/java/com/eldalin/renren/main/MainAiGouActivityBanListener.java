/*
 * Maps device-check results of types 1 to 7 to blocking dialogs, then reports every result,
 * including unmapped types, to the server. The outcome of that report is ignored.
 */
package com.eldalin.renren.main;

import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.common.Ban;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

class MainAiGouActivityBanListener implements Ban.OnBanListener {
    final MainAiGouActivity activity;

    MainAiGouActivityBanListener(MainAiGouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBanResult(int type, int status) {
        // The trailing integers are modes passed through to Func.showDialogOnUi.
        if (type == 1) {
            Func.showDialogOnUi(activity, "您未插入手机卡，请先插入手机卡", 2);
        } else if (type == 2) {
            Func.showDialogOnUi(activity, "您开启多开，请删除先其中一个", 2);
        } else if (type == 3) {
            Func.showDialogOnUi(activity, "您开启模拟器，请关闭模拟器", 2);
        } else if (type == 4) {
            Func.showDialogOnUi(activity, "您开启root，请关闭root", 2);
        } else if (type == 5) {
            Func.showDialogOnUi(activity, "检测到开启USB调试，请关闭后使用", 3);
        } else if (type == 6) {
            Func.showDialogOnUi(activity, "您正在充电，请断开充电", 0);
        }else if (type == 7) {
            Func.showDialogOnUi(activity, "请您安装微信、QQ、支付宝、抖音、其中之一", 2);
        }
        // 上报检测结果
        FormBody.Builder builder = new FormBody.Builder()
                .add("type", String.valueOf(type))
                .add("status", String.valueOf(status));
        FormBody formBody = builder.build();
        AppClient.post(Api.AAA, formBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onSuccess(String res) {
            }
        }, true);
    }
}
