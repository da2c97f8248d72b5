/*
 * Runs the app's main tabbed screen. On create it inflates the layout, fetches a notice record and
 * loads remote config through a ViewModel. Once config reports loaded, it waits one second and
 * then requests user info. A failed request is retried with growing delays, and the user is logged
 * out after three failures or if nothing has loaded 30 seconds after a request. A successful
 * response builds the tabs and then starts the version check, device and VPN checks, the clipboard
 * invite-code flow, a delayed notice popup and ad loading; banner refresh is a self-rescheduling
 * runnable that runs while the screen is resumed.
 */
package com.eldalin.renren.main;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.eldalin.renren.App;
import com.eldalin.renren.R;
import com.eldalin.renren.databinding.ActivityMainAigouBinding;
import com.eldalin.renren.main.adapter.HomeTabFragmentPagerAdapter;
import com.eldalin.renren.main.fragment.LtGroupKtFragment;
import com.eldalin.renren.main.fragment.QdKtFragment;
import com.eldalin.renren.main.fragment.SigmobQuestionsFragment;
import com.eldalin.renren.main.fragment.YXWebViewFragment;
import com.eldalin.renren.main.fragment.drama.DramaHomeFragment;
import com.eldalin.renren.main.fragment.drama.ShortPlayKtFragment;
import com.eldalin.renren.main.mine.BaseNoDataKtFragment;
import com.eldalin.renren.main.mine.YXMineAFragment;
import com.eldalin.renren.main.mine.YXMineFragment;
import com.eldalin.renren.main.mine.YqKtFragment;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.net.curl.HttpClient;
import com.eldalin.renren.utils.ALLScreen;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.StringsUtils;
import com.eldalin.renren.utils.Utils;
import com.eldalin.renren.utils.common.Ban;
import com.eldalin.renren.utils.common.NetworkUtil;
import com.eldalin.renren.utils.kt.PopUtils;
import com.eldalin.renren.utils.kt.ad.InformationAdCacheManager;
import com.eldalin.renren.utils.kt.ad.SigmobAdManage;
import com.eldalin.renren.utils.kt.ad.SigmobBanner;
import com.eldalin.renren.utils.kt.ad.TTAdManagerHolder;
import com.eldalin.renren.vm.ConfigViewModel;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.FedbackList;
import com.eldalin.renren.vm.vo.SystemBaseBean;
import com.eldalin.renren.vm.vo.User;
import com.eldalin.renren.vm.vo.UserManager;
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import okhttp3.Call;
import okhttp3.FormBody;

public class MainAiGouActivity extends AppCompatActivity {
    private ActivityMainAigouBinding binding;
    private ConfigViewModel configViewModel;


    private boolean shouldLoad = true;
    /**
     * Default icons, indexed by the same position as tabTitles in getTitleView. Setups that leave
     * this array unchanged rely on it still holding at least as many entries as tabTitles.
     */
    private int[] tabIcons = {R.drawable.selector_bottom_home, R.drawable.selector_bottom_short_play, R.drawable.selector_bottom_play, R.drawable.selector_bottom_explore, R.drawable.selector_bottom_mine};
    private String[] tabTitles = {"短剧", "推荐", "答题", "福利", "我的"};

    public static int tabIndex = 2;
    public static boolean isPopupShown = false;


    /**
     * Filled by setupTabs, which clears it first. Its order must match tabTitles, because the
     * pager and the navigator are both indexed by position.
     */
    private List fragments = new ArrayList();
    //自己的变量
    private Dialog invitationDialog;
    /**
     * Incremented by onBackPressed up to 3. exitResetTask reads it three seconds after each press.
     */
    private int backPressCount = 0; // 明确初始化
    /**
     * Shared by the back-press timer and the clipboard checks. restartClipboardCheck clears every
     * pending callback on this handler, so it also drops any queued exitResetTask.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Exits the app if three presses have accumulated by the time it runs; otherwise it starts the
     * count over from zero.
     */
    private final Runnable exitResetTask = new Runnable() {
        @Override
        public void run() {
            if (backPressCount >= 3) {
                App.getApp().exitApp();
            } else {
                backPressCount = 0;
            }
        }
    };
    public static int MAX_RETRY;
    public static int retryCount;
    /**
     * Written on the network callback thread in bindInvitationCode and read later in the
     * main-thread runnable posted from there.
     */
    private String errorMessage;
    public static String downloadUrl;
    private Dialog phoneDialog;
    private FedbackList feedbackList;
    /**
     * Counts consecutive failed user-info requests. It is reset on success and after the third
     * failure, so it stays in the range 0 to 2 between calls.
     */
    private int requestFailCount = 0;
    /**
     * Main-thread handler for the post-config start, the retry delays, the 30-second watchdog and
     * the initAppData call made on resume.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Set on the first successful user-info response and never cleared here. After that, the
     * watchdog never logs the user out.
     */
    private boolean userInfoLoaded = false; // 标记用户信息是否已加载
    /**
     * True on API level 25 (Android 7.1) and below.
     */
    private boolean isLegacyAndroid() {
        // 7.1及以下设备
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1;
    }

    /**
     * Watchdog that loadUserInfo posts 30 seconds after each request. Each retry posts one more,
     * so several can be pending at once.
     */
    private void retryUserInfo() {
        // 用户信息仍未加载成功时强制登出
        if (!userInfoLoaded) {
            Func.logoutRemote(this);
        }
    }

    /**
     * Reached only after the third consecutive failure. It shows a toast and then performs a
     * remote logout.
     */
    private void showNetworkError() {
        ToastUtils.INSTANCE.show("网络异常，请检查网络后重试");
        Func.logoutRemote(this);
    }

    /**
     * Runs on the main thread. The response is first handed to Func.handleLoginResponse, and the
     * rest of the startup runs only if UserManager then reports a nonzero user id.
     */
    private void onUserInfoLoaded(String res) {
        Log.d("MainAiGouActivity", "主页发起用户信息请求成功" + res);
        Func.handleLoginResponse(res, this);
        if (UserManager.getInstance().getUserId() != 0){
            setupTabs();
            checkNetworkBan();
            requestFailCount = 0;
            checkLatestVersion();
            restartClipboardCheck();
            showNoticeAfterDelay();
            //升级等级
            Func.upgradeLevel();
            // When auto refresh is on, refreshTask loads the banner, so the single direct load
            // here happens only when auto refresh is off.
            if (ConfigManager.getInstance().getConfig().getAuto_refresh() != 1) {
                loadBannerAd();
            }

            // 加载广告
            SigmobAdManage.tqLoadShow = false;
            SigmobAdManage.getInstance().loadAD(this);

            // Precaching is enabled only when the config's precache flag is exactly 1.
            InformationAdCacheManager.getInstance().setEnabled(ConfigManager.getInstance().getConfig().getPrecache() == 1);
        }
    }

    /**
     * Posted two seconds after every onResume, so the login binding check runs again each time the
     * screen comes back.
     */
    private void initAppData() {
        initLogin();
    }

    /**
     * Called on the network callback thread; the retry is posted through delayHandler. Example:
     * the first failure retries after 2000 ms and the second after 4000 ms. The third resets the
     * counter and shows the network error on the main thread.
     */
    private void handleRequestError(IOException e) {
        requestFailCount++;
        Log.e("MainAiGouActivity", "第" + requestFailCount + "次失败: " + e.getMessage());

        if (requestFailCount>=3) {
            requestFailCount = 0;
            Utils.runOnMainThread(this::showNetworkError);
        } else {
            long delay = calcRetryDelay(requestFailCount);
            delayHandler.postDelayed(this::loadUserInfo, delay);
        }
    }

    /**
     * Moves the response to the main thread, because onUserInfoLoaded touches views and dialogs.
     */
    private void processHomeDataAsync(String res) {
        Utils.runOnMainThread(() -> onUserInfoLoaded(res)); // 主线程回调
    }

    /**
     * Linear backoff of 2 seconds per failure. A count of 1 gives 2000 ms and a count of 2 gives
     * 4000 ms.
     */
    private long calcRetryDelay(int retryCount) {
        return retryCount * 2000;
    }

    /**
     * Holds the version and URL chosen by buildVersionInfoInternal.
     */
    private static class VersionInfo {
        int versionCode;
        String downloadUrl;
    }

    /**
     * Posts an empty form. On success it stores the data in feedbackList, which showNoticePopup
     * prefers over the config's home content. Failures and parse errors are only logged, which
     * leaves feedbackList null.
     */
    private void loadFeedback() {
        FormBody.Builder builder = new FormBody.Builder();
        FormBody formBody = builder.build();
        AppClient.post(Api.MF, formBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("Tao_", "请求失败: " + e.getMessage());
            }

            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                try {
                    Type type = new TypeToken<SystemBaseBean<FedbackList>>() {}.getType();
                    SystemBaseBean<FedbackList> response = gson.fromJson(res, type);
                    if (response.getData() != null) {
                        feedbackList = response.getData();
                    } else {
                        Log.d("TAG", "data为空");
                    }
                } catch (JsonSyntaxException | IllegalStateException e) {
                    Log.e("Tao_", "JSON解析错误: " + e.getMessage());
                }
            }
        });
    }

    private final Handler refreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at 0, so the first refreshTask run always loads a banner.
     */
    private long lastBannerTime = 0;
    /**
     * Reschedules itself every interval but loads only if more than one interval has passed since
     * the last load. Example: with a 30000 ms interval and a load at t=0, a resume restart at
     * t=10000 skips loading. The next load then happens at t=40000.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBannerTime > SigmobQuestionsFragment.Companion.getBannerInterval()) {
                lastBannerTime = currentTime;
                loadBannerAd();
                XLogUtils.INSTANCE.log("首页横幅广告="+currentTime);
            }
            // 继续调度下一次刷新
            refreshHandler.postDelayed(this, SigmobQuestionsFragment.Companion.getBannerInterval());
        }
    };

    /**
     * Only loads when the config's banner flag is 1. Each call creates a new banner object for the
     * same container.
     */
    public void loadBannerAd() {
        if (ConfigManager.getInstance().getConfig().getSigmob_banner() == 1) {
            View bannerContainer = findViewById(R.id.banner_ad_container);
            SigmobBanner sigmobBanner = new SigmobBanner(this, bannerContainer);
            sigmobBanner.loadBanner();
        }
    }

    /**
     * Clears all pending work on mainHandler before scheduling one clipboard check 100 ms later,
     * so repeated calls never stack checks.
     */
    public void restartClipboardCheck() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        } else {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        mainHandler.postDelayed(() -> {
            checkClipboardInvite();
        }, 100);
    }
    /**
     * With 100 ms between attempts, 50 allows roughly five seconds of waiting for a clip before
     * the manual dialog appears. The counter is not reset by restartClipboardCheck.
     */
    private static final int maxRetry = 50; // 剪贴板检查最大重试次数
    private int clipboardRetryCount = 0;
    /**
     * Runs only for a user with no parent id (puid 0) whose constraint is not 1. If there is no
     * primary clip, it retries; otherwise it processes the clip.
     */
    private void checkClipboardInvite() {
        // 优先判断是否需要绑定邀请码
        boolean needBindInvite = UserManager.getInstance().getUser().getPuid()== 0
                && UserManager.getInstance().getUser().getConstraint() != 1;

        if (!needBindInvite) return;

        ClipboardManager clipboard = getClipboardManager();

        if (clipboard != null && clipboard.hasPrimaryClip()) {
            handleClipboard(clipboard);
        } else {
            retryClipboardCheck();
        }
    }

    /**
     * Returns null if the service lookup throws, which sends the caller down the retry path.
     */
    private ClipboardManager getClipboardManager() {
        try {
            return (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        } catch (Exception e) {
            Log.e("Binding", "获取剪贴板服务失败", e);
            return null;
        }
    }

    /**
     * The whole text of the first clip item is sent as the invite code. An empty clip, empty text
     * or any exception falls back to the manual input dialog.
     */
    private void handleClipboard(ClipboardManager clipboard) {
        try {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).getText();
                if (!TextUtils.isEmpty(text)) {
                    bindInvitationCode(text.toString());
                    return;
                }
            }
            showInvitationDialog();
        } catch (Exception e) {
            Log.e("Binding", "处理剪贴板内容失败", e);
            showInvitationDialog();
        }
    }

    private void retryClipboardCheck() {
        if (++clipboardRetryCount < maxRetry) {
            mainHandler.postDelayed(this::checkClipboardInvite, 100);
        } else {
            showInvitationDialog();
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Any dialog already showing is
     * dismissed first so two never stack, and the state is checked again just before show.
     */
    private void showInvitationDialog() {
        if (!isFinishing() && !isDestroyed()) {
            try {
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_invitation_code, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(dialogView);
                builder.setCancelable(false); // 禁止返回键关闭对话框
                EditText invitationCode = dialogView.findViewById(R.id.editTextInvitationCode);
                Button buttonConfirm = dialogView.findViewById(R.id.buttonConfirm);
                if (invitationDialog != null) {
                    if (invitationDialog.isShowing()) {
                        invitationDialog.dismiss();
                    }
                }
                invitationDialog = builder.create();
                if (!isFinishing() && !isDestroyed()) {
                    buttonConfirm.setOnClickListener(v -> onInvitationConfirm(invitationCode, v));
                    invitationDialog.show();
                }
            } catch (WindowManager.BadTokenException e) {
                Log.e("MainActivity", "Failed to show invitation dialog: " + e.getMessage());
            } catch (Exception e) {
                Log.e("MainActivity", "Error showing invitation dialog: " + e.getMessage());
            }
        }
    }

    /**
     * An empty trimmed code only shows a toast and keeps the dialog open. Otherwise the code is
     * sent and the dialog is dismissed; bindInvitationCode reopens it if binding fails.
     */
    private void onInvitationConfirm(EditText invitationCode, View v) {
        String code = invitationCode.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(this, "邀请码不能为空", Toast.LENGTH_SHORT).show();
        }else {
            bindInvitationCode(code);
            if (invitationDialog != null && invitationDialog.isShowing()) {
                invitationDialog.dismiss(); // 关闭对话框
            }
        }
    }
    private String phoneMessage;
    /**
     * Reuses the same input id as the invite dialog. If the user already has a mobile number, the
     * field shows it read-only and the confirm button is hidden.
     */
    private void showPhoneDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_phone, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(false); // 禁止返回键关闭对话框
        EditText invitationCode = dialogView.findViewById(R.id.editTextInvitationCode);
        Button buttonConfirm = dialogView.findViewById(R.id.buttonConfirm);
        phoneDialog = builder.create();
        buttonConfirm.setOnClickListener(v -> onPhoneConfirm(invitationCode, v));
        phoneDialog.show();
        if (UserManager.getInstance()!=null && UserManager.getInstance().getUser()!=null && !TextUtils.isEmpty(UserManager.getInstance().getUser().getMobile())){
            TextView headline = dialogView.findViewById(R.id.headline);
            headline.setText("已绑定手机号");
            invitationCode.setText(UserManager.getInstance().getUser().getMobile());
            invitationCode.setEnabled(false);
            invitationCode.setFocusable(false);
            invitationCode.setEnabled(false);
            buttonConfirm.setVisibility(View.GONE);
        }
    }
    /**
     * An empty trimmed number only shows a toast; anything else is sent through bindPhone.
     */
    private void onPhoneConfirm(EditText invitationCode, View v) {
        String phone = invitationCode.getText().toString().trim();
        if (phone.isEmpty()) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        }else {
            bindPhone(phone);
        }
    }
    /**
     * Posts the code to Api.AS. A network failure reopens the dialog with a toast on the main
     * thread. On a response, code 1 refreshes user info, shows the message and closes the dialog.
     * Any other code rebuilds the dialog and shows the server message.
     */
    private void bindInvitationCode(String inviteCode) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("code", inviteCode);
        FormBody formBody = builder.build();
        AppClient.post(Api.AS, formBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    showInvitationDialog();
                    Toast.makeText(MainAiGouActivity.this, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onSuccess(String res) {
                JsonObject jsonObject = new Gson().fromJson(res, JsonObject.class);
                final int loginCode = jsonObject.get("code").getAsInt();
                errorMessage = jsonObject.get("msg").getAsString();
                Log.i("Tao_", "onSuccess: 绑定成功:" + jsonObject);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (loginCode == 1) {
                            Api.userinfo();
                            Func.showToast(MainAiGouActivity.this, errorMessage);
                            //关闭对话框
                            if (invitationDialog != null) {
                                invitationDialog.dismiss(); // 关闭对话框
                            }
                        }else {
                            if (invitationDialog != null) {
                                invitationDialog.dismiss(); // 关闭对话框
                                showInvitationDialog(); // 重新显示对话框
                            } else {
                                showInvitationDialog(); // 显示新的对话框
                            }
                            Toast.makeText(MainAiGouActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the fields through StringsUtils helpers rather than direct JsonObject getters. A
     * network failure does nothing, so the phone dialog stays open. Only code 1 refreshes user
     * info and closes it.
     */
    private void bindPhone(String phone) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("mobile", phone);
        FormBody formBody = builder.build();
        AppClient.post(Api.MG, formBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String res) {
                JsonObject jsonObject = new Gson().fromJson(res, JsonObject.class);
                Log.i("Tao_", "onSuccess: 绑定成功:" + jsonObject);
                final int loginCode = StringsUtils.getInt(jsonObject, "code");
                phoneMessage = StringsUtils.getString(jsonObject, "msg");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (loginCode == 1) {
                            Api.userinfo();
                            Func.showToast(MainAiGouActivity.this, phoneMessage);
                            //关闭对话框
                            if (phoneDialog != null) {
                                phoneDialog.dismiss(); // 关闭对话框
                            }
                        }else {
                            Toast.makeText(MainAiGouActivity.this, phoneMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    private void initLogin() {
        Func.checkWeixinBinding(this);
    }


    /**
     * 检测最新版本
     */
    private void checkLatestVersion() {
        // Fetches the version file, picks a version through buildVersionInfoInternal and shows the
        // update dialog only if that version is greater than App.versionCode. Malformed JSON is
        // logged and ignored. The parsed URL is also stored in the static downloadUrl.
        AppClient.get("/latest-version.json", new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("Tao_", "请求失败: " + e.getMessage());
            }

            @Override
            public void onSuccess(String res) {
                String jsonString = res;
                Log.e("更新提示", "更新提示: " + res);
                // 使用Gson解析JSON
                Gson gson = new Gson();
                try {
                    JsonObject jsonObject = gson.fromJson(jsonString, JsonObject.class);
                    int code = jsonObject.get("versionCode").getAsInt();
                    downloadUrl = jsonObject.get("downloadUrl").getAsString();
                    int currentVersionCode = Integer.parseInt(App.versionCode);
                    // 获取远程版本信息
                    User user = UserManager.getInstance().getUser();
                    VersionInfo clientInfo = buildVersionInfoInternal(code, downloadUrl, user, currentVersionCode);

                    if (isGreater(clientInfo.versionCode, currentVersionCode)) showUpdateDialog(clientInfo.downloadUrl, clientInfo.versionCode);
                } catch (JsonSyntaxException | IllegalStateException e) {
                    Log.e("更新提示", "JSON解析错误: " + e.getMessage());
                    return;
                }
            }
        });
    }

    // 比较版本号
    private boolean isGreater(int remoteVersion, int localVersion) {
        return remoteVersion > localVersion;
    }

    /**
     * 显示更新弹窗
     */
    public void showUpdateDialog(String downloadUrl, int versionCode) {
        Func.showUpdateDialog(downloadUrl, versionCode, this);
    }

    private void checkNetworkBan() {
        // All checks are skipped for whitelisted users. A VPN takes precedence; the device ban
        // check runs only when no VPN is active and start_switchdata is 1.
        if (UserManager.getInstance().getWhitelist() == 0) {
            if (NetworkUtil.isVpnConnected(MainAiGouActivity.this)) {
                Func.showDialogOnUi(MainAiGouActivity.this, "开启了VPN,请关闭vpn", 0);
            } else if(ConfigManager.getInstance().getConfig().getStart_switchdata() == 1){
                Ban.OnBanListener m = new MainAiGouActivityBanListener(MainAiGouActivity.this);
                Ban ba = new Ban();
                ba.setOnBanListener(m);
                Ban.check(MainAiGouActivity.this);
            }
        }
    }

    // 构建版本信息
    private VersionInfo buildVersionInfoInternal(int localVersion, String downloadUrl, User user, int currentVersionCode) {
        // The parameter named localVersion carries the fetched file's versionCode. When the user
        // has a download URL, the user's version and URL win unless the file's version is higher.
        // Example: user 120 against file 110 gives 120 with the user URL, while user 105 against
        // 110 gives 110 with the file URL. Without a user URL, the file URL is always kept and the
        // version is the larger of the two.
        VersionInfo remote = new VersionInfo();

        if (user != null && !TextUtils.isEmpty(user.getDownload())) {
                remote.downloadUrl = user.getDownload();
                remote.versionCode = user.getVersion();
            if (localVersion > remote.versionCode){
                remote.versionCode = localVersion;
                remote.downloadUrl = downloadUrl;
            }
        } else {
            remote.downloadUrl = downloadUrl;
            remote.versionCode = localVersion ;
            if (user != null && user.getVersion() > remote.versionCode) {
                remote.versionCode = user.getVersion();
            }
        }
        Log.d("VersionInfo", "Current: " + currentVersionCode + ", Latest: " + remote.versionCode + ", serverUrl: " + downloadUrl +  ", User: " + (user != null ? user.getVersion() : "N/A"));
        return remote;
    }


    private void showNoticeAfterDelay() {
        // Waits four seconds, after onUserInfoLoaded has started the other popups, before showing
        // the notice.
        Utils.runOnMainThreadDelayed(() -> showNoticePopup(), 4000);
    }
    /**
     * The first title comes from the config's hbtext. tabIcons is left as is, so this layout
     * relies on the field still holding five icons.
     */
    private void setupDefaultTabs() {
        //默认条
        tabTitles = new String[]{ConfigManager.getInstance().getConfig().getHbtext(), "短剧", "答题", "邀请", "我的"};
        fragments.add(new LtGroupKtFragment());
        fragments.add(new DramaHomeFragment());
        fragments.add(new SigmobQuestionsFragment());
        fragments.add(new YqKtFragment());
        fragments.add(new YXMineFragment());
    }

    private void setupThreeTabs() {
        tabTitles = new String[]{"首页", "短剧", "我的"};
        tabIcons = new int[]{R.drawable.selector_bottom_home, R.drawable.selector_bottom_play, R.drawable.selector_bottom_mine};
        fragments.add(new LtGroupKtFragment());
        fragments.add(new DramaHomeFragment());
        fragments.add(new YXMineFragment());
    }

    private void setupShopTabs() {
        tabTitles = new String[]{"首页", "商城", "福利", "我的"};
        tabIcons = new int[]{R.drawable.selector_bottom_home, R.drawable.selector_bottom_short_play, R.drawable.selector_bottom_explore, R.drawable.selector_bottom_mine};
        fragments.add(new DramaHomeFragment());
        fragments.add(new YXWebViewFragment());
        fragments.add(new QdKtFragment());
        fragments.add(new YXMineAFragment());
    }
    private void setupVideoTabs() {
        //默认条
        tabTitles = new String[]{ConfigManager.getInstance().getConfig().getHbtext(), "视频", "短剧", "邀请", "我的"};
        fragments.add(new LtGroupKtFragment());
        fragments.add(new ShortPlayKtFragment());
        fragments.add(new DramaHomeFragment());
        fragments.add(new YqKtFragment());
        fragments.add(new YXMineFragment());
    }

    private void setupFourTabsWithExplore() {
        tabTitles = new String[]{"首页", "短剧", "福利", "我的"};
        tabIcons = new int[]{R.drawable.selector_bottom_home, R.drawable.selector_bottom_short_play, R.drawable.selector_bottom_explore, R.drawable.selector_bottom_mine};
        fragments.add(new LtGroupKtFragment());
        fragments.add(new DramaHomeFragment());
        fragments.add(new QdKtFragment());
        fragments.add(new YXMineAFragment());
    }

    private void setupHbTabs() {
        //默认条
        tabTitles = new String[]{ConfigManager.getInstance().getConfig().getHbtext(), "视频", "短剧", "福利", "我的"};
        fragments.add(new LtGroupKtFragment());
        fragments.add(new ShortPlayKtFragment());
        fragments.add(new DramaHomeFragment());
        fragments.add(new QdKtFragment());
        fragments.add(new YXMineAFragment());
    }
    //配置默认条

    private void setupTabs() {
        // Clears the previous set first so rebuilding never duplicates fragments. Branch priority
        // is the maintenance switch, then sub-channel "1" or "2", then the default channel, then
        // specific config ids, and finally the hbtext layout.
        fragments.clear();
        if (ConfigManager.getInstance().getConfig().getSwitch_weihu() == 1){
            tabTitles = new String[]{"维护中"};
            fragments.add(BaseNoDataKtFragment.Companion.newInstance(-1));
        }else if(App.subChannel.equals("1")){
            tabTitles = new String[]{"首页", "我的"};
            tabIcons = new int[]{R.drawable.selector_bottom_home, R.drawable.selector_bottom_mine};
            fragments.add(new LtGroupKtFragment());
            fragments.add(new YXMineFragment());
        }else if(App.subChannel.equals("2")){
            tabTitles = new String[]{"首页", "我的"};
            tabIcons = new int[]{R.drawable.selector_bottom_home, R.drawable.selector_bottom_mine};
            fragments.add(new SigmobQuestionsFragment());
            fragments.add(new YXMineFragment());
        }else{
            if (StringsUtils.isDefaultChannel()) {
                setupDefaultTabs();
            } else if ("1520".equals(App.configId)) {
                setupVideoTabs();
            } else if ("1528".equals(App.configId)) {
                setupThreeTabs();
            } else if ("8001".equals(App.configId)) {
                setupFourTabsWithExplore();
            } else if ("1511".equals(App.configId)) {
                setupShopTabs();
            } else {
                setupHbTabs();
            }
        }
        // Swiping is disabled, so pages change only through tab clicks or setCurrentItem.
        binding.viewPager.setScrollable(false);
        binding.viewPager.setAdapter(new HomeTabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps every fragment alive, because the limit equals the number of tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null shows no indicator line; selection is shown only through the icon
                // and text selected states.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_content, null);
                ImageView iv = view.findViewById(R.id.iv);
                iv.setImageResource(tabIcons[index]);
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(tabTitles[index]);
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        iv.setSelected(false);
                        tv.setSelected(false);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        iv.setSelected(true);
                        tv.setSelected(true);
                        // Each tab selection triggers a fresh user-info request.
                        Api.userinfo();
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the navigator's selection in step with the pager's current page.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void loadConfig() {
        // The ViewModel and its observers are created only once, so repeated calls from onResume
        // only reload and never register duplicate observers.
        if (configViewModel == null) {
        // 初始化ViewModel
        configViewModel = new ViewModelProvider(this).get(ConfigViewModel.class);

        // 观察配置加载错误信息
        configViewModel.getErrorMessage().observe(this, this::showConfigError);

        // 观察配置加载成功后的操作
        configViewModel.getConfigLoaded().observe(this, this::scheduleConfigLoad);
        }

        // 开始加载配置
        configViewModel.loadConfig();
    }
    private void showConfigError(String message) {
        // Empty messages are ignored. Confirming the popup simply reloads the config.
        if (!TextUtils.isEmpty(message)) {
            PopUtils.INSTANCE.showConfirmPop(MainAiGouActivity.this, "获取配置出错", "网络不稳定，请重新获取", new PopUtils.ActionListener() {
                @Override
                public void onConfirm() {
                    //重新获取配置
                    configViewModel.loadConfig();
                }
            }, "确定");
        }
    }

    private void scheduleConfigLoad(Boolean isConfigLoaded) {
        // 配置加载完成后的操作
        if (isConfigLoaded) {
            delayHandler.postDelayed(this::startAutoRefresh, 1000);
        }
    }

    private void startAutoRefresh() {
        // Does nothing while no config is present. Removing refreshTask before posting it keeps
        // only one refresh loop running.
        if (ConfigManager.getInstance().getConfig() != null) {
            // 立即加载一次用户信息
            loadUserInfo();
            // 启动定时刷新
            if (ConfigManager.getInstance().getConfig().getAuto_refresh() == 1) {
                refreshHandler.removeCallbacks(refreshTask);
                refreshHandler.post(refreshTask);
            }
        }
    }
    /**
     * Registers this activity with Api and requests the notify list before posting Api.MH with no
     * body. Failures go to handleRequestError, and success hops to the main thread.
     */
    public void loadUserInfo(){
        Api.setMyActivity(this);
        Api.notifylist(this, ConfigManager.getInstance().getConfig().getNotify());
        Log.d("MainAiGouActivity","主页发起用户信息请求");
        AppClient.post(Api.MH, null, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleRequestError(e);
            }

            @Override
            public void onSuccess(String res) {
                userInfoLoaded = true;
                requestFailCount = 0;  // 重置计数器
                Log.d("MainAiGouActivity","主页发起用户信息请求成功"+res);
                    // 异步处理数据并回调主界面
                processHomeDataAsync(res);
            }
        });

        // 30秒后检查用户信息是否已加载
        delayHandler.postDelayed(this::retryUserInfo, 30000);
    }

    private void showNoticePopup() {
        // The notice uses feedbackList when it has arrived, and otherwise the config's web home
        // content.
        if (ConfigManager.getInstance().getConfig().getSwitch_notice() == 1) {
            if (feedbackList!=null) {
                PopUtils.INSTANCE.showCommonConfirmPop(MainAiGouActivity.this, feedbackList.getReflect(), feedbackList.getMsg(), new PopUtils.ActionListener() {
                    @Override
                    public void onConfirm() {
                    }
                }, "确定");
            }else {
                PopUtils.INSTANCE.showCommonWebMsgPop(MainAiGouActivity.this, ConfigManager.getInstance().getConfig().getHomecontent(), new PopUtils.ActionListener() {
                    @Override
                    public void onConfirm() {
                    }
                });
            }
        }
        // Prompts for a phone number only when open_mobile is 0 and the user has no mobile on
        // record.
        if (ConfigManager.getInstance().getConfig().getOpen_mobile() == 0 && TextUtils.isEmpty(UserManager.getInstance().getUser().getMobile())){
            showPhoneDialog();
        }

    }



    @Override
    public void onBackPressed() {
        // The first three presses only count, each scheduling exitResetTask three seconds later.
        // Example: presses at 0, 1 and 2 s leave the count at 3 when the 3 s task runs, so the app
        // exits. Presses at 0 and 1 s are reset to zero at 3 s.
        if (backPressCount < 3) {
            backPressCount++;
            mainHandler.postDelayed(exitResetTask, 3000); // 3秒后检查计数
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound here, but tabs are built only after user info loads. Before that,
        // the feedback and config requests are started.
        super.onCreate(savedInstanceState);
        //穿山甲SDK初始化
        TTAdManagerHolder.initTTAdSdk(this.getApplicationContext());

        new ALLScreen(this).applyTransparentSystemBars ();
        XLogUtils.INSTANCE.log("MainAiGouActivity-----onCreate ："+savedInstanceState);

        binding=ActivityMainAigouBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isLegacyAndroid();

        loadFeedback();

        loadConfig();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops the banner loop while paused; onResume restarts it.
        super.onPause();
        if (ConfigManager.getInstance().getConfig().getAuto_refresh() == 1) {
            refreshHandler.removeCallbacks(refreshTask);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, so the login binding check repeats each time the screen returns.
        delayHandler.postDelayed(this::initAppData, 2000);

        // 恢复时继续执行横幅广告的刷新逻辑
        if (ConfigManager.getInstance().getConfig().getAuto_refresh() == 1) {
            refreshHandler.removeCallbacks(refreshTask);
            refreshHandler.post(refreshTask);
        }
       // Config is reloaded when there is no token, no config, or an empty hbtext.
       if (TextUtils.isEmpty(HttpClient.getToken()) || ConfigManager.getInstance().getConfig() == null || (ConfigManager.getInstance().getConfig()!=null && TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getHbtext()))){
           loadConfig();
       }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Lets other screens switch tabs; the index must be within the current tab count.
     */
    public void setCurrentTab(int index) {
        binding.viewPager.setCurrentItem(index); // 这里用binding.viewPager
    }
}
