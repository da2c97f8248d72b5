/*
 * Reads the saved invite code from shared preferences on each call to getInviteCode.
 */
package com.eldalin.renren.utils;

import android.content.Context;

/**
 * 本机保存的邀请码（MyPrefs/invite_code），没有时为空
 */
public class InviteCode {
    private final Context context;

    public InviteCode(Context context) {
        this.context = context;
    }

    /**
     * The value is not cached, so each call reads the preference again.
     */
    public String getInviteCode() {
        return Func.readPref(context, "invite_code");
    }
}
