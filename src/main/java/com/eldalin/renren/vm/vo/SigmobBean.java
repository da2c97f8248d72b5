/*
 * Carries one JSON response parsed by Gson that shares most keys with QdBean, including the
 * per-source counters, the timing doubles and a task_array of QdLbBean, and adds msg and type.
 * Fields are package-private and filled by reflection from their @SerializedName keys, and the
 * getters and setters are plain field accessors. Absent keys leave ints at 0, doubles at 0.0 and
 * references at null.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * This class neither extends QdBean nor converts to it, so code that handles both must copy fields
 * across. task_array holds QdLbBean, which is Serializable, so Java serialization of this object
 * can pass through the list.
 */
public class SigmobBean implements Serializable {

    @SerializedName("ad_msg_time")
    String ad_msg_time;
    @SerializedName("baidu_all_sigmob")
    int baidu_all_sigmob;
    @SerializedName("csj_all_sigmob")
    int csj_all_sigmob;
    @SerializedName("day_num")
    int day_num;
    @SerializedName("gdt_all_sigmob")
    int gdt_all_sigmob;
    @SerializedName("gold")
    String gold;
    @SerializedName("ks_all_sigmob")
    int ks_all_sigmob;
    /**
     * A String here, while QdBean reads the same key as an int. Numeric comparisons need parsing
     * first, for example Integer.parseInt(getMax_ad_num()), which throws on null or non-numeric
     * text. A JSON number such as 5 arrives here as the text "5".
     */
    @SerializedName("max_ad_num")
    String max_ad_num;
    @SerializedName("msg")
    String msg;
    @SerializedName("msg_textx")
    String msg_textx;
    /**
     * Both timing values are doubles, so a JSON integer such as 60 reads back as 60.0 and must be
     * cast or rounded for integer use.
     */
    @SerializedName("over_time")
    double over_time;
    @SerializedName("periodtime")
    double periodtime;
    @SerializedName("task_array")
    List<QdLbBean> task_array;
    @SerializedName("task_type")
    int task_type;
    @SerializedName("today_all_sigmob")
    int today_all_sigmob;
    /**
     * No constants for type are defined here. A missing key gives 0, the same as an explicit 0.
     */
    @SerializedName("type")
    int type;
    @SerializedName("user_sign")
    int user_sign;

    public String getAd_msg_time() {
        return ad_msg_time;
    }

    public int getBaidu_all_sigmob() {
        return baidu_all_sigmob;
    }

    public int getCsj_all_sigmob() {
        return csj_all_sigmob;
    }

    public int getDay_num() {
        return day_num;
    }

    public int getGdt_all_sigmob() {
        return gdt_all_sigmob;
    }

    public String getGold() {
        return gold;
    }

    public int getKs_all_sigmob() {
        return ks_all_sigmob;
    }

    public String getMax_ad_num() {
        return max_ad_num;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg_textx() {
        return msg_textx;
    }

    public double getOver_time() {
        return over_time;
    }

    public double getPeriodtime() {
        return periodtime;
    }

    public List<QdLbBean> getTask_array() {
        return task_array;
    }

    public int getTask_type() {
        return task_type;
    }

    public int getToday_all_sigmob() {
        return today_all_sigmob;
    }

    public int getType() {
        return type;
    }

    public int getUser_sign() {
        return user_sign;
    }

    public void setAd_msg_time(String ad_msg_time) {
        this.ad_msg_time = ad_msg_time;
    }

    public void setBaidu_all_sigmob(int baidu_all_sigmob) {
        this.baidu_all_sigmob = baidu_all_sigmob;
    }

    public void setCsj_all_sigmob(int csj_all_sigmob) {
        this.csj_all_sigmob = csj_all_sigmob;
    }

    public void setDay_num(int day_num) {
        this.day_num = day_num;
    }

    public void setGdt_all_sigmob(int gdt_all_sigmob) {
        this.gdt_all_sigmob = gdt_all_sigmob;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setKs_all_sigmob(int ks_all_sigmob) {
        this.ks_all_sigmob = ks_all_sigmob;
    }

    public void setMax_ad_num(String max_ad_num) {
        this.max_ad_num = max_ad_num;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_textx(String msg_textx) {
        this.msg_textx = msg_textx;
    }

    public void setOver_time(double over_time) {
        this.over_time = over_time;
    }

    public void setPeriodtime(double periodtime) {
        this.periodtime = periodtime;
    }

    public void setTask_array(List<QdLbBean> task_array) {
        this.task_array = task_array;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setToday_all_sigmob(int today_all_sigmob) {
        this.today_all_sigmob = today_all_sigmob;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_sign(int user_sign) {
        this.user_sign = user_sign;
    }
}
