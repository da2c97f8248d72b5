/*
 * Holds one process-wide, mutable token string that any class may reassign.
 */
package com.eldalin.renren.utils.kt.ad.jlgl;

/**
 * JWT 版本的广告上报签名用 token。
 */
public class JwtManager {
    public static String token = "";
}
