/*
 * Keeps one ConfigBean per process in memory and mirrors it as Gson JSON under a single
 * SharedPreferences key. init must run before getInstance, which otherwise throws. The first
 * getInstance builds the instance and loads the saved JSON, writing a default ConfigBean when
 * nothing usable is saved. Every read and write of the config goes through methods synchronized on
 * the instance.
 */
package com.eldalin.renren.vm.vo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Objects;

public class ConfigManager implements Serializable {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ConfigManager instance;
    /**
     * Set by init from getApplicationContext, so an Activity passed in is not kept alive by this
     * static field.
     */
    private static Context appContext;

    private static final String PREF_NAME = "config_manager_prefs";
    private static final String KEY_CONFIG = "config_bean";

    private ConfigBean config;

    private ConfigManager() {
        // Refuses construction once an instance exists; getInstance only constructs while instance
        // is null.
        if (instance != null) {
            throw new IllegalStateException("ConfigManager instance already exists");
        }
        loadConfigFromPrefs();
    }

    public static ConfigManager getInstance() {
        if (appContext == null) {
            throw new IllegalStateException("Must call ConfigManager.init() first");
        }
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        // Later calls are ignored, so the first context passed is the one used.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * An absent key, or stored JSON that parses to null such as the text null, gives a default
     * ConfigBean that is saved at once. A parse error instead leaves a default in memory without
     * saving, so the stored text stays until the next setConfig or updateConfig.
     */
    private synchronized void loadConfigFromPrefs() {
        try {
            SharedPreferences prefs = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String json = prefs.getString(KEY_CONFIG, null);
            if (json != null) {
                config = new Gson().fromJson(json, ConfigBean.class);
            }
            if (config == null) {
                config = new ConfigBean();
                saveConfigToPrefs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            config = new ConfigBean();
        }
    }

    private synchronized void saveConfigToPrefs() {
        try {
            SharedPreferences prefs = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String json = new Gson().toJson(config);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a disk write failure does not reach this catch.
            prefs.edit().putString(KEY_CONFIG, json).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除所有配置数据
     * 这将删除SharedPreferences中的所有配置并重置配置对象
     */
    public synchronized void clearAllConfigs() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Clears the whole preferences file, then resets memory without saving; a later
        // loadConfigFromPrefs would find no key and save a new default.
        prefs.edit().clear().apply();
        config = new ConfigBean();
    }

    /**
     * 获取完整配置对象
     * 
     * @return 当前存储的配置对象
     */
    public synchronized ConfigBean getConfig() {
        if (config == null) {
            loadConfigFromPrefs();
        }
        return config;
    }

    /**
     * 设置新的配置（会覆盖原有配置）
     * 
     * @param config 新的配置对象，必须为非null
     * @throws NullPointerException 如果传入的config为null
     */
    public synchronized void setConfig(ConfigBean config) {
        // Saved right after replacing, so memory and the stored JSON match.
        this.config = Objects.requireNonNull(config, "Config must not be null");
        saveConfigToPrefs();
    }

    /**
     * 更新配置（同setConfig，全量更新）
     * 
     * @param newConfig 用于更新的新配置，不能为null
     * @throws NullPointerException 当newConfig为null时抛出
     */
    public synchronized void updateConfig(ConfigBean newConfig) {
        this.config = Objects.requireNonNull(newConfig, "Config must not be null");
        saveConfigToPrefs();
    }

}
