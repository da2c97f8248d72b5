/*
 * Maps one JSON object through Gson: integer ad counters, a name, a message, a status text and a
 * long overtime value. The accessors only read and write the fields.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SigmobAdType implements Serializable {

    /**
     * ad_watch, adtimes, failnum and number are ints, and each is 0 when its key is missing, the
     * same as an explicit 0.
     */
    @SerializedName("ad_watch")
    int ad_watch;
    @SerializedName("adname")
    String adname;
    @SerializedName("adtimes")
    int adtimes;
    @SerializedName("failnum")
    int failnum;
    @SerializedName("msg")
    String msg;
    @SerializedName("number")
    int number;
    /**
     * A long, so a JSON value with a fractional part such as 1.5 makes Gson throw rather than
     * truncate. A missing key gives 0.
     */
    @SerializedName("overtime")
    long overtime;
    /**
     * Kept as text; this class gives no meaning to its values.
     */
    @SerializedName("status")
    String status;

    public int getAd_watch() {
        return ad_watch;
    }

    public String getAdname() {
        return adname;
    }

    public int getAdtimes() {
        return adtimes;
    }

    public int getFailnum() {
        return failnum;
    }

    public String getMsg() {
        return msg;
    }

    public int getNumber() {
        return number;
    }

    public long getOvertime() {
        return overtime;
    }

    public String getStatus() {
        return status;
    }

    public void setAd_watch(int ad_watch) {
        this.ad_watch = ad_watch;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public void setAdtimes(int adtimes) {
        this.adtimes = adtimes;
    }

    public void setFailnum(int failnum) {
        this.failnum = failnum;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOvertime(long overtime) {
        this.overtime = overtime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
