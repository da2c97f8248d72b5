/*
 * Runs a chain of device checks and returns the number of the first one that matches. check calls
 * detect and reports that number to the single listener, with status 1. The order of checks
 * decides which number is reported. For example, an emulator without a SIM reports 1, not 3.
 */
package com.eldalin.renren.utils.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * 设备检测：1 无SIM卡，2 多开，3 模拟器，4 root，5 USB调试，6 充电中，7 未安装微信/QQ/支付宝/抖音。
 * 发现第一项时回调监听器（status 1）。
 */
public class Ban {
    public interface OnBanListener {
        void onBanResult(int type, int status);
    }

    /**
     * Static, so the listener is shared by every instance and by the static check method; setting
     * it again replaces it.
     */
    private static OnBanListener listener;

    public void setOnBanListener(OnBanListener onBanListener) {
        listener = onBanListener;
    }

    public static void check(Activity activity) {
        int type = detect(activity);
        // A result of 0 means no check matched, and the listener is not called.
        if (type > 0 && listener != null) {
            listener.onBanResult(type, 1);
        }
    }

    private static int detect(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Any SIM state other than ready counts as no SIM, including a missing telephony service.
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) return 1;
        String dir = activity.getFilesDir().getPath();
        // indexOf differs from lastIndexOf only when the package name appears at least twice in
        // the files path.
        if (dir.indexOf(activity.getPackageName()) != dir.lastIndexOf(activity.getPackageName())) return 2;
        if (Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion")) return 3;
        if (new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()) return 4;
        if (Settings.Global.getInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) return 5;
        // A null receiver returns the current sticky battery intent without registering anything.
        Intent battery = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // A missing intent or extra gives -1, which counts as not charging.
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) return 6;
        for (String pkg : new String[]{"com.tencent.mm", "com.tencent.mobileqq", "com.eg.android.AlipayGphone", "com.ss.android.ugc.aweme"}) {
            try {
                activity.getPackageManager().getPackageInfo(pkg, 0);
                // Finding any one of the four packages ends the scan with 0. The result is 7 only
                // when none is installed.
                return 0;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return 7;
    }
}
