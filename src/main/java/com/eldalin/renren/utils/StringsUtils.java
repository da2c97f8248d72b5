/*
 * Static helpers for null and empty checks, reading JSON fields, formatting points, and fixed
 * build switches. The amount formatters all convert points to cash through POINTS_PER_CASH.
 */
package com.eldalin.renren.utils;

import android.text.TextUtils;
import android.view.View;

import com.eldalin.renren.App;
import com.eldalin.renren.vm.vo.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Null-safe checks, JSON field reads, amount formats and the build-variant switches.
 */
public final class StringsUtils {

    /** 10000 points make one unit of cash (the points page reads "一万=1", withdrawals cost num*10000). */
    private static final float POINTS_PER_CASH = 10000f;

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(Object o) {
        // Non-null CharSequences must also have at least one character; any other non-null object
        // counts as not empty.
        return o instanceof CharSequence ? ((CharSequence) o).length() > 0 : o != null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean hasView(View view) {
        return view != null;
    }

    public static boolean isAttached(View view) {
        // A view counts as attached only when it has a parent.
        return view != null && view.getParent() != null;
    }

    /** The field as an int, 0 when it is missing or null. */
    public static int getInt(JsonObject json, String key) {
        JsonElement e = json == null ? null : json.get(key);
        // A JSON number gives its value. A numeric string such as "5" is also parsed to 5 by Gson.
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** The field as a string, "" when it is missing or null. */
    public static String getString(JsonObject json, String key) {
        JsonElement e = json == null ? null : json.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static boolean isLoggedIn() {
        // Reads the login flag from UserManager on each call.
        return UserManager.getInstance().isLogin();
    }

    public static String formatPoints(float points) {
        // Truncates toward zero: 12.9 points gives "12".
        return String.valueOf((long) points);
    }

    public static String formatCash(float points) {
        // Example: 25000 points gives "2.50", and 5 points gives "0.00".
        return String.format(Locale.US, "%.2f", points / POINTS_PER_CASH);
    }

    public static String formatBalance(float points) {
        return formatCash(points);
    }

    public static String formatAmount(float points) {
        return formatCash(points);
    }

    /**
     * The default channel is a build with no channel config id; a config id picks that
     * channel's home tabs instead.
     */
    public static boolean isDefaultChannel() {
        return TextUtils.isEmpty(App.configId);
    }

    // Build-variant switches: those that only show an entry or section are on, the others off.

    public static boolean isLogoutHidden() {
        return false;
    }

    public static boolean isBalanceMode() {
        return false;
    }

    public static boolean isReferrerMode() {
        return true;
    }

    public static boolean isReferrerStyle() {
        return true;
    }

    public static boolean isStyleA() {
        return false;
    }

    public static boolean useRoundedWalletStyle() {
        return false;
    }

    public static boolean shouldPostUad() {
        return false;
    }

    public static boolean isAutoPostEnabled() {
        return false;
    }

    public static boolean hideInviteBanner() {
        return false;
    }

    public static boolean isTeamDetailMode() {
        return true;
    }

    public static boolean isTeamTypeMapped() {
        return false;
    }

    public static boolean shouldClearTeamName() {
        return false;
    }

    public static boolean useAltTitle() {
        return false;
    }

    public static boolean useDefaultTeamName() {
        return false;
    }
}
