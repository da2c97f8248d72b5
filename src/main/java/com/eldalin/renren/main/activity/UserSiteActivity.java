/*
 * Builds the user settings screen. It shows company details from ConfigManager and makes optional
 * rows visible according to config values and flags. Every row tap goes through one shared
 * listener that switches on the view ID. Rows open other activities, show PopUtils confirm pops,
 * or act locally, as the bind-phone dialog and cache clearing do. The cache size label is filled
 * in onCreate and again after each clear.
 */
package com.eldalin.renren.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.eldalin.renren.App;
import com.eldalin.renren.R;
import com.eldalin.renren.main.mine.AccountManagementKtFragment;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.ContentManager;
import com.eldalin.renren.utils.FileUtils;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.StringsUtils;
import com.eldalin.renren.utils.UserContentManager;
import com.eldalin.renren.utils.kt.PopUtils;
import com.eldalin.renren.utils.kt.ad.ShortPlayConfig;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.UserManager;
import com.just.agentweb.AgentWebConfig;

public class UserSiteActivity extends AppCompatActivity {

    /**
     * Holds the most recent bind-phone dialog; each call to showBindPhoneDialog replaces it.
     */
    private Dialog dialog;
    private ConstraintLayout avatarLayout;
    private ConstraintLayout helpLayout;
    private ConstraintLayout userAgreementLayout;
    private ConstraintLayout privacyPolicyLayout;
    private ConstraintLayout contactUsLayout;
    private ConstraintLayout checkUpdateLayout;
    private LinearLayout logoutLayout;
    /**
     * Request code compared against the incoming requestCode in onActivityResult.
     */
    int storagePermissionRequestCode = 1000;

    /**
     * Trims the entered number and shows a toast only when nothing is left, e.g. input of only
     * spaces counts as empty.
     */
    private void validatePhoneInput(EditText phoneNumberEditText, View view) {
        String phoneNumber = phoneNumberEditText.getText().toString().trim();
        if (phoneNumber.isEmpty()) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates the phone dialog, wires its confirm button to validatePhoneInput and shows it. When
     * the current user already has a mobile number, the same dialog becomes a read-only view of
     * that number with the confirm button hidden. The nested null checks leave the dialog
     * unchanged when there is no manager, no user or no number.
     */
    private void showBindPhoneDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_phone, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogLayout);

        // 获取手机号输入框和确认按钮
        EditText invitationCodeEditText = dialogLayout.findViewById(R.id.editTextInvitationCode);
        Button confirmButton = dialogLayout.findViewById(R.id.buttonConfirm);

        // 创建对话框
        dialog = builder.create();

        // 设置确认按钮点击监听器
        confirmButton.setOnClickListener((view) -> {
            // 处理确认按钮点击事件
            validatePhoneInput(invitationCodeEditText, view);
        });

        // 显示对话框
        dialog.show();

        // These view changes come after show() and still apply, because the dialog displays this
        // same inflated layout.
        if (UserManager.getInstance() != null) {
            if (UserManager.getInstance().getUser() != null) {
                if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getMobile())) {
                    TextView headline = dialogLayout.findViewById(R.id.headline);
                    headline.setText("已绑定手机号");
                    invitationCodeEditText.setText(UserManager.getInstance().getUser().getMobile());
                    // Disabling the field and making it unfocusable together stop the bound number
                    // from being edited or focused.
                    invitationCodeEditText.setEnabled(false);             //禁用编辑
                    invitationCodeEditText.setFocusable(false);           //禁用编辑
                    invitationCodeEditText.setEnabled(false);             //禁用编辑
                    confirmButton.setVisibility(View.GONE);
                }
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == storagePermissionRequestCode) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_site);
        Func.initBackButton(this);
        ((TextView) findViewById(R.id.tv_gs_con)).setText(ConfigManager.getInstance().getConfig().getCompanytitle() + "     " + App.packageName);
        ((TextView) findViewById(R.id.tv_gs_con_a)).setText(ConfigManager.getInstance().getConfig().getRegistrationnumber());

        // Hides the logout row when StringsUtils reports it hidden; the row is still given the
        // shared listener below.
        if (StringsUtils.isLogoutHidden()) {
            findViewById(R.id.logout_icon).setVisibility(View.GONE);
        }
        // The change-password row is made visible here only when switch_login is 0; otherwise it
        // keeps its layout visibility.
        if (ConfigManager.getInstance().getConfig().getSwitch_login() == 0) {
            findViewById(R.id.pwd_user).setVisibility(View.VISIBLE);
        }

        // The bind-phone row is made visible for one specific ad placement value, or when
        // open_mobile is 0.
        if ("1459.json".equals(ShortPlayConfig.placement) || ConfigManager.getInstance().getConfig().getOpen_mobile() == 0) {
            findViewById(R.id.bind_phone).setVisibility(View.VISIBLE);
        }
        // The delete-account row is made visible for another placement value, or when the current
        // base URL is a substring of the fixed address string. The call is contains on the
        // literal, with the base URL as the argument.
        if ("1466.json".equals(ShortPlayConfig.placement) || "https://service.example/".contains(AppClient.getBaseUrl())) {
            findViewById(R.id.cl_delete_account).setVisibility(View.VISIBLE);
        }

        avatarLayout = findViewById(R.id.tx_icon);
        helpLayout = findViewById(R.id.help_icon);
        userAgreementLayout = findViewById(R.id.user_agreement_icon);
        privacyPolicyLayout = findViewById(R.id.privacy_policy_icon);
        contactUsLayout = findViewById(R.id.contact_us_icon);
        checkUpdateLayout = findViewById(R.id.check_update_icon);
        logoutLayout = findViewById(R.id.logout_icon);
        // Resets the shared content holder. The agreement and privacy cases below store a URL and
        // a title in it before opening ContentActivity.
        ContentManager.getInstance().setContent("", "");

        // One listener serves all twelve rows registered below. The switch picks the action from
        // the clicked view's ID, and each of those rows has a case.
        View.OnClickListener onClickListener = (view -> {
            int viewId = view.getId();
            switch (viewId) {
                case R.id.tx_icon:
                    AccountManagementKtFragment.Companion.start(this);
                    break;
                case R.id.help_icon:
                    Func.openActivity(this, HelpActivity.class, false);
                    break;
                case R.id.user_agreement_icon:
                    // The content URL comes from UserContentManager and the title from string
                    // resources; the pair is stored before ContentActivity is opened.
                    String userAgreementUrl = UserContentManager.getInstance().getUserAgreement();
                    ContentManager.getInstance().setContent(userAgreementUrl, getResources().getString(R.string.user_maincontent));
                    Func.openActivity(this, ContentActivity.class, false);
                    break;
                case R.id.privacy_policy_icon:
                    String privacyPolicyUrl = UserContentManager.getInstance().getPrivacyPolicy();
                    ContentManager.getInstance().setContent(privacyPolicyUrl, getResources().getString(R.string.user_privacycontent));
                    Func.openActivity(this, ContentActivity.class, false);
                    break;
                case R.id.contact_us_icon:
                    Func.openCustomerService(this);
                    break;
                case R.id.check_update_icon:
                    try {
                        // Looks up this app's own package with flags 0 only to show versionName;
                        // if the lookup fails, the stack trace is printed and no toast appears.
                        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String versionName = packageInfo.versionName;
                        Func.showToast(this, "当前版本：" + versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.cl_delete_account:
                    PopUtils.INSTANCE.showCommonConfirmPop(this, "注销提醒", "确定要注销该账号吗？", new PopUtils.ActionListener() {
                        @Override
                        public void onConfirm() {

                        }
                    }, "确定");
                    break;
                case R.id.logout_icon:
                    // Logout runs only after the user confirms in the pop; Func.logoutRemote
                    // receives this activity.
                    PopUtils.INSTANCE.showCommonConfirmPop(this, "退出提醒", "确定要退出吗？", new PopUtils.ActionListener() {
                        @Override
                        public void onConfirm() {
                            Func.logoutRemote(UserSiteActivity.this);
                        }
                    }, "确定");
                    break;
                case R.id.help_user://问题反映
                    Func.openActivity(this, UserFedbackActivity.class, false);
                    break;
                case R.id.pwd_user://登录信息（修改密码）
                    Func.openActivity(this, UpdateUserActivity.class, false);
                    break;
                case R.id.bind_phone://绑定手机
                    showBindPhoneDialog();
                    break;
                case R.id.cl_qlhc:

                    PopUtils.INSTANCE.showCommonConfirmPop(this, "操作提醒", "确定要清理缓存吗？", new PopUtils.ActionListener() {
                        @Override
                        public void onConfirm() {
                            // Clears the app file cache and AgentWeb's disk cache. The size is
                            // then re-read after 1000 ms on the looper of the thread running
                            // onConfirm.
                            FileUtils.clearCache(UserSiteActivity.this);
                            AgentWebConfig.clearDiskCache(UserSiteActivity.this);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 更新UI
                                        TextView tvFileSize = findViewById(R.id.tv_file_size);
                                        String fileSize = FileUtils.getCacheSize(UserSiteActivity.this);
                                        tvFileSize.setText(fileSize);
                                    } catch (Exception e) {
                                        // Any exception from the size lookup is rethrown
                                        // unchecked, so it is not swallowed and the label is not
                                        // updated.
                                        throw new RuntimeException(e);
                                    }
                                }
                            }, 1000);
                        }
                    }, "确定");
                    break;
            }
        });

        // Each row gets the same listener instance; the row's view ID alone decides the action.
        avatarLayout.setOnClickListener(onClickListener);
        helpLayout.setOnClickListener(onClickListener);
        userAgreementLayout.setOnClickListener(onClickListener);
        privacyPolicyLayout.setOnClickListener(onClickListener);
        contactUsLayout.setOnClickListener(onClickListener);
        checkUpdateLayout.setOnClickListener(onClickListener);
        logoutLayout.setOnClickListener(onClickListener);
        findViewById(R.id.help_user).setOnClickListener(onClickListener);
        findViewById(R.id.pwd_user).setOnClickListener(onClickListener);
        findViewById(R.id.bind_phone).setOnClickListener(onClickListener);
        findViewById(R.id.cl_delete_account).setOnClickListener(onClickListener);
        findViewById(R.id.cl_qlhc).setOnClickListener(onClickListener);
        // Shows the current cache size when the screen opens; the same lookup runs again after a
        // cache clear.
        try {
            TextView tvFileSize = findViewById(R.id.tv_file_size);
            String fileSize = FileUtils.getCacheSize(UserSiteActivity.this);
            tvFileSize.setText(fileSize);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
