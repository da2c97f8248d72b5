/*
 * Represents one entry of the Withdsite list in YqBean, read by Gson from the keys in each
 * annotation. The amounts mony and awarmony are strings, so any arithmetic needs parsing first.
 * id, createtime and updatetime are longs and status is an int, so missing keys leave them at
 * zero.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YqQdResponse implements Serializable {

    @SerializedName(value = "id")
    long id;
    @SerializedName(value = "mony")
    String mony;
    @SerializedName(value = "awarmony")
    String awarmony;
    @SerializedName(value = "status")
    int status;
    @SerializedName(value = "msg")
    String msg;
    /**
     * Held as a long, so a JSON value with a fractional part fails to parse instead of being
     * rounded.
     */
    @SerializedName(value = "createtime")
    long createtime;
    @SerializedName(value = "updatetime")
    long updatetime;
    @SerializedName(value = "title")
    String title;
    @SerializedName(value = "status_text")
    String status_text;

    /**
     * Sets every field except title, which stays null until setTitle or parsing fills it. In the
     * argument order, status comes before msg, and both times come before status_text, so
     * positional callers must follow it exactly.
     */
    public YqQdResponse(long id, String mony, String awarmony, int status, String msg, long createtime, long updatetime, String status_text) {
        this.id = id;
        this.mony = mony;
        this.awarmony = awarmony;
        this.status = status;
        this.msg = msg;
        this.createtime = createtime;
        this.updatetime = updatetime;
        this.status_text = status_text;
    }

    public String getAwarmony() {
        return awarmony;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getId() {
        return id;
    }

    public String getMony() {
        return mony;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setAwarmony(String awarmony) {
        this.awarmony = awarmony;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMony(String mony) {
        this.mony = mony;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
