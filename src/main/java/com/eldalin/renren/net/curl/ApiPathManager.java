/*
 * Maps a few logical API keys to server paths and turns them into strings that vary over time.
 * getApiPath checks a caller key against Api.AZ and Api.SC and routes those two to getDynamicPath.
 * getDynamicPath returns a stored dynamicPaths entry if one exists. Otherwise it builds a varied
 * form of the apiMapping path, or returns the key unchanged when no mapping exists. dynamicPaths
 * gains new keys only through updateApiMappingFromServer, and both maps are concurrent so static
 * callers on different threads can share them.
 */
package com.eldalin.renren.net.curl;

import android.util.Log;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class ApiPathManager {
    // 动态API路径段
    private static final String[] PATH_SEGMENTS = {
            "api", "data", "service", "request", "action", "", "", "user", "system", "mobile"
    };
    
    // 缓存动态路径，避免频繁生成
    private static final Map<String, String> dynamicPaths = new ConcurrentHashMap<>();
    /**
     * Set to the current time whenever dynamicPaths is merged from the server or regenerated.
     */
    private static long lastUpdateTime = 0;
    private static final long UPDATE_INTERVAL = 3600000; // 1小时
    
    // API路径映射表 - 存储真实的API路径映射
    private static final Map<String, String> apiMapping = new ConcurrentHashMap<>();
    
    static {
        // 初始化API路径映射
        apiMapping.put("REWARD_AD", "/api/adsdee/postAdSigmob");
        apiMapping.put("AOter", "/api/Sigbom/AOter");
        apiMapping.put("USER_INFO", "/api/Member/Guserinfo");
    }
    
    /**
     * 生成动态路径
     */
    private static String generateDynamicPath(String type) {
        // The seed mixes the key's hash with the time in 10-second buckets, so the three segments
        // repeat for one key within a bucket; the suffix from generateRandomSuffix is freshly
        // random on every call.
        Random random = new Random(type.hashCode() + (System.currentTimeMillis() / 10000));
        
        StringBuilder path = new StringBuilder();
        
        // 根据类型选择路径段
        for (int i = 0; i < 3; i++) {
            if (i > 0) path.append("/");
            path.append(PATH_SEGMENTS[random.nextInt(PATH_SEGMENTS.length)]);
        }
        
        // 添加动态参数
        path.append("_").append(generateRandomSuffix(6));
        
        return path.toString();
    }
    /**
     * 获取处理后的API路径
     */
    public static String getApiPath(String key) {
        // A null key throws here; any key other than Api.AZ and Api.SC comes back unchanged. The
        // Api.SC path is built twice, once for the log and once for the result, and the two
        // strings can differ because the suffix is random on each call.
        if (key.equals( Api.AZ)) {
            return getDynamicPath("REWARD_AD");
        }else  if (key.equals( Api.SC) ) {
            // 获取动态路径
            Log.d("调用副广告上报==》", getDynamicPath("AOter"));
            // 获取动态API路径
            String otherAPI = getDynamicPath("AOter");

            key = otherAPI;

        }
        return key;
    }
    /**
     * 获取动态API路径
     */
    public static String getDynamicPath(String key) {
        // A server-supplied entry wins over the built-in mapping and is returned as is, with no
        // added variation.
        String path = dynamicPaths.get(key);
        if (path != null && !path.isEmpty()) {
            return path;
        }
        
        // 获取真实的API路径
        String actualPath = apiMapping.get(key);
        if (actualPath == null) {
            // 如果没有映射，返回原始key
            return key;
        }
        
        // 混淆API路径，添加一些变化
        return generateObfuscatedPath(actualPath);
    }
    
    /**
     * 生成混淆后的路径，在原始路径上添加随机变化
     */
    private static String generateObfuscatedPath(String originalPath) {
        // The split below keeps a leading empty part, so "/api/Member/Guserinfo" yields ["",
        // "api", "Member", "Guserinfo"] and the rebuilt string still starts with a slash.
        Random random = new Random(originalPath.hashCode() + (System.currentTimeMillis() / (1000 * 60 * 5))); // 种子每5分钟变化一次
        
        StringBuilder path = new StringBuilder();
        
        String[] parts = originalPath.split("/");
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) path.append("/");
            
            // 原路径段保持不变
            path.append(parts[i]);
            
            // 随机在非末尾段后追加后缀
            if (i < parts.length - 1 && random.nextBoolean()) {
                path.append("_").append(generateRandomSuffix(4));
            }
        }
        
        // 末尾追加随机后缀和分钟时间戳
        path.append("").append(generateRandomSuffix(6)).append("").append(System.currentTimeMillis() / 60000);
        
        // The six-character suffix and the epoch-minute count follow the last segment, so two
        // calls almost never return the same string.
        return path.toString();
    }
    
    /**
     * Uses an unseeded Random, so unlike the segment choice it differs on every call; each
     * position draws from 36 characters.
     */
    private static String generateRandomSuffix(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }
    
    /**
     * 从服务端更新API映射
     */
    public static void updateApiMappingFromServer(Map<String, String> newMapping) {
        // A null or empty map is ignored; entries overwrite earlier values per key and from then
        // on take priority in getDynamicPath.
        if (newMapping != null && !newMapping.isEmpty()) {
            dynamicPaths.putAll(newMapping);
            lastUpdateTime = System.currentTimeMillis();
        }

    }
    
    /**
     * 更新动态路径
     */
    private static synchronized void updateDynamicPaths() {
        // 更新所有注册的动态路径
        for (String key : dynamicPaths.keySet()) {
            // Replacing values while iterating keySet is allowed on a ConcurrentHashMap; each
            // existing key gets a new random three-segment path.
            dynamicPaths.put(key, generateDynamicPath(key));
        }
        lastUpdateTime = System.currentTimeMillis();
    }
}
