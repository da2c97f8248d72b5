/*
 * Maps one JSON object through Gson into eight String fields, including id and total, with plain
 * accessors.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so a JSON number such as 12 is stored as the text "12" and a JSON
 * boolean as "true" or "false". A nested object or array under one of these keys makes Gson fail.
 */
public class TdGlLbBean implements Serializable {

    @SerializedName("avatar")
    String avatar;
    @SerializedName("id")
    String id;
    /**
     * Gson matches the annotation text, so it must stay equal to the JSON key, whatever the Java
     * field is called.
     */
    @SerializedName("mony")
    String mony;
    @SerializedName("msg")
    String msg;
    @SerializedName("puid")
    String puid;
    @SerializedName("total")
    String total;
    @SerializedName("totalwithdr")
    String totalwithdr;
    @SerializedName("url")
    String url;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getMony() {
        return mony;
    }

    public String getMsg() {
        return msg;
    }

    public String getPuid() {
        return puid;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalwithdr() {
        return totalwithdr;
    }

    public String getUrl() {
        return url;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMony(String mony) {
        this.mony = mony;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalwithdr(String totalwithdr) {
        this.totalwithdr = totalwithdr;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
