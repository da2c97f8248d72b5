/*
 * Holds the login token in memory in a single shared instance. It starts empty until setToken is
 * called.
 */
package com.eldalin.renren.utils;

/**
 * 内存中的登录token，持久化在 MyPrefs/token（Func.saveToken / Func.syncLoginToken）
 */
public class TokenManager {
    private static final TokenManager instance = new TokenManager();
    private String token = "";

    public static TokenManager getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
