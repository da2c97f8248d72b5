/*
 * Counts ad shows per local calendar day and keeps the last load time, both in the private
 * sigmob_native_ad preferences file.
 */
package com.eldalin.renren.utils.kt.ad.jlgl;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 信息流广告数据：当天展示次数与上次加载时间，存于 SharedPreferences。
 */
class AdDataManager {
    private final SharedPreferences prefs;

    AdDataManager(Context context) {
        prefs = context.getSharedPreferences("sigmob_native_ad", Context.MODE_PRIVATE);
    }

    /** 新的一天清零展示次数 */
    void init() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        if (!today.equals(prefs.getString("show_date", ""))) {
            prefs.edit().putString("show_date", today).putInt("show_count", 0).apply();
        }
    }

    /**
     * This does not call init, so on a new day it still reports yesterday's count until init or
     * saveShowCount runs.
     */
    int getShowCount() {
        return prefs.getInt("show_count", 0);
    }

    void saveShowCount() {
        // init runs first, so the first show on a new day writes 1 rather than yesterday's count
        // plus one.
        init();
        prefs.edit().putInt("show_count", getShowCount() + 1).apply();
    }

    boolean canLoad(long intervalMs) {
        // For example, with an interval of 30000, a last load at 100000 and the time now at
        // 125000, 25000 ms have passed, so this is false; a time never saved reads as 0 and gives
        // true.
        return System.currentTimeMillis() - getLastLoadTime() >= intervalMs;
    }

    void saveLastLoadTime(long time) {
        prefs.edit().putLong("last_load_time", time).apply();
    }

    long getLastLoadTime() {
        return prefs.getLong("last_load_time", 0);
    }
}
