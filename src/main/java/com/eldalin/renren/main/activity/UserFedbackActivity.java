/*
 * Collects a free-text problem report, posts it to the server, then moves to the feedback history
 * screen. onCreate wires the submit button to checkAndSubmit. checkAndSubmit trims the text into
 * the feedbackText field and calls submitFeedback only when the result is non-empty. The title-bar
 * text view opens the same history list directly.
 */
package com.eldalin.renren.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldalin.renren.R;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

public class UserFedbackActivity extends AppCompatActivity {

    private EditText feedbackInput;
    private Button submitButton;
    /**
     * Written by checkAndSubmit and read by submitFeedback, so submitFeedback sends whatever the
     * last check stored; before any check it is null.
     */
    private String feedbackText;
    public LoadingDialog loadingDialog;

    private void checkAndSubmit() {
        // Trimming means input of only spaces counts as empty and is not sent.
        feedbackText = feedbackInput.getText().toString().trim();
        if (feedbackText.isEmpty()) {
            Func.showToast(this, "请输入您的问题");
        } else {
            submitFeedback();
        }
    }

    /**
     * Sends the stored text under the "reflect" form key to Api.AD.
     */
    public void submitFeedback() {
        FormBody formBody = new FormBody.Builder()
                .add("reflect", feedbackText)
                .build();
        AppClient.post(Api.AD, formBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 处理网络请求失败的逻辑
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String response) {
                // 处理网络请求成功的逻辑
                Log.i("TAG", "onSuccess: 反映成功");
                // A body that is not JSON, or that lacks "code" or "msg", throws here, so neither
                // the toast nor the navigation happens.
                JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                int code = jsonObject.get("code").getAsInt();
                String message = jsonObject.get("msg").getAsString();
                // 在主线程中处理 UI 更新逻辑
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // The message is shown and FedbackListActivity is opened whatever code the server
                // returned.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Func.showToast(UserFedbackActivity.this, message);
                        Func.openActivity(UserFedbackActivity.this,FedbackListActivity.class,false);
                    }
                });
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_fedback);
        Func.initBackButton(this);
        TextView titleBar = findViewById(R.id.title_bar);
        titleBar.setText("问题反映");
        // This title-bar text view is relabelled and reused as the link to the history screen.
        TextView feUser = findViewById(R.id.tv_button);
        feUser.setText("查看记录");

        feedbackInput = findViewById(R.id.user_fedback);
        submitButton = findViewById(R.id.button);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndSubmit();
            }
        });
        feUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Func.openActivity(UserFedbackActivity.this,FedbackListActivity.class,false);
            }
        });
    }
}
