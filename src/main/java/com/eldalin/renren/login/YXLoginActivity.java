/*
 * Shows the login screen and signs the user in by one of three routes: account and password, a
 * device identifier, or WeChat authorization. onCreate wires up the views and registers this
 * activity as the callback for WXEntryActivity and with the WeChat API. It then picks the visible
 * login mode from the placement string or from the config's switch_login value. The form and
 * button views are toggled by switchLoginMode and the show* methods, which share loginType and
 * deviceLoginText. Password and device logins post a form through AppClient, and their responses,
 * like the WeChat result that arrives in onResult, go through Func.handleLoginResponse and
 * Func.saveToken before the main screen opens.
 */
package com.eldalin.renren.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldalin.renren.App;
import com.eldalin.renren.R;
import com.eldalin.renren.main.MainAiGouActivity;
import com.eldalin.renren.main.activity.ContentActivity;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.ALLScreen;
import com.eldalin.renren.utils.AndroidDataManager;
import com.eldalin.renren.utils.ContentManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.UserContentManager;
import com.eldalin.renren.utils.dialog.LoadingDialog;
import com.eldalin.renren.utils.kt.ad.ShortPlayConfig;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.wxapi.WXEntryActivity;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * Implements WXCallback so that WXEntryActivity can hand the WeChat login result back to this
 * screen through onResult.
 */
public class YXLoginActivity extends AppCompatActivity implements WXCallback {
    private Button loginButton,wechatLoginButton,deviceLoginButton;
    private String deviceId;
    private EditText accountInput;
    private EditText passwordInput;
    private TextView forgetPasswordTextView;
    private TextView registerTextView;
    public LoadingDialog loadingDialog;
    private ConstraintLayout container;
    private CheckBox agreementCheckBox;
    private TextView titleTextView;
    /**
     * Replaced in onCreate by App.getWechatAppId() before the WeChat API is created, so this
     * initial value is never registered.
     */
    private String appId = App.wechatAppId;
    private IWXAPI wxApi;
    private final String logTag = "TAG";
    /**
     * Decides which button switchLoginMode shows in button mode: the device button by default, or
     * the WeChat button once showWechatLoginMode sets this to the WeChat text.
     */
    String deviceLoginText = "设备登录";
    /**
     * Only read when setting the mode label, and never reassigned here, so those labels always
     * take the phone-login text.
     */
    private int defaultLoginType = 1;
    private String inviteCode = null;
    private int status = 1;
    /**
     * 0 means button mode (device or WeChat button shown) and 1 means the phone and password form;
     * onCreate may first overwrite it with the raw switch_login value.
     */
    private int loginType = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the result; no request code is handled here.
        Log.i(logTag, "授权成功: "+requestCode +"  "+resultCode+"    "+data);

    }

    /**
     * Called with the WeChat login result. The token is saved whether or not the response was
     * accepted, and the main screen opens only when handleLoginResponse returns true; unlike
     * startMainActivity, this screen is not finished.
     */
    @Override
    public void onResult(Object data) {
        Boolean status = Func.handleLoginResponse(data.toString(),this);
        Func.saveToken(this);
        if (status){
            startActivity(new Intent(this, MainAiGouActivity.class));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_yx);
        // Everything below runs inside one try block, so a failure at any step skips the remaining
        // setup and is only printed and reported through Api.Jladerror.
        try {
            // Runs first so that device info is initialised before any login request reads the
            // device token.
            initDeviceId(); // 初始化deviceId的操作
            WXEntryActivity.setCallback(this);
            XLogUtils.INSTANCE.log("用户信息，进入登录页");
            ALLScreen allScreen = new ALLScreen(this);
            allScreen.applyTransparentSystemBars();
            loginButton = findViewById(R.id.login);
            deviceLoginButton = findViewById(R.id.login_devices);
            titleTextView = findViewById(R.id.myTextView);
            Log.i("Dong_", "onCreate: 点击登录" + deviceId);


            accountInput = findViewById(R.id.username);
            passwordInput = findViewById(R.id.password);

            forgetPasswordTextView = findViewById(R.id.forget_passwrod);
            forgetPasswordTextView.setOnClickListener(this::onForgetPasswordClick);

            registerTextView = findViewById(R.id.reg_in);
            registerTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Func.openActivity(YXLoginActivity.this, RegisterActivity.class, false);
                }
            });

            loadingDialog = new LoadingDialog(this);
            container = findViewById(R.id.container);
            agreementCheckBox = findViewById(R.id.checkbox);

            TextView privacyPolicy = findViewById(R.id.privacy_policy);

            TextView maincontentTextView = findViewById(R.id.maincontent);
            SpannableString spannableString = new SpannableString(maincontentTextView.getText());
            int start = 0;
            int end = spannableString.length();
            // The span covers the whole text (0 to its length), so a tap anywhere on it opens the
            // main-content page.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String sttt = UserContentManager.getInstance().getMainContent();
                    ContentManager.getInstance().setContent(sttt, getResources().getString(R.string.user_maincontent));
                    Func.openActivity(YXLoginActivity.this, ContentActivity.class, false);
                }
            }, start, end, 0);
            maincontentTextView.setText(spannableString);
            // A ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
            maincontentTextView.setMovementMethod(LinkMovementMethod.getInstance());


            privacyPolicy.setOnClickListener(this::onPrivacyClick);


            String SDK_NAME = getString(R.string.app_name);

            // The config name, when non-empty, replaces the app name in the title.
            if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getName())) {
                SDK_NAME = ConfigManager.getInstance().getConfig().getName();
            }
            titleTextView.setText(SDK_NAME + "   精彩无限");

            deviceLoginButton.setOnClickListener(this::onDeviceLoginClick);
            loginButton.setOnClickListener(this::onPasswordLoginClick);
            wechatLoginButton = findViewById(R.id.weixinlogin);

            appId = App.getWechatAppId();
            wxApi = WXAPIFactory.createWXAPI(this, appId, true);
            // The app id must be registered before sendReq in onWechatLoginClick can reach WeChat.
            wxApi.registerApp(appId);
            findViewById(R.id.tv_login_type).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchLoginMode();
                }
            });

            // Must come after wechatLoginButton is found above, because bindWechatClick
            // dereferences it.
            bindWechatClick();

            // For this placement the mode label is shown and loginType goes from its initial 1 to
            // 0, so the screen opens in button mode.
            if ("1459.json".equals(ShortPlayConfig.placement)){
                ((TextView) findViewById(R.id.tv_login_type)).setVisibility(View.VISIBLE);
                switchLoginMode();
            }else{
                // Example: switch_login 1 stores 1, switchLoginMode flips it to 0 and shows the
                // device button; switch_login 0 flips to 1 and shows the phone form. Values other
                // than 0 to 4 change no visibility.
                loginType =  ConfigManager.getInstance().getConfig().getSwitch_login();
                if (ConfigManager.getInstance().getConfig().getSwitch_login() == 1) {
                    findViewById(R.id.ll_zc).setVisibility(View.GONE);
                    switchLoginMode();
                } else if (ConfigManager.getInstance().getConfig().getSwitch_login() == 0) {
                    findViewById(R.id.ll_zc).setVisibility(View.VISIBLE);
                    switchLoginMode();
                } else if (ConfigManager.getInstance().getConfig().getSwitch_login() == 2) {
                    // loginType holds 2 in this branch, so App.retryCount is set to 2, the same
                    // value branch 4 sets.
                    App.retryCount = loginType;
                    showWechatOnly(); // 调用微信登录函数
                }else if (ConfigManager.getInstance().getConfig().getSwitch_login() == 3) {
                    showDeviceLoginOnly(); // 调用设备登录函数
                }else if (ConfigManager.getInstance().getConfig().getSwitch_login() == 4) {
                    App.retryCount = 2;
                    showWechatLoginMode(); // 调用微信登录函数
                }
            }
            XLogUtils.INSTANCE.log("用户初始化成功");
        } catch (Exception e) {
            e.printStackTrace();
            Api.Jladerror("登录失败"+e.getMessage());
        }
    }
    /**
     * Network callbacks call this, so the navigation is posted to the UI thread; finish() removes
     * the login screen from the back stack.
     */
    private void startMainActivity() {
        runOnUiThread(() -> {
                            Intent intent = new Intent(YXLoginActivity.this, MainAiGouActivity.class);
                            startActivity(intent);
                            container.removeAllViews();
                            finish();
                        }
        );
    }
    private void onWechatLoginClick(View v) {
        if (agreementCheckBox.isChecked()) {
            SendAuth.Req req = new SendAuth.Req();
            // The userinfo scope requests profile access; the state is a fixed string that nothing
            // in this class checks.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            wxApi.sendReq(req);
        } else {
            Func.showToast(this, "请先勾选用户协议");
        }
    }




    private void onForgetPasswordClick(View v) {
        Func.openActivity(this, PwdForgetActivity.class, false);
    }

    private void onPrivacyClick(View v) {
        String sttt = UserContentManager.getInstance().getPrivacyContent();
        ContentManager.getInstance().setContent(sttt, getResources().getString(R.string.user_privacycontent));
        Func.openActivity(this, ContentActivity.class, false);
    }
    /**
     * Requires the agreement box, then a non-empty device id (sent as oaid); without one, the
     * device token is shown in a toast and no request is made.
     */
    private void onDeviceLoginClick(View v) {
        if (!agreementCheckBox.isChecked()) {
            Func.showToast(YXLoginActivity.this, "请先勾选用户协议");
            return;
        }

        String oaid = AndroidDataManager.getInstance().getDeviceId();
        if (oaid == null || oaid.isEmpty()) {
            deviceId = AndroidDataManager.getInstance().getDeviceToken();
            Toast.makeText(this, "设备有异常：" + deviceId, Toast.LENGTH_SHORT).show();
            return;
        }

        loadingDialog.show();

        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("appname", getResources().getString(R.string.app_name))
                .add("oaid", oaid);

        // The device token is added only when present, so the server may receive oaid alone.
        if (!TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceToken())) {
            formBuilder.add("deviceId", AndroidDataManager.getInstance().getDeviceToken());
        }

        // A non-empty invite code is cut to its first six characters, for example "ABCDEFGH"
        // becomes "ABCDEF", while "ABC" is sent unchanged.
        if (inviteCode != null && !inviteCode.isEmpty()) {
            if (inviteCode.length() >= 6) {
                inviteCode = inviteCode.substring(0, 6);
            } else {
                inviteCode = inviteCode;
            }
            Log.i("Dong_", "字符:" + inviteCode);
            formBuilder.add("code", inviteCode);
        }
        Log.i("Dong_", "播放完成——邀请码:" + inviteCode);
        FormBody formBody = formBuilder.build();
        // Both callbacks dismiss the loading dialog. On failure the user stays on this screen and
        // is told that the network failed.
        AppClient.post(Api.MD, formBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                runOnUiThread(() -> Toast.makeText(YXLoginActivity.this, "登录失败，请检查网络", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onSuccess(String responseBody) {
                Log.i(logTag, "登录成功");
                loadingDialog.dismiss();

                // Like onResult, the token is saved regardless of the outcome, and navigation
                // happens only when the response is accepted.
                Boolean status = Func.handleLoginResponse(responseBody, YXLoginActivity.this);
                Func.saveToken(YXLoginActivity.this);
                if (status) {
                    startMainActivity();
                }
            }
        });
    }

    /**
     * Checks run in order: agreement box, then empty account, then empty password; the first check
     * that fails shows a toast and stops before the loading dialog appears.
     */
    private void onPasswordLoginClick(View v) {
        if (!agreementCheckBox.isChecked()) {
            Func.showToast(YXLoginActivity.this, "请先勾选用户协议");
            return;
        }

        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.show();

        FormBody.Builder formBodyBuilder = new FormBody.Builder()
                .add("account", account)
                .add("appname", getResources().getString(R.string.app_name))
                .add("password", password);

        if (!TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceToken())){
            formBodyBuilder.add("deviceId",AndroidDataManager.getInstance().getDeviceToken());
        }
        // The device token and device id are each sent only when non-empty.
        if (!TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceId())){
            formBodyBuilder.add("oaid",AndroidDataManager.getInstance().getDeviceId());
        }
        FormBody formBody = formBodyBuilder.build();
        // The button text is restored when the request finishes, and a network failure also shows
        // an error message.
        loginButton.setText("正在请求登录...");
        AppClient.post(Api.ME, formBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                runOnUiThread(() -> {
                    loginButton.setText("手机登录");
                    Toast.makeText(YXLoginActivity.this, "登录失败，请检查网络", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onSuccess(String responseBody) {
                Log.i(logTag, "登录成功");
                // The button text is a view change, so it is posted to the UI thread from the
                // network callback.
                runOnUiThread(() -> loginButton.setText("手机登录"));
                loadingDialog.dismiss();

                Boolean status = Func.handleLoginResponse(responseBody, YXLoginActivity.this);
                Func.saveToken(YXLoginActivity.this);
                if (status) {
                    startMainActivity();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and only the first grant result is checked.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Log.i("Dong_", "tests: 更新权限");

            } else {
                Log.i("Dong_", "tests: 权限被拒绝");
                Toast.makeText(this, "权限被拒绝，无法进行更新操作", Toast.LENGTH_SHORT).show();
            }
        }
    }
    public void bindWechatClick() {
        wechatLoginButton.setOnClickListener(this::onWechatLoginClick);
    }

    /**
     * The label is set from loginType before the toggle, so it always names the mode the next tap
     * switches to. Example: loginType 1 sets the phone-login text, flips to 0, and shows only the
     * device or WeChat button.
     */
    private void switchLoginMode() {
        ((TextView) findViewById(R.id.tv_login_type)).setText(loginType == 0 ? deviceLoginText : "手机号登录");
        loginType = (loginType == 0) ? 1 : 0;

        if (loginType == 0) {
            findViewById(R.id.ll_phone_view).setVisibility(View.GONE);
            findViewById(R.id.ll_pwd_view).setVisibility(View.GONE);
            findViewById(R.id.login).setVisibility(View.GONE);

            // Only one of the two buttons is ever shown or hidden here, chosen by deviceLoginText,
            // so the other keeps its previous visibility.
            if ("微信登录".equals(deviceLoginText)) {
                findViewById(R.id.weixinlogin).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.login_devices).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.ll_phone_view).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_pwd_view).setVisibility(View.VISIBLE);
            findViewById(R.id.login).setVisibility(View.VISIBLE);

            if ("微信登录".equals(deviceLoginText)) {
                findViewById(R.id.weixinlogin).setVisibility(View.GONE);
            } else {
                findViewById(R.id.login_devices).setVisibility(View.GONE);
            }
        }
    }

    public void showDeviceLoginOnly() {
        // Setting loginType to 1 means the next switchLoginMode call flips it to 0, which is
        // button mode, so the first tap on the label keeps the device button showing.
        loginType = 1;
        ((TextView) findViewById(R.id.tv_login_type)).setText(defaultLoginType == 0 ? deviceLoginText : "手机号登录");
        findViewById(R.id.ll_zc).setVisibility(View.GONE);
        findViewById(R.id.tv_login_type).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_phone_view).setVisibility(View.GONE);
        findViewById(R.id.ll_pwd_view).setVisibility(View.GONE);
        findViewById(R.id.login).setVisibility(View.GONE);

        findViewById(R.id.login_devices).setVisibility(View.VISIBLE);
    }

    public void showWechatLoginMode() {
        // 显示微信登录界面
        deviceLoginText = "微信登录"; // 设置微信登录文本
        loginType = 1;
        ((TextView) findViewById(R.id.tv_login_type)).setText(defaultLoginType == 0 ? deviceLoginText : "手机号登录"); // 更新登录类型文本
        findViewById(R.id.ll_zc).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_login_type).setVisibility(View.VISIBLE); // 显示登录类型文本
        findViewById(R.id.ll_phone_view).setVisibility(View.GONE); // 隐藏手机号布局
        findViewById(R.id.ll_pwd_view).setVisibility(View.GONE); // 隐藏密码布局
        findViewById(R.id.login).setVisibility(View.GONE); // 隐藏登录按钮
        if ("微信登录".equals(deviceLoginText)) {
            findViewById(R.id.weixinlogin).setVisibility(View.VISIBLE); // 显示微信登录按钮
        } else {
            findViewById(R.id.login_devices).setVisibility(View.VISIBLE); // 显示设备登录按钮
        }
    }

    /**
     * Leaves loginType, the mode label and ll_zc untouched, so only the login views change.
     */
    public void showWechatOnly() {
        // 仅显示微信登录按钮，隐藏其他登录方式
        findViewById(R.id.ll_phone_view).setVisibility(View.GONE);
        findViewById(R.id.ll_pwd_view).setVisibility(View.GONE);
        findViewById(R.id.login).setVisibility(View.GONE);
        findViewById(R.id.login_devices).setVisibility(View.GONE);
        findViewById(R.id.weixinlogin).setVisibility(View.VISIBLE);
    }

    /**
     * Device info is initialised only when no device token is stored yet, so repeat visits reuse
     * the existing token.
     */
    public void initDeviceId() {
        if (TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceToken())) {
           App.getApp().initDeviceInfo();
        }
    }
}
