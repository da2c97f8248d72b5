/*
 * Holds the device identifiers in one process-wide instance. Other code writes them through the
 * setters and reads them through the getters. Each value starts as an empty string until it is
 * set. Nothing here checks or synchronizes the values, so a setter stores whatever it is given,
 * null included.
 */
package com.eldalin.renren.utils;

/**
 * 设备标识：deviceId（ANDROID_ID）、deviceToken（OAID）、oaid、phoneType
 */
public class AndroidDataManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AndroidDataManager instance = new AndroidDataManager();
    private String deviceId = "";
    private String deviceToken = "";
    private String oaid = "";
    private String phoneType = "";

    public static AndroidDataManager getInstance() {
        return instance;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
