/*
 * Static helpers used across screens for session handling, server calls, dialogs and local
 * storage. handleLoginResponse parses a login reply, stores the user and token in the user and
 * token managers, then chooses one follow-up popup. logout and logoutRemote undo that by clearing
 * the in-memory token and the "token" entry of the "MyPrefs" preferences, which syncLoginToken and
 * saveToken also read and write. Network helpers go through AppClient, parse bodies with Gson and
 * switch to the UI thread before touching views or popups. The static contactService string caches
 * the customer-service address between calls to openCustomerService and is read by
 * openContactScreen.
 */
package com.eldalin.renren.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.eldalin.renren.App;
import com.eldalin.renren.R;
import com.eldalin.renren.login.YXLoginActivity;
import com.eldalin.renren.main.MainAiGouActivity;
import com.eldalin.renren.main.activity.ContentActivity;
import com.eldalin.renren.main.mine.YeGlKtFragment;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.kt.PopUtils;
import com.eldalin.renren.vm.UserManagerVM;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.User;
import com.eldalin.renren.vm.vo.UserManager;
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.FormBody;

public class Func {
    /**
     * Written by openCustomerService, either from config or from the Api.AT reply, and read by
     * openContactScreen. A non-empty value is reused when the config later has no address.
     */
    public static String contactService = "";

    /**
     * Runs on the caller's thread, so callers off the UI thread should go through showDialogOnUi
     * instead.
     */
    static void showHintDialog(Activity dActivity, String alert, int type) {
        showAlertDialog(dActivity, alert, type);
    }

    /**
     * Requires a view with id back_icon in the current layout, since the result of findViewById is
     * used without a null check.
     */
    public static void initBackButton(Activity activity) {
        ImageView backIcon= activity.findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // Runs after the listener is set, so the back icon works even if the system bar change
        // throws.
        new ALLScreen(activity).applyTransparentSystemBars();
    }

    /**
     * Only acts when the stored user's binding_weixin equals 1. Any other value returns before any
     * request is sent.
     */
    public static void checkWeixinBinding(Context context) {
        if (1 != UserManager.getInstance().getUser().getBinding_weixin()) {
            return;
        }

        // The request body is empty, so the server has to identify the user from the session that
        // AppClient sends.
        FormBody payload = new FormBody.Builder().build();

        AppClient.post(Api.WA, payload, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("Dong_", "请求失败: " + e.getMessage());
            }

            @Override
            public void onSuccess(String body) {
                Gson gson = new Gson();
                Log.i(Api.WA, ": " + body);
                try {
                    JsonObject rootObject = gson.fromJson(body, JsonObject.class);
                    int messageId = rootObject.get("code").getAsInt();

                    // Only code 1 shows the popup. Any other code is silently ignored apart from
                    // the log line above.
                    if (1 == messageId) {
                        final String message = rootObject.get("msg").getAsString();

                        Utils.runOnUiThread(
                                new Runnable() {

                                    @Override
                                    public void run() {
                                        // The popup button opens YeGlKtFragment through its
                                        // companion start. The message text comes straight from
                                        // the reply's "msg" field.
                                        PopUtils.INSTANCE.showManagedMsgPop(context, message, "去收款", new PopUtils.ActionListener() {
                                            @Override
                                            public void onConfirm() {
                                                YeGlKtFragment.Companion.start(context);
                                            }
                                        });
                                    }
                                }
                        );
                    }
                } catch (JsonSyntaxException | IllegalStateException e) {
                    Log.e("Dong_", "JSON解析错误: " + e.getMessage());
                }

            }
        });
    }

    /**
     * Builds a short, centred toast from the dialog_custom_toast layout. A null activity is
     * ignored.
     */
    public static void showToast(Activity activity, String message) {
        if (activity == null) {
            return;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_custom_toast, null);

        TextView text = layout.findViewById(R.id.toast_text);
        text.setText(message);

        // Uses the application context so the toast is not tied to the activity's window.
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Checks that the activity is alive before posting, then hands off to showAlertDialog on the
     * UI thread, which checks again at run time.
     */
    public static void showDialogOnUi(Activity activity, String alert, int type) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                showHintDialog(activity, alert, type);
            }
        });
    }

    /**
     * Builds a non-cancelable hint dialog with a centred bold title and black message text. The
     * quit button always closes the app. For type > 0 a second button appears: type 2 opens this
     * app's settings page, type 3 opens developer settings, and other positive values only
     * dismiss. Every exception is caught and printed, so callers never see a failure.
     */
    private static void showAlertDialog(final Activity activity, String alert, int type) {
        try {
            // Checked again because the activity may have finished between showDialogOnUi posting
            // the runnable and this code running.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogStyle);

            // 标题视图
            TextView titleView = new TextView(activity);
            titleView.setText("提示");
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(0, 20, 0, 10);
            builder.setCustomTitle(titleView);

            // 消息
            SpannableString alertSpannable = new SpannableString(alert);
            // Spans the whole text, for example 0 to 5 for a 5-character alert. A null alert makes
            // the SpannableString constructor throw, and the outer catch handles it.
            alertSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, alert.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setMessage(alertSpannable);

            // Back and outside taps cannot close the dialog, so the buttons are the only way out.
            builder.setCancelable(false);

            // 先创建dialog对象
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_fk_horizontal, null);
            builder.setView(view);
            AlertDialog dialog = builder.create();

            // 设置窗口类型为应用面板
            if (dialog.getWindow() != null) {
                // TYPE_APPLICATION_PANEL places the dialog window above the activity window it is
                // attached to.
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            }

            // 尝试显示对话框
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // 设置背景
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_hint_bg);
            }

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            if (dialog.getWindow() != null) {
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // Width is 70% of the screen, for example 1080 px wide gives (int)(1080 * 0.7) =
                // 756 px. Height wraps the content.
                layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                // Plain assignment replaces every flag copied from the window with just these two,
                // so the window dims behind at 0.6.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                layoutParams.dimAmount = 0.6f;
                dialog.getWindow().setAttributes(layoutParams);

            }

            // 设置按钮并添加点击监听器
            final Button siteButton = view.findViewById(R.id.quit_button);
            // Without the quit button a non-cancelable dialog would have no exit, so it is
            // dismissed instead of being left on screen.
            if (siteButton == null) {
                dialog.dismiss();
                return;
            }

            // For type 0 or below, site_button stays as the layout defines it and gets no
            // listener.
            if (type > 0) {
                Button siteButton1 = view.findViewById(R.id.site_button);
                if (siteButton1 != null) {
                    siteButton1.setVisibility(View.VISIBLE);
                    siteButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                    return;
                                }
                                dialog.dismiss();
                                // The dialog is dismissed before the settings screen starts, for
                                // every positive type.
                                if (type == 2) {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", activity.getPackageName(), null));
                                    // The intent is started only if some activity resolves it, so
                                    // a device without that settings screen does nothing here.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                        activity.startActivity(intent);
                                    }
                                } else if (type == 3) {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                        activity.startActivity(intent);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
            // Closes every activity in the task and then kills the current process. The process is
            // killed even when the activity is already finishing.
            siteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            // finishAffinity is skipped for an activity that is finishing or
                            // destroyed, but the kill below still runs.
                            activity.finishAffinity(); // Use finishAffinity to close all activities in the app
                        }
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // 添加dismiss监听器
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // 已经在按钮点击中处理了退出逻辑，这里不需要再次处理
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the config's new_download_url when it is set. Otherwise it builds a URL from
     * userWebsite; see buildDownloadUrl.
     */
    public static String downloadUrl(String userWebsite) {
        return buildDownloadUrl(userWebsite);
    }

    /**
     * Title shows the stored app name and App.versionCode, for example "name_12", and the body
     * shows the offered versionCode. Confirming opens the download URL in an external viewer.
     */
    public static void showUpdateDialog(String userWebsite, int versionCode, Context context) {
        PopUtils.INSTANCE.showConfirmPop(context
                , "当前版本为：" + UserManager.getInstance().getUser().getAppname() + "_" + App.versionCode
                , "发现新版本（" + versionCode + "）是否下载更新？", new PopUtils.ActionListener() {
                    @Override
                    public void onConfirm() {
                        // AppClient's base URL is the fallback. A non-empty websiteurl in the
                        // config replaces it as the base passed to buildDownloadUrl.
                        String websiteUrl = AppClient.getBaseUrl();
                        if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getWebsiteurl())) {
                            websiteUrl = ConfigManager.getInstance().getConfig().getWebsiteurl();
                        }

                        try {
                            String downloadUrl = Func.downloadUrl(websiteUrl);
                            Intent browserIntent = new Intent();
                            browserIntent.setAction(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(downloadUrl));
                            context.startActivity(browserIntent);
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                }, "确定");
    }

    /**
     * A user id of 0 logs out locally at once. Otherwise it calls Api.MI first and logs out
     * locally on both success and failure, so a network error never keeps the user signed in.
     */
    public static void logoutRemote(final Activity activity) {
        int userId = UserManager.getInstance().getUser().getUser_id();
        if (userId == 0) {
            logout(activity);
        } else {
            AppClient.post(Api.MI, new AppClient.BackCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // logout starts an activity and finishes this one, so it goes through
                    // runOnUiThread whatever thread runs the callback.
                    activity.runOnUiThread(() -> logout(activity));
                }

                @Override
                public void onSuccess(String body) {
                    Log.i("系统操作 - 退出登录", "onSuccess: " + body);
                    activity.runOnUiThread(() -> logout(activity));
                }
            });
        }
    }

    /**
     * Finds a customer-service address and opens it in ContentActivity. The order is: the current
     * config value, then the cached contactService, then the config again, and last a fetch from
     * Api.AT. Only the last path is asynchronous, and if that request fails nothing opens.
     */
    public static void openCustomerService(Activity activity) {
        XLogUtils.INSTANCE.log("kefu===>" + ConfigManager.getInstance().getConfig().getContact_service());
        // A non-empty config value always wins and replaces any cached value.
        if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getContact_service())) {
            contactService = ConfigManager.getInstance().getConfig().getContact_service();
            openContactOnUiThread(activity);
        } else {
            // This toast is shown whenever the config has no address, even when a cached or
            // fetched address is opened afterwards.
            ToastUtils.INSTANCE.showToast("后台还未配置");
            // The config is read again here, so a value set since the first check is used without
            // a request.
            if (TextUtils.isEmpty(contactService)) {
                if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getContact_service())) {
                    contactService = ConfigManager.getInstance().getConfig().getContact_service();
                    openContactOnUiThread(activity);
                } else {
                    // The reply's "data" field must be a string. A missing field makes getAsString
                    // throw inside the callback, and nothing opens.
                    AppClient.get(Api.AT, new AppClient.BackCallback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }

                        @Override
                        public void onSuccess(String body) {
                            Gson gson = new Gson();
                            JsonObject jsonObject = gson.fromJson(body, JsonObject.class);
                            JsonElement contact_service = jsonObject.get("data");
                            // Written before openContactOnUiThread so openContactScreen reads the
                            // fetched value.
                            Func.contactService = contact_service.getAsString();

                            Log.i(Api.AT, "客服联系: " + Func.contactService);

                            openContactOnUiThread(activity);
                        }
                    });
                }
            } else {
                // The cache is non-empty, so the address from an earlier call is reused without a
                // request.
                openContactOnUiThread(activity);
            }
        }
    }

    /**
     * Lets callbacks from any thread open the contact screen, since starting an activity needs the
     * UI thread.
     */
    public static void openContactOnUiThread(Activity activity) {
        activity.runOnUiThread(() -> openContactScreen(activity));
    }

    /**
     * Puts the cached address into ContentManager before starting ContentActivity, so the new
     * screen can read it. The current activity stays open.
     */
    private static void openContactScreen(Activity activity) {
        ContentManager.getInstance().setContent(contactService, "联系客服");
        openActivity(activity, ContentActivity.class, false);
    }

    /**
     * Sends an empty form to Api.MJ. On success it reads code and msg through StringsUtils and
     * shows msg as a toast after 1000 ms. It refreshes user info only when code is 1. A failed
     * request is only logged and shows nothing.
     */
    public static void unbindWeixin(final Activity activity) {
        FormBody payload = new FormBody.Builder().build();
        Log.i("Dong_", "正在请求:  " + Api.MJ);
        AppClient.post(Api.MJ, payload, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("Dong_", "onFailure: unbinding_weixin:" + e.getMessage());
            }

            @Override
            public void onSuccess(String body) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(body, JsonObject.class);
                Log.i("Dong_", "onSuccess: unbinding_weixin:" + jsonObject);
                int code = StringsUtils.getInt(jsonObject, "code");
                String msg = StringsUtils.getString(jsonObject, "msg");
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Api.userinfo runs on the main looper and only for code 1. The toast
                        // below is shown for every code.
                        if (code == 1) {
                            Api.userinfo();
                        }
                    }
                });
                // Delayed by 1000 ms. A msg of null or empty still produces a toast.
                Utils.runOnUiThreadDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                            }
                        }, 1000L);
            }
        });
    }

    /**
     * finishCurrent must not be null, since it is unboxed in the if. When true, the caller is
     * finished right after the new activity is started.
     */
    public static void openActivity(final Activity activity, Class targetActivity, Boolean finishCurrent) {
        activity.startActivity(new Intent(activity, targetActivity));
        if (finishCurrent) {
            activity.finish();
        }
    }

    /**
     * Sets the device token from the first source that gives one: the "oaid" preference, then a
     * synchronous OAID lookup, then the asynchronous lookup. On a device without OAID support the
     * token is left unset. The result is saved so later starts take the first path.
     */
    public static void loadDeviceId(Context context) {
        String oaidStored = readPref(context, "oaid");
        // Any non-empty saved value is trusted as is and no new lookup is made.
        if (!TextUtils.isEmpty(oaidStored)) {
            // Read OAID or Device ID from local storage
            AndroidDataManager.getInstance().setDeviceToken(oaidStored);
            return;
        }

        // When this is false, the method ends without setting a token or saving anything.
        boolean isSupported = DeviceID.supportedOAID(context);
        if (isSupported) {
            String oaid = DeviceIdentifier.getOAID(context);
            XLogUtils.INSTANCE.log("oaid: " + oaid);
            if (!TextUtils.isEmpty(oaid)) {
                AndroidDataManager.getInstance().setDeviceToken(oaid);
                savePref(context, "oaid", oaid);
            } else {
                // The callback may arrive later, after this method has returned, so the device
                // token is unset until then. Errors are only logged.
                DeviceID.getOAID(context, new IGetter() {
                    @Override
                    public void onOAIDGetComplete(String oaid) {
                        // Handle Device ID being obtained
                        XLogUtils.INSTANCE.log("oaid: " + oaid);
                        AndroidDataManager.getInstance().setDeviceToken(oaid);
                        savePref(context, "oaid", oaid);

                    }

                    @Override
                    public void onOAIDGetError(Exception e) {
                        // Handle the case where Device ID cannot be obtained
                        Log.i("Func公共方法", "获取OAID/AAID失败");
                    }

                });
            }
        }


    }

    /**
     * Returns "" when the key is absent from "MyPrefs". The same file holds "oaid" and "token".
     */
    public static String readPref(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String value = prefs.getString(key, "");
        return value;
    }

    /**
     * apply writes to disk asynchronously. The in-memory preferences see the value at once, so a
     * readPref right after returns it.
     */
    public static void savePref(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Copies the in-memory token into "token" in "MyPrefs". An empty in-memory token overwrites
     * any stored one with "".
     */
    public static void saveToken(Context context) {
        String value = TokenManager.getInstance().getToken();
        SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("token", value);
        editor.apply();
    }

    /**
     * Fetches the two agreement texts from Api.AU and stores them in UserContentManager. A failed
     * request leaves the stored texts unchanged.
     */
    public static void loadAgreement() {
        AppClient.get(Api.AU, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSuccess(String body) {
                XLogUtils.INSTANCE.log(Api.AU + "==>" + body);
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(body, JsonObject.class);
                // The reply must hold a "data" object with string fields maincontent and
                // privacycontent. Otherwise the Gson accessors throw inside the callback and
                // nothing is stored.
                JsonObject data = jsonObject.get("data").getAsJsonObject();
                String mainContent = data.get("maincontent").getAsString();
                String privacyContent = data.get("privacycontent").getAsString();

                UserContentManager.getInstance().setContent(mainContent, privacyContent);
            }
        });
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of input, always 32 characters. A null
     * input throws.
     */
    public static String md5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // "%02x" pads each byte to two lowercase digits, for example byte 10 gives "0a"
                // and byte -1 gives "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // The empty string stands for a runtime without an MD5 provider, so callers get a
            // value they can check instead of an exception.
            return "";
        }
    }

    /**
     * Reconciles the token in TokenManager with the "token" preference. Returns true only when
     * neither holds a non-empty token; every other case returns false after any copying. For
     * example, memory "" and pref "abc" copies "abc" into memory; memory "x" and pref "y" writes
     * "x" to the pref; memory "x" and pref "" saves "x".
     */
    public static Boolean syncLoginToken(Context context) {
        String tokenVar = TokenManager.getInstance().getToken();

        SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String tokenPref = prefs.getString("token", "");

        // Token missing in memory: restore it from SharedPreferences
        if (tokenPref != null && !tokenPref.isEmpty() && (tokenVar == null || tokenVar.isEmpty())) {
            // Restoring here is why logout has to clear both the memory token and the preference;
            // clearing only one would let the next call bring it back.
            TokenManager.getInstance().setToken(tokenPref);

            Log.d("设置toekn", "token restored");

            // Memory was empty, so false here only means a token was found and restored.
            return false;
        } else if (tokenVar != null && tokenPref != null && !tokenVar.isEmpty() && !tokenPref.isEmpty()
                && !tokenVar.equals(tokenPref)) {
            // Both tokens exist, one in the app and one in SharedPreferences,
            // and they are different. Change the one in SharedPreferences to match
            // the one in the app
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("token", tokenVar);
            editor.apply();

            return false;
        } else if (tokenVar != null && !tokenVar.isEmpty()) {
            // 查看是否存在设备备份token

            if (tokenPref.isEmpty()) {
                // Token deleted from appstorage
                // save it in sharedpref
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("token", tokenVar);
                editor.apply();
            }
            return false;

        } else {

            // Reached when the memory token is null or empty and the stored token is empty as
            // well.
            return true;
        }
    }

    /**
     * Does nothing unless StringsUtils.isLoggedIn is true. Otherwise it calls the upgrade endpoint
     * and shows msg as a toast only when code is 1.
     */
    public static void upgradeLevel() {
        if (!StringsUtils.isLoggedIn()) {
            return;
        }

        AppClient.get("/api/level/upgrade_user", new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String body) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(body, JsonObject.class);
                String message = jsonObject.get("msg").getAsString();
                int rs_code = jsonObject.get("code").getAsInt();

                Utils.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Replies with any other code are dropped without a message.
                                if (rs_code == 1) {
                                    ToastUtils.INSTANCE.showToast(message);
                                }
                            }
                        }
                );
            }
        });
    }

    /**
     * A non-empty new_download_url in the config is returned as is and baseUrl is ignored.
     * Otherwise the URL is built from baseUrl, the stored user id and invitation code. For base B,
     * id 42 and code K: switch_code 1 gives B/index/index/downloadApk?K, and any other value gives
     * B/index/index/downloadApk?user_id=42&invitation_code=K.
     */
    private static String buildDownloadUrl(String baseUrl) {
        String cachedUrl = ConfigManager.getInstance().getConfig().getNew_download_url();
        if (!TextUtils.isEmpty(cachedUrl)) {
            return cachedUrl;
        }

        String userId = String.valueOf(UserManager.getInstance().getUserId());
        String inviteCode = UserManager.getInstance().getUser().getInvitation_code();
        
        // With switch_code 1 only the bare invitation code is appended, with no parameter name and
        // no user id.
        if (ConfigManager.getInstance().getConfig().getSwitch_code() == 1) {
            return baseUrl + "/index/index/downloadApk?" + inviteCode;
        } else {
            return baseUrl + "/index/index/downloadApk?user_id=" + userId + "&invitation_code=" + inviteCode;
        }
    }

    /**
     * Clears the session in memory and on disk, then starts YXLoginActivity and finishes the
     * calling activity. No server call is made; logoutRemote does that first when the user id is
     * not 0.
     */
    public static void logout(final Activity activity) {
        UserManagerVM.INSTANCE.logout();
        // The memory token and the stored token are both cleared, so syncLoginToken afterwards
        // finds nothing to restore and returns true.
        TokenManager.getInstance().setToken("");

        // Remove token from SharedPreferences
        SharedPreferences prefsLocal = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorLocal = prefsLocal.edit();
        // remove leaves readPref returning "" for "token", the same as a key never written.
        editorLocal.remove("token");
        editorLocal.apply();

        // Redirect to login page
        Intent intent = new Intent(activity, YXLoginActivity.class);
        activity.startActivity(intent);

        activity.finish();
    }

    /**
     * Parses a login reply. Code 1 stores the user from data.userinfo in UserManagerVM,
     * UserManager and TokenManager, schedules at most one follow-up popup and returns true. Any
     * other code shows msg in a popup and returns false. A reply without code or msg throws before
     * either branch, and the exception goes to the caller.
     */
    public static Boolean handleLoginResponse(String body, final Context context) {
        Gson gson = new Gson();

        final JsonObject dataObject = gson.fromJson(body, JsonObject.class);
        int code = dataObject.get("code").getAsInt();
        Log.i("Func公共方法", "返回code: " + code);
        final String message = dataObject.get("msg").getAsString();
        Log.i("Func公共方法", "response: " + message);
        if (code == 1) {
            Log.i("Func公共方法", "code: " + code);
            // The user must sit in data.userinfo. Its token becomes the in-memory token right
            // away, but is not written to "MyPrefs" here.
            final User user = gson.fromJson(dataObject.get("data").getAsJsonObject().get("userinfo").getAsJsonObject(), User.class);
            UserManagerVM.INSTANCE.loginSuccess(user);
            UserManager.getInstance().setUser(user);
            TokenManager.getInstance().setToken(user.getToken());
            Log.i("Func公共方法", "插入成功: " + user.getUser_id());

            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {

                        // A "hidden" status shows msg in a popup. Confirming opens contact_url
                        // when it is set and then logs out remotely, so the session stored just
                        // above ends at once.
                        if ("hidden".equals(user.getStatus())) {
                            PopUtils.INSTANCE.showCommonConfirmPop(context, "登录提醒", message, new PopUtils.ActionListener() {
                                @Override
                                public void onConfirm() {
                                    if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getContact_url())) {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigManager.getInstance().getConfig().getContact_url()));
                                        context.startActivity(browserIntent);
                                    }
                                    // Casts context to Activity, so the confirm path needs an
                                    // Activity context.
                                    logoutRemote((Activity) context);
                                }
                            }, "确定");
                        } else if (1 == user.getGender() && !TextUtils.isEmpty(MainAiGouActivity.downloadUrl)) {
                            // Reached when gender is 1 and MainAiGouActivity.downloadUrl is
                            // non-empty. The update check below is then skipped even if a newer
                            // version exists.
                            checkWeixinBinding(context);
                        } else if (App.getVersionCode() < user.getVersion() && !TextUtils.isEmpty(MainAiGouActivity.downloadUrl)) {
                            // Shown only when the installed App.getVersionCode() is lower than the
                            // user's version, for example 10 < 12, and a download URL is known.
                            showUpdateDialog(MainAiGouActivity.downloadUrl, user.getVersion(), context);
                        }
                    }
                }

            });
            return true;

        } else {

            // A null context skips the popup but still returns false, so the caller can handle the
            // failure itself.
            if (context != null) {

                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PopUtils.INSTANCE.showCommonConfirmPop(context, "登录提醒", message, new PopUtils.ActionListener() {
                            @Override
                            public void onConfirm() {
                                if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getContact_url())) {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigManager.getInstance().getConfig().getContact_url()));
                                    context.startActivity(browserIntent);
                                }
                                logoutRemote((Activity) context);

                            }
                        }, "确定");
                    }
                });

            }
            // The popup's confirm action also casts context to Activity before logging out
            // remotely.
            return false;
        }
    }
}
