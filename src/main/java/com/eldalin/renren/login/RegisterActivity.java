/*
 * Registration screen that checks the mobile number, nickname, password pair, invite code and SMS
 * code on the device, then posts them as a form to Api.MB and opens YXLoginActivity when the
 * reply's code is 1. The SMS button posts the mobile number with event "register" and, on a
 * nonzero reply code, locks itself for a 60-second countdown. In onCreate the invite field is
 * filled from InviteCode's saved value or, if none is saved, from a clipboard check that repeats
 * every three seconds. Network callbacks parse the JSON reply with Gson and then use runOnUiThread
 * before they touch any view.
 */
package com.eldalin.renren.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eldalin.renren.R;
import com.eldalin.renren.main.activity.ContentActivity;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.ALLScreen;
import com.eldalin.renren.utils.AndroidDataManager;
import com.eldalin.renren.utils.ContentManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.InviteCode;
import com.eldalin.renren.utils.UserContentManager;
import com.eldalin.renren.utils.dialog.LoadingDialog;
import com.eldalin.renren.utils.kt.ad.SigmobAdManage;
import com.eldalin.renren.utils.kt.ad.SigmobBanner;
import com.eldalin.renren.vm.vo.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

public class RegisterActivity extends AppCompatActivity {
    private Button sendSmsButton, loginButton, registerPhoneButton;
    private CheckBox agreementCheckBox; // 勾选框
    private EditText mobileEdit, usernameEdit, passwordEdit, repasswordEdit, invitationCodeEdit, smsCodeEdit; // 输入框
    /**
     * Dismissed by both network failure callbacks; it is public, so other classes can reach it.
     */
    public LoadingDialog loadingDialog;
    private SigmobBanner bannerAd;

    /**
     * Written by onCreate and by the clipboard check; registration sends the text of
     * invitationCodeEdit, not this field.
     */
    private String inviteCode = null;

    /**
     * Counts clipboard checks that found no clip; checkClipboardInviteCode keeps rescheduling only
     * while the incremented value stays below 50.
     */
    private int retryCount = 1;
    /**
     * Replaced on every clipboard check, and each instance posts a single delayed task.
     */
    private Handler handler;// 这是 Android 系统供开发者使用的标准接口

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        TextView titleTextView = findViewById(R.id.title_bar);
        titleTextView.setText("注册");
        /* 设置状态栏颜色 */
        new ALLScreen(this).applyTransparentSystemBars();
        /* 初始化返回 */
        Func.initBackButton(this);
        loginButton = findViewById(R.id.Log_in);
        loginButton.setOnClickListener(this::onLoginClick);

        // 找到复选框
        agreementCheckBox = findViewById(R.id.checkbox);
        registerPhoneButton = findViewById(R.id.register_phone);
        // 找到编辑器
        mobileEdit = findViewById(R.id.mobile);
        usernameEdit = findViewById(R.id.username);
        passwordEdit = findViewById(R.id.password);
        repasswordEdit = findViewById(R.id.repassword);

        invitationCodeEdit = findViewById(R.id.invitation_code);
        smsCodeEdit = findViewById(R.id.sms_code);
        // 邀请码
        InviteCode ICode = new InviteCode(this);
        String previousInviteCode = ICode.getInviteCode();
        // A null or empty saved code starts clipboard polling; any other saved code is used and
        // the clipboard is not read.
        if (previousInviteCode == null || previousInviteCode.isEmpty()) {
            checkClipboardInviteCode();
        } else {
            inviteCode = previousInviteCode;
            // A saved code is cut to its first six characters, so "ABC1234" becomes "ABC123"; a
            // shorter code stays in inviteCode but does not fill the field. Unlike the clipboard
            // path, this path does not require digits.
            if (inviteCode.length() >= 6) {
                inviteCode = inviteCode.substring(0, 6);
                invitationCodeEdit.setText(String.format(inviteCode));
            }
        }
        // 找到按钮
        sendSmsButton = findViewById(R.id.send_sms_code);
        sendSmsButton.setOnClickListener(this::onSendSmsClick);
        // 加载框
        loadingDialog = new LoadingDialog(this);
        TextView privacyPolicyTextView = findViewById(R.id.privacy_policy);
        TextView termsOfServiceTextView = findViewById(R.id.maincontent);
        // 为用户协议和隐私政策的 TextView 设置点击监听器
        privacyPolicyTextView.setOnClickListener(this::onPrivacyPolicyClick);
        termsOfServiceTextView.setOnClickListener(this::onUserAgreementClick);
        registerPhoneButton.setOnClickListener(this::onRegisterClick);
        showBannerAd();
    }


    /**
     * Asks SigmobAdManage to load an interstitial for this activity, then loads a banner into
     * banner_ad_container and keeps it in bannerAd.
     */
    public void showBannerAd() {
        // 加载插屏广告
        SigmobAdManage.getInstance().TobidloadAdinterstitialAd(this);
        View adContainer = findViewById(R.id.banner_ad_container); // Make sure this ID exists in your layout

        // 记录日志
        Log.i("Dong_", "拉起广告");
        bannerAd = new SigmobBanner(this, adContainer);
        bannerAd.loadBanner();
    }

    /**
     * 创建处理注册的事件处理方法
     *
     * @param view
     */
    private void onRegisterClick(View view) {
        // 判断是否勾选了用户协议
        if (agreementCheckBox.isChecked()) { //已勾选
            //处理注册逻辑
            String mobile = mobileEdit.getText().toString();
            String username = usernameEdit.getText().toString();
            String password = passwordEdit.getText().toString();
            String repassword = repasswordEdit.getText().toString();
            String invitationCode = invitationCodeEdit.getText().toString();
            String smsCode = smsCodeEdit.getText().toString();

            // 判断输入框
            if (TextUtils.isEmpty(mobile)) {
                Func.showToast(this, "手机号不能为空");
            } else if (TextUtils.isEmpty(username)) {
                Func.showToast(this, "昵称不能为空");
            } else if (mobile.length() != 11) {
                Func.showToast(this, "请输入正确的手机号");
            } else if (TextUtils.isEmpty(password)) {
                Func.showToast(this, "密码不能为空");
            } else if (TextUtils.isEmpty(repassword)) {
                Func.showToast(this, "确认密码不能为空");
            } else if (!(password.equals(repassword))) {
                Func.showToast(this, "密码和确认密码不同");
            } else if (TextUtils.isEmpty(invitationCode)) {
                Func.showToast(this, "邀请码不能为空");
            } else if (TextUtils.isEmpty(smsCode)) {
                Func.showToast(this, "验证码不能为空");
            } else {
                //读取oaid
                String oaid = AndroidDataManager.getInstance().getOaid();
                // 创建一个表单主体
                FormBody.Builder formBuilder = new FormBody.Builder()
                        .add("mobile", mobile)
                        .add("username", username)
                        .add("password", password)
                        .add("code", invitationCode)
                        .add("smscode", smsCode);

                // The oaid and device id are optional form fields, added only when they are
                // non-empty.
                if (oaid!=null&&!oaid.isEmpty()){
                    formBuilder.add("oaid", oaid);
                }
                // getDeviceId is called twice, once for the emptiness test and once for the value
                // that is sent.
                if (!TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceId())){
                    formBuilder.add("deviceId", AndroidDataManager.getInstance().getDeviceId());
                }

                FormBody formBody = formBuilder.build();
                // A transport failure only dismisses the loading dialog and shows no message;
                // every server reply, whatever its code, goes through onSuccess.
                AppClient.post(Api.MB, formBody, new AppClient.BackCallback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String result) {

                        // 解析JSON
                        Gson gson = new Gson();
                        JsonObject ms = gson.fromJson(result, JsonObject.class);
                        // 打印 JSON
                        Log.i("Dong_注册", "注册结果:" + ms);

                        // 选择性地提取数据
                        int code = ms.get("code").getAsInt();
                        String msg = ms.get("msg").getAsString();

                        // 在UI线程弹窗
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (code == 1) { // 注册成功
                                    // Code 1 is the only success value. Any other code shows the
                                    // server's msg and leaves the form as it is.
                                    Func.openActivity(RegisterActivity.this, YXLoginActivity.class, true);
                                } else {
                                    Func.showToast(RegisterActivity.this, msg);
                                }
                            }
                        });
                    }
                });
            }
        } else {
            // If the agreement box is unchecked, the field checks are skipped entirely.
            Func.showToast(this, "请勾选同意用户协议");
        }

    }

    /**
     * 创建处理获取验证码的事件处理方法
     * 获取短信验证码的网络请求
     */
    private void sendSmsCode() {
        String mobile = mobileEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // Only the mobile number is required here; it is not length-checked the way registration
        // checks it.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(RegisterActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            //发送网络请求,获取验证码
            String url = "/api/sms/send";

            // 创建一个表单主体
            FormBody formBody = new FormBody.Builder()
                    .add("mobile", mobile)
                    .add("event", "register")
                    .build();
            // The reply is handled the same way as registration: Gson parses it, then code and msg
            // are read before moving to the UI thread.
            AppClient.post(url, formBody, new AppClient.BackCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    loadingDialog.dismiss();

                }

                @Override
                public void onSuccess(String result) {

                    // 解析JSON
                    Gson gson = new Gson();
                    JsonObject ms = gson.fromJson(result, JsonObject.class);

                    // 选择性地提取数据
                    int code = ms.get("code").getAsInt();
                    String msg = ms.get("msg").getAsString();

                    // 在UI线程弹窗
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            // Both branches show msg, but only a code other than 0 starts the
                            // countdown. A code-0 reply leaves the button enabled for an immediate
                            // retry.
                            if (code == 0) {
                                Func.showToast(RegisterActivity.this, msg);
                            } else {
                                Func.showToast(RegisterActivity.this, msg);
                                // 倒计时60秒 不可二次点击
                                // 总时长60秒  每隔一秒触发一次
                                CountDownTimer timer = new CountDownTimer(60000, 1000) {// 重写两个方法
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        sendSmsButton.setText((millisUntilFinished / 1000) + "秒后重新获取");
                                        sendSmsButton.setEnabled(false); // 设置是否可按
                                        Log.i("Dong_注册", "验证码:" + (millisUntilFinished / 1000));
                                    }

                                    // 倒计时完成后
                                    @Override
                                    public void onFinish() {
                                        Log.i("Dong_注册", "结束:");
                                        sendSmsButton.setText("重新发送验证码");
                                        sendSmsButton.setEnabled(true);
                                    }
                                };
                                timer.start();// 开始计数
                            }
                        }
                    });
                }
            });
        }
    }

    private void onLoginClick(View view) {
        Func.openActivity(this, YXLoginActivity.class, true);
    }

    private void onSendSmsClick(View view) {
        sendSmsCode();

    }

    /**
     * 隐私协议
     *
     * @param view
     */
    private void onPrivacyPolicyClick(View view) {
        // The text is stored in ContentManager with its title string before ContentActivity is
        // opened.
        String p = UserContentManager.getInstance().getPrivacyPolicy();
        ContentManager.getInstance().setContent(p, getResources().getString(R.string.user_privacycontent));
        Func.openActivity(this, ContentActivity.class, false);
    }

    /**
     * 用户协议
     *
     * @param view
     */
    private void onUserAgreementClick(View view) {
        // Same flow as the privacy policy, using the user agreement text and its title string.
        String m = UserContentManager.getInstance().getUserAgreement();
        ContentManager.getInstance().setContent(m, getResources().getString(R.string.user_maincontent));
        Func.openActivity(this, ContentActivity.class, false);
    }

    // 添加检查剪贴板内容的方法
    public void checkClipboardInviteCode() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);

                // When any clip exists, polling stops after this check, whether or not the clip
                // holds a valid code. Only an empty clipboard leads to another check.
                if (clipboard.hasPrimaryClip()) {
                    ClipData clipData = clipboard.getPrimaryClip();
                    // 检查剪贴板数据
                    if (clipData != null && clipData.getItemCount() > 0) {
                        // 获取第一项数据的文本
                        CharSequence text = clipData.getItemAt(0).getText();
                        if (text != null) {
                            // inviteCode takes the clipboard text even when it fails the six-digit
                            // test, but the field is filled only when it passes.
                            inviteCode = String.valueOf(text);
                            if (isSixDigitCode(inviteCode)) {
                                invitationCodeEdit.setText(String.format(inviteCode));
                                System.out.println("是六位数！");
                            } else {
                                System.out.println("不是六位数！");
                            }
                        }
                    }
                }else {
                    // Polling also stops when the current user's constraint equals 1.
                    int state = UserManager.getInstance().getUser().getConstraint();
                    if (state!=1){
                        retryCount++;
                        // A worked count: the first check raises retryCount from 1 to 2 and
                        // reschedules, and check k raises it to k+1. Check 49 reaches 50 and stops
                        // the chain.
                        if (retryCount<50){
                            checkClipboardInviteCode();
                        }
                    }
                }
            }
        }, 3000); // 3秒延迟
    }

    public boolean isSixDigitCode(String code) {
        if (code == null) {
            return false;
        }
        // The regex must match the whole string, so "123456" passes while "12345a" and " 123456"
        // fail. The length test just rejects wrong lengths before the regex runs.
        return code.length() == 6 && code.matches("\\d{6}");
    }
}
