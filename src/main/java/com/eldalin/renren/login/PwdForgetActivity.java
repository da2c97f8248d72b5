/*
 * Handles password reset by phone: the user first requests an SMS code, then submits the phone
 * number, the new password twice, and the code. Both requests send form bodies through
 * AppClient.post. Their callbacks parse a JSON reply with code and msg, then move all view work
 * onto the UI thread with runOnUiThread. An accepted reset opens the login screen. An accepted SMS
 * request starts a 60-second countdown that keeps the send button disabled. The two failure
 * callbacks share the loadingDialog field and only dismiss it if it is showing.
 */
package com.eldalin.renren.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eldalin.renren.R;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.ALLScreen;
import com.eldalin.renren.utils.AndroidDataManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

public class PwdForgetActivity extends AppCompatActivity {
    private Button loginButton;
    private Button submitButton;
    private EditText phoneInput;
    private EditText passwordInput;
    private EditText repasswordInput;
    private EditText smsCodeInput;
    private Button sendSmsButton;
    private String yaoqingma = null;
    /**
     * Created in onCreate; both failure callbacks null-check it and dismiss it only while it is
     * showing.
     */
    public LoadingDialog loadingDialog;//加载框
    private int index = 1;
    private String mobile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_pwd_forget);

        // 设置页面标题
        TextView titleTextView = findViewById(R.id.title_bar);
        titleTextView.setText("找回密码");
        new ALLScreen(this).applyTransparentSystemBars();

        Func.initBackButton(this);


        loginButton = findViewById(R.id.Log_in);
        loginButton.setOnClickListener(this::onLoginClick); // 只注册监听器

        submitButton = findViewById(R.id.register_phone);
        phoneInput = findViewById(R.id.username);
        passwordInput = findViewById(R.id.password);
        repasswordInput = findViewById(R.id.repassword);
        smsCodeInput = findViewById(R.id.sms_code);
        sendSmsButton = findViewById(R.id.send_sms_code);
        sendSmsButton.setOnClickListener(this::onSendSmsClick);


        // 创建 LoadingDialog 实例
        loadingDialog = new LoadingDialog(this);
        // Registered after loadingDialog is created, so a submission's failure callback finds the
        // dialog non-null.
        submitButton.setOnClickListener(this::submitResetPassword);
    }


    private void onLoginClick(View view) {
        Func.openActivity(this, YXLoginActivity.class, true);
    }

    private void onSendSmsClick(View view) {
        // 这里实现发送验证码的逻辑
        requestSmsCode();
    }

    /**
     * The checks run in a fixed order and stop at the first one that fails, with a toast. For
     * example, a 10-character phone number gets the wrong-number message even when both password
     * fields are also empty.
     */
    private void submitResetPassword(View view) {
        String username = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();
        String repassword = repasswordInput.getText().toString();
        String smscode = smsCodeInput.getText().toString();

        if (TextUtils.isEmpty(username)) {
            Func.showToast(this, "手机号不能为空");
            return;
        } else if (username.length() != 11) {
            Func.showToast(this, "请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(password)) {
            Func.showToast(this, "密码不能为空");
            return;
        } else if (TextUtils.isEmpty(repassword)) {
            Func.showToast(this, "确认密码不能为空");
            return;
        } else if (!password.equals(repassword)) {
            Func.showToast(this, "密码和确认密码不同");
            return;
        } else if (TextUtils.isEmpty(smscode)) {
            Func.showToast(this, "验证码不能为空");
            return;
        } else {
            String deviceId = AndroidDataManager.getInstance().getDeviceId();

            // 创建表单数据
            FormBody.Builder Builder = new FormBody.Builder()
                    .add("mobile", username)
                    .add("newpassword", password)
                    .add("captcha", smscode);
            // oaid is added only when the device id is present and non-empty; otherwise the form
            // carries just mobile, newpassword and captcha.
            if (deviceId != null && !deviceId.isEmpty()) {
                Builder.add("oaid", deviceId); // 可选参数，可按需添加
            }
            FormBody formBody = Builder.build();


            // 发起POST请求
            AppClient.post(Api.MA, formBody, new AppClient.BackCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On failure the dialog is dismissed and nothing else is shown to the user.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onSuccess(String responseData) {

                    Gson gson = new Gson();
                    // 解析为 JsonObject
                    JsonObject jsonObject = gson.fromJson(responseData, JsonObject.class);

                    Log.i("Zed_密码找回", "密码设置成功:" + jsonObject);
                    // code and msg are read on the callback thread and captured by the Runnable,
                    // which handles only the UI.
                    int code = jsonObject.get("code").getAsInt();
                    String msg = jsonObject.get("msg").getAsString();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Here code 1 means the reset was accepted and leads to the login
                            // screen; any other code shows the server's msg.
                            if (code == 1) {
                                Func.openActivity(PwdForgetActivity.this, YXLoginActivity.class, true);
                            } else {
                                Func.showToast(PwdForgetActivity.this, msg);
                            }
                        }
                    });


                }
            });
        }
    }

    /**
     * Only a non-empty phone number is required here, unlike submit, which also checks that the
     * number is 11 characters long.
     */
    private void requestSmsCode() {
        String username = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();

        // 基本校验
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        //短信验证码
        FormBody requestBody = new FormBody.Builder()
                .add("mobile", username)
                .add("event", "resetpwd")
                .build();
        // Uses a literal path rather than an Api constant; the event value resetpwd is sent
        // together with the phone number.
        AppClient.post("/api/sms/send", requestBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String responseData) {

                Gson gson = new Gson();
                // 解析为 JsonObject
                JsonObject jsonObject = gson.fromJson(responseData, JsonObject.class);

                int code = jsonObject.get("code").getAsInt();
                String msg = jsonObject.get("msg").getAsString();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Here code 0 is the rejection branch and shows only msg; any other code
                        // shows msg and also starts the countdown, which is the reverse of the
                        // submit callback's test on 1.
                        if (code == 0) {
                            Func.showToast(PwdForgetActivity.this, msg);

                        } else {
                            Func.showToast(PwdForgetActivity.this, msg); // UI 操作必须在主线程
                            // 启动倒计时
                            CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    sendSmsButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
                                    // Disabling the button on every tick keeps it off for the
                                    // whole countdown, so the user cannot request another code
                                    // until onFinish runs.
                                    sendSmsButton.setEnabled(false);
                                }

                                @Override
                                public void onFinish() {
                                    // When the countdown ends, the button's text is restored and
                                    // it is enabled again for another request.
                                    sendSmsButton.setText("重新发送验证码");
                                    sendSmsButton.setEnabled(true);
                                }
                            };
                            countDownTimer.start();
                        }
                    }
                });
            }
        });
    }
}
