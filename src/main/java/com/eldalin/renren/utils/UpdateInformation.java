/*
 * Shows a rename dialog and submits the new nickname. show builds an input prefilled with the
 * current name. On OK, submit trims the text, rejects an empty value, and posts it as the
 * "username" form field to Api.AJ. The JSON reply is parsed in the callback, and the toast and
 * view updates are posted to the UI thread. Only a reply with code 1 updates the name view, runs
 * onUpdated and refreshes the user info.
 */
package com.eldalin.renren.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * 修改昵称弹窗：提交到 Api.AJ，成功后更新昵称显示并刷新用户信息
 */
public class UpdateInformation {
    private final Activity activity;
    private final TextView nameView;
    /**
     * Optional. It runs only after a successful update.
     */
    private final Runnable onUpdated;

    public UpdateInformation(Activity activity, TextView nameView, Runnable onUpdated) {
        this.activity = activity;
        this.nameView = nameView;
        this.onUpdated = onUpdated;
    }

    public void show() {
        EditText input = new EditText(activity);
        input.setHint("请输入新昵称");
        if (nameView != null) {
            // Prefills the current name so the user edits it instead of retyping it.
            input.setText(nameView.getText());
        }
        new AlertDialog.Builder(activity)
                .setTitle("修改昵称")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> submit(input.getText().toString().trim()))
                .show();
    }

    private void submit(String name) {
        if (TextUtils.isEmpty(name)) {
            Func.showToast(activity, "昵称不能为空");
            return;
        }
        FormBody formBody = new FormBody.Builder().add("username", name).build();
        AppClient.post(Api.AJ, formBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSuccess(String result) {
                JsonObject json = new Gson().fromJson(result, JsonObject.class);
                // code and msg are read before posting to the UI thread; only the results cross
                // threads.
                int code = json.get("code").getAsInt();
                String msg = json.get("msg").getAsString();
                activity.runOnUiThread(() -> {
                    // The server's msg is shown for every code, not only for success.
                    Func.showToast(activity, msg);
                    if (code == 1) {
                        if (nameView != null) {
                            // Sets the name that was submitted, not a value taken from the reply.
                            nameView.setText(name);
                        }
                        if (onUpdated != null) {
                            onUpdated.run();
                        }
                        // Fetches the user info again after the local view is updated.
                        Api.userinfo();
                    }
                });
            }
        });
    }
}
