/*
 * Screen where the user enters an Alipay account and name and submits them to the server. onCreate
 * fills both fields from the cached UserManager data. upbg then locks the fields and hides the
 * submit button when the user's alipay_update flag is 1. The submit click runs validateAndBind,
 * which trims both inputs into fields, and bindAlipay posts them as a form to Api.MC. The
 * response's code and msg are read in the callback, and the view updates are handed to
 * Utils.runOnUiThread.
 */
package com.eldalin.renren.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldalin.renren.R;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.Utils;
import com.eldalin.renren.utils.dialog.LoadingDialog;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.UserManager;
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

public class ZfGlActivity extends AppCompatActivity {
    // 声明支付宝账号和姓名的编辑框
    private EditText alipayAccountInput;
    private EditText alipayNameInput;
    private Button submitButton;
    //声明支付宝账号及姓名的字符串
    private String alipayAccount;
    private String alipayName;
    /**
     * Written by the network callback and read inside the posted runnable, so the toast shows the
     * most recent response message.
     */
    private String msg;

    /**用于绑定账号时的加载*/
    public LoadingDialog loadingDialog;

    // 背景布局
    private LinearLayout backgroundLayout1;
    private LinearLayout backgroundLayout2;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zf_gl);
        Func.initBackButton(this);
        TextView title = findViewById(R.id.title_bar);
        title.setText("支付宝填写");
        alipayAccountInput = findViewById(R.id.alipayaccount);
        alipayNameInput = findViewById(R.id.alipayname);
        submitButton =(Button)findViewById(R.id.button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当点击提交按钮时，验证用户输入的数据
                validateAndBind();
            }
        });
        loadingDialog = new LoadingDialog(this);

        // Prefills from the cached user so an already bound account is visible before upbg decides
        // whether the fields stay editable.
        alipayAccountInput.setText(UserManager.getInstance().getAlipayaccount());
        alipayNameInput.setText(UserManager.getInstance().getAlipayname());
        // Must run after the two inputs and submitButton are looked up, because upbg changes all
        // three.
        upbg();

    }
    //更新背景状态
    private void upbg() {
// 判断是否已填写支付宝
        if(UserManager.getInstance().getUser().getAlipay_update() == 1){
            // 查找背景布局
            backgroundLayout1 = findViewById(R.id.ll_bg_1);
            backgroundLayout2 = findViewById(R.id.ll_bg_2);
            // 设置背景并禁止编辑
            alipayAccountInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_background_a));
            alipayAccountInput.setFocusable(false); // 禁止编辑
            alipayAccountInput.setFocusableInTouchMode(false); // 禁止触摸聚焦
            alipayNameInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_background_a));
            alipayNameInput.setFocusable(false); // 禁止编辑
            alipayNameInput.setFocusableInTouchMode(false);
            // 隐藏提交按钮
            submitButton.setVisibility(View.GONE);
        }
        // 开启资料填写且未填写支付宝账号时提示
        if(ConfigManager.getInstance().getConfig().getSwitch_material() == 1 && TextUtils.isEmpty(UserManager.getInstance().getAlipayaccount())){
            ToastUtils.Companion.show("您资料还未填写，需要填写完才能使用");
        }
    }
    //点击提交按钮
    private void validateAndBind() {
        // 从EditText中获取用户输入的支付宝账号和姓名
        alipayAccount = alipayAccountInput.getText().toString().trim();
        alipayName = alipayNameInput.getText().toString().trim();
        // 检查用户输入是否有效
        if (alipayAccount.isEmpty() || alipayName.isEmpty()) {
            // 如果有任何一项为空，显示一个提示信息
            Func.showToast(this, "请输入支付宝账号/姓名");
        } else {
            //绑定
            bindAlipay();

        }
    }
    /**
     * Sends the alipayAccount and alipayName fields rather than reading the inputs, so it depends
     * on validateAndBind having stored them first.
     */
    public void bindAlipay() {
        Log.i("TAG", "bindAlipay: 绑定绑定");
        // 提交表单请求
        FormBody formBody = new FormBody.Builder()
                .add("alipayaccount",alipayAccount)
                .add("alipayname",alipayName)
                .build();

        AppClient.post(Api.MC, formBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // On a network failure the dialog is only dismissed; no message is shown and the
                // screen stays open.
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                Log.i("TAG", "onSuccess: 绑定成功");
                JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                // Expects the response JSON to carry an integer code and a string msg.
                final  int code = jsonObject.get("code").getAsInt();
                msg = jsonObject.get("msg").getAsString();
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() { // 访问成功，在这里修改展示数据的UI
                        // Re-checks the cached user flag, so the form locks only if that cached
                        // value has already changed by the time the runnable runs.
                        upbg();
                        Func.showToast(ZfGlActivity.this, msg);
                        // Any nonzero code refreshes user info through Api.userinfo and closes the
                        // screen. A code of 0 keeps the screen open with only the msg toast.
                        if (code != 0){
                            // 刷新用户信息
                            Api.userinfo();
                            finish();
                        }
                    }
                }, 1000);
            }
        }, true);
    }
}
