/*
 * Holds one record mapped by Gson from JSON, with private fields reached only through getters and
 * setters.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnnType implements Serializable {

    @SerializedName("announcement")
    private String announcement;
    /**
     * createtime and updatetime are longs and id is an int, so missing keys leave 0 and a
     * non-numeric JSON value makes Gson throw.
     */
    @SerializedName("createtime")
    private long createtime;
    @SerializedName("id")
    private int id;
    @SerializedName("status")
    private String status;
    /**
     * The Java name differs from the key status_text, so this annotation links them; without it
     * Gson would look for a key named statusText.
     */
    @SerializedName("status_text")
    private String statusText;
    @SerializedName("textcontent")
    private String textcontent;
    @SerializedName("updatetime")
    private long updatetime;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getTextcontent() {
        return textcontent;
    }

    public void setTextcontent(String textcontent) {
        this.textcontent = textcontent;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
