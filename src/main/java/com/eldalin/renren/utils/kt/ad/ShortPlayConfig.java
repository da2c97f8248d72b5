/*
 * Shared, mutable static settings for feed-ad caching, retries, and free and per-unlock episode
 * counts.
 */
package com.eldalin.renren.utils.kt.ad;

// 信息流广告配置
public class ShortPlayConfig {
    public static String placement="";
    public static Integer  maxCacheSize=2;
    public static Integer  maxRetryCount =3;
    public static Integer FREE_SET = 5;// 免费集数
    public static Integer LOCK_SET = 2;// 每次解锁集数
}
