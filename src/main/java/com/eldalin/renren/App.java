/*
 * Sets up the process when it starts, in this order: logging, the server base URL, package version
 * fields, configuration, user state and device identifiers. The results are exposed through static
 * fields and getters. Other code reaches the instance through getApp or getInstance, and both
 * return null until onCreate has run. Most other getters read ConfigManager, stored preferences or
 * the mutable public static fields, which keep their declared defaults until something assigns
 * them.
 */
package com.eldalin.renren;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.AndroidDataManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.vm.UserManagerVM;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;

/**
 * 应用入口：启动时初始化配置、存储、用户信息、设备标识和服务器地址
 */
public class App extends Application {
    private static App app;
    public static Gson gson = new Gson();

    // 版本与渠道
    public static String versionCode = "0";
    public static String versionName = "";
    public static String version = "";
    public static String packageName = "";
    public static String extraInfo = "";
    public static String sha = "";
    public static String flavorName = "";
    public static String configId = "";
    public static String subChannel = "";

    // 微信：1 绑定，2 登录
    public static String wechatAppId = "";
    public static int retryCount;

    // 广告节流
    public static boolean enabled = true;
    public static boolean debugEnabled;
    public static long timeoutMillis;
    public static long delayMillis;
    public static long lastUpdateMillis;
    public static long startTimeMillis;
    public static long lastClickTime;
    public static long doubleClickInterval;
    public static long totalBytes;
    public static int unusedCount;

    // 文案片段
    public static String ynText = "";
    public static String xnText = "";
    public static String supportEmail = "";
    public static String subscribeText = "";
    public static String licenseText = "";
    public static String yiText = "";
    public static String companyName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before the init calls below, so code they run can already reach
        // it through getApp.
        app = this;
        XLog.init(LogLevel.ALL);
        // The renren.server system property overrides the base URL; without it the local default
        // is used.
        String server = System.getProperty("renren.server", "http://127.0.0.1:8080/");
        AppClient.postUrl = server.endsWith("/") ? server : server + "/";
        packageName = getPackageName();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
            // The version code is kept as text; if the package lookup fails it stays "0".
            versionCode = String.valueOf(info.versionCode);
            // A null versionName becomes "" in both versionName and version.
            versionName = version = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ConfigManager.init(this);
        UserManagerVM.INSTANCE.init();
        initDeviceInfo();
    }

    public static App getApp() {
        return app;
    }

    public static App getInstance() {
        return app;
    }

    public void initDeviceInfo() {
        Func.loadDeviceId(this);
        AndroidDataManager data = AndroidDataManager.getInstance();
        data.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // The oaid is copied from the device token the manager holds at this point, which is after
        // Func.loadDeviceId has run.
        data.setOaid(data.getDeviceToken());
        data.setPhoneType(Build.MODEL);
    }

    public void exitApp() {
        // Ends the process at once, without any further lifecycle callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void handlePopupCancel() {
    }

    public static String getToken() {
        return Func.readPref(app, "token");
    }

    public static String encodeJwt(String token) {
        // URL-safe Base64 with no padding or line breaks, over the platform default charset: "ab"
        // gives "YWI" rather than "YWI=".
        return Base64.encodeToString(token.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String sign(String data) {
        return Func.md5(data);
    }

    public static int getVersionCode() {
        // Throws NumberFormatException if versionCode is not numeric; with the default "0" it
        // returns 0.
        return Integer.parseInt(versionCode);
    }

    public static String getAppName() {
        return app.getString(R.string.app_name);
    }

    public static String getWechatAppId() {
        String id = ConfigManager.getInstance().getConfig().getWechat_appid();
        // The configured id wins, and TextUtils.isEmpty also treats null as empty, so the static
        // wechatAppId is used only when the config value is null or "".
        return TextUtils.isEmpty(id) ? wechatAppId : id;
    }

    public static String getWechatAppSecret() {
        return ConfigManager.getInstance().getConfig().getWechat_AppSecret();
    }

    public static String getYnText() {
        return ynText;
    }

    public static String getXnText() {
        return xnText;
    }

    public static String getSupportEmail() {
        return supportEmail;
    }

    public static String getSubscribeText() {
        return subscribeText;
    }
}
