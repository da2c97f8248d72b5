/*
 * Carries a set of values, all held as Strings, to and from JSON through Gson, with each key named
 * by @SerializedName to match its field. Getters and setters pass values through with no checks,
 * so null and empty strings are kept as given.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdPostBean implements Serializable {

    public String getAd_type() {
        return ad_type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDividends() {
        return dividends;
    }

    public String getLoadId() {
        return loadId;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getOaid() {
        return oaid;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSha() {
        return sha;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Gson reads and writes the field itself, so this accessor's spelling has no effect on the
     * JSON key, which stays eCPM.
     */
    public String geteCPM() {
        return eCPM;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDividends(String dividends) {
        this.dividends = dividends;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setSha(String sha) {
        this.sha = sha;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void seteCPM(String eCPM) {
        this.eCPM = eCPM;
    }

    /**
     * loadId : 广告唯一id
     * networkId : 广告平台的id
     * networkPlacementId : 广告在平台的id
     * dividends : 广告收益
     * eCPM : 广告单价
     * type : 类型
     * placementId : 广告位id
     * deviceId : 设备id
     * ad_type:广告类型
     * version:版本号
     * oaid:oaid
     * sha:sha
     */
    @SerializedName("ad_type")
    private String ad_type;
    @SerializedName("deviceId")
    private String deviceId;
    /**
     * dividends is a String, so a value set as "0.05" is written as the JSON string "0.05", not as
     * a number.
     */
    @SerializedName("dividends")
    private String dividends;
    @SerializedName("loadId")
    private String loadId;
    @SerializedName("networkId")
    private String networkId;
    @SerializedName("networkPlacementId")
    private String networkPlacementId;
    @SerializedName("oaid")
    private String oaid;
    @SerializedName("placementId")
    private String placementId;
    @SerializedName("sha")
    private String sha;
    /**
     * type and ad_type are two separate keys and fields; setting one does not touch the other.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("version")
    private String version;
    /**
     * Key matching is case-sensitive: JSON carrying ecpm or ECPM leaves this field null.
     */
    @SerializedName("eCPM")
    private String eCPM;
}
