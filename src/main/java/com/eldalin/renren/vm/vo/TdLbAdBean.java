/*
 * Holds one record decoded by Gson from JSON, with each field bound to its key by @SerializedName
 * so the Java names can match the server's snake-case keys. Plain getters and setters expose the
 * fields, and nothing is computed or checked. Keys missing from the JSON leave Java defaults: 0
 * for numbers and null for strings. Serializable lets the whole object pass through Java
 * serialization.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TdLbAdBean implements Serializable {

    @SerializedName("adnum")
    int adnum;
    /**
     * createtime and updatetime are held as long, so a JSON number beyond int range still fits. A
     * non-numeric value makes Gson fail the parse.
     */
    @SerializedName("createtime")
    long createtime;
    @SerializedName("fafang")
    String fafang;
    @SerializedName("id")
    int id;
    @SerializedName("image")
    String image;
    @SerializedName("msg")
    String msg;
    @SerializedName("nickname")
    String nickname;
    /**
     * status is a String here, so comparisons on it must be text comparisons. status_text comes
     * from its own key and is not derived from status.
     */
    @SerializedName("status")
    String status;
    @SerializedName("status_text")
    String status_text;

    @SerializedName("updatetime")
    long updatetime;
    @SerializedName("url")
    String url;

    public int getAdnum() {
        return adnum;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getFafang() {
        return fafang;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public String getUrl() {
        return url;
    }


    public void setAdnum(int adnum) {
        this.adnum = adnum;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setFafang(String fafang) {
        this.fafang = fafang;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    private final String TAG = "dong_获取聊天信息列表";

    public String getTAG() {
        return TAG;
    }
}
