/*
 * Lets a signed-in user change the login password, confirmed by an SMS code. onCreate binds the
 * views, fills the phone field from UserManager's current user and wires the two buttons. The
 * send-code button posts the phone number to the SMS endpoint, and one branch of the reply locks
 * the button behind a 60-second countdown. The submit button runs validateInput, which copies the
 * trimmed inputs into fields; changePassword then re-checks those fields and posts them to Api.MM.
 * Each reply's UI work is posted back to the main thread.
 */
package com.eldalin.renren.main.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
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
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.dialog.LoadingDialog;
import com.eldalin.renren.vm.vo.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

public class UpdateUserActivity extends AppCompatActivity {

    private EditText mobileInput, passwordInput, confirmPasswordInput, oldPasswordInput;
    private Button submitButton;
    private EditText smsCodeInput;

    public LoadingDialog loadingDialog;

    private Button sendSmsButton;
    /**
     * Trimmed copies of the inputs, written only by validateInput and read by changePassword. If
     * changePassword runs before validateInput, they are still null and it stops at the first
     * empty check.
     */
    private String mobileNumber, newPassword, confirmPassword, oldPassword;

    /**
     * Reply text, written inside changePassword's network callback and read in the Runnable it
     * posts to the main thread.
     */
    private String message;

    private void onSendSmsClicked(View view) {
        // 点击发送按钮后调用发送验证码的方法
        SendPhone();
    }

    // 发送验证码的方法
    private void SendPhone() {
        // Reads the raw, untrimmed text into a local that shadows the mobileNumber field, so
        // spaces are sent as typed and the field is left unchanged.
        String mobileNumber = mobileInput.getText().toString();
        if (TextUtils.isEmpty(mobileNumber)) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobileNumber)
                .add("event", "changepwd")
                .build();

        AppClient.post("/api/sms/send", formBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 处理网络请求失败的逻辑
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                // 处理网络请求成功的逻辑
                JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                // A non-JSON body or a missing "code" or "msg" key throws here, before anything is
                // posted to the UI.
                int code = jsonObject.get("code").getAsInt();
                String msg = jsonObject.get("msg").getAsString();

                // 在主线程中处理 UI 更新逻辑
                runOnUiThread(() -> {
                    // Code 0 only shows the message; any other code shows it and starts the
                    // cooldown, which keeps the button disabled until onFinish.
                    if (code == 0) {
                        Func.showToast(UpdateUserActivity.this, msg);
                    } else {
                        Func.showToast(UpdateUserActivity.this,msg);
                        new CountDownTimer(60000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                // Integer division turns the remaining milliseconds into whole
                                // seconds, e.g. 45800 ms shows 45. The button is disabled on every
                                // 1000 ms tick across the 60000 ms window.
                                sendSmsButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
                                sendSmsButton.setEnabled(false); // 禁用按钮
                            }

                            public void onFinish() {
                                sendSmsButton.setText("重新发送验证码");
                                sendSmsButton.setEnabled(true); // 启用按钮
                            }
                        }.start();
                    }
                });
            }
        });
    }

    /**
     * First stage of submission: requires phone, new password and confirmation to be non-empty and
     * equal, then calls changePassword. The old password and the SMS code are left to
     * changePassword's own checks.
     */
    private void validateInput() {
        mobileNumber = mobileInput.getText().toString().trim();
        newPassword = passwordInput.getText().toString().trim();
        confirmPassword = confirmPasswordInput.getText().toString().trim();
        oldPassword = oldPasswordInput.getText().toString().trim();
        if (mobileNumber.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()) {
            Func.showToast(this, "请输入手机账号/密码");
        } else if (!newPassword.equals(confirmPassword)) {
            Func.showToast(this, "两次密码不对,请重新输入");
        } else {
            changePassword();
        }
    }

    /**
     * Re-checks the stored fields in a fixed order and shows the toast for the first rule that
     * fails, so one tap reports one problem. The phone must be exactly 11 characters, e.g. a
     * 10-digit entry stops at the length check. When every check passes it shows the loading
     * dialog and posts the form, and each reply path dismisses the dialog.
     */
    public void changePassword() {
        Log.i("TAG", "bindAlipay: 绑定成功");
        // The SMS code is read straight from the view, untrimmed, unlike the other inputs.
        String identityCode = smsCodeInput.getText().toString();

        if (TextUtils.isEmpty(mobileNumber)) {
            Func.showToast(this, "手机号不能为空");
            return;
        }
        if (mobileNumber.length() != 11) {
            Func.showToast(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(oldPassword)) {
            Func.showToast(this, "密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            Func.showToast(this, "新密码不能为空");
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            Func.showToast(this, "新密码和确认密码不同");
            return;
        }
        if (TextUtils.isEmpty(identityCode)) {
            Func.showToast(this, "验证码不能为空");
            return;
        }

        // These form keys, including "ordpwd" and "password2", must match what the server at
        // Api.MM expects.
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobileNumber)
                .add("newpassword", newPassword)
                .add("password2", confirmPassword)
                .add("ordpwd", oldPassword)
                .add("captcha", identityCode)
                .build();
        loadingDialog.show();
        AppClient.post(Api.MM, formBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                Log.i("系统操作 - 更改密码", "onSuccess: 绑定成功" + response);
                int code;
                // A malformed body, a missing key or a wrong type raises a RuntimeException. The
                // catch dismisses the dialog on the UI thread and drops the reply without a
                // message.
                try {
                    JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                    code = jsonObject.get("code").getAsInt();
                    message = jsonObject.get("msg").getAsString();
                } catch (RuntimeException e) {
                    runOnUiThread(() -> loadingDialog.dismiss());
                    return;
                }
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any non-zero code shows the message and then calls Func.logout; the
                        // dialog is dismissed on both branches.
                        if (code == 0) {
                            Func.showToast(UpdateUserActivity.this, message);
                        } else {
                            Func.showToast(UpdateUserActivity.this, message);
                            Func.logout(UpdateUserActivity.this);
                        }
                        loadingDialog.dismiss();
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
        setContentView(R.layout.activity_update_user);
        Func.initBackButton(this);
        TextView titleBar = findViewById(R.id.title_bar);
        titleBar.setText("登录信息");

        mobileInput = findViewById(R.id.mobile);
        passwordInput = findViewById(R.id.password);
        confirmPasswordInput = findViewById(R.id.password2);
        oldPasswordInput = findViewById(R.id.ordpassword);

        submitButton = findViewById(R.id.button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateInput();
            }
        });

        // 初始化验证码输入框
        smsCodeInput = findViewById(R.id.sms_code);

        // 初始化发送验证码按钮
        sendSmsButton = findViewById(R.id.send_sms_code);
        sendSmsButton.setOnClickListener(this::onSendSmsClicked);
        loadingDialog = new LoadingDialog(this);
        // Prefills the phone from the current user, so both flows start with it; this expects
        // getUser() to be non-null here.
        mobileInput.setText(UserManager.getInstance().getUser().getMobile());
    }
}
