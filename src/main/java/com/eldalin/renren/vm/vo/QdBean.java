/*
 * Carries one JSON response as parsed by Gson: top-level counters and texts, plus a task_array of
 * QdLbBean entries, one per element of the JSON array. Fields are package-private and filled by
 * reflection from their @SerializedName keys, so the accessors add nothing beyond reading and
 * writing them. A key absent from the JSON leaves an int at 0, a double at 0.0, and a String or
 * the list at null. Callers cannot tell an absent key from a real zero.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization succeeds only if every object reachable from this one is itself Serializable,
 * which includes each QdLbBean in task_array. QdLbBean implements Serializable.
 */
public class QdBean implements Serializable {

    @SerializedName("ad_msg_time")
    String ad_msg_time;

    /**
     * adtask_number, finish_ad_number and switch_adtask have getters but no setters. Outside
     * deserialization, only code in this package can change them, by writing the field directly.
     */
    @SerializedName("adtask_number")
    String adtask_number;

    @SerializedName("baidu_all_sigmob")
    int baidu_all_sigmob;

    @SerializedName("csj_all_sigmob")
    int csj_all_sigmob;

    @SerializedName("day_num")
    int day_num;

    @SerializedName("finish_ad_number")
    int finish_ad_number;

    @SerializedName("gdt_all_sigmob")
    int gdt_all_sigmob;

    @SerializedName("gold")
    String gold;

    @SerializedName("ks_all_sigmob")
    int ks_all_sigmob;

    /**
     * An int here, while SigmobBean reads the same key into a String. A non-numeric or fractional
     * value under this key makes Gson fail the parse of the whole object.
     */
    @SerializedName("max_ad_num")
    int max_ad_num;

    @SerializedName("msg_textx")
    String msg_textx;

    /**
     * over_time and periodtime are doubles, so a JSON integer such as 30 reads back as 30.0.
     */
    @SerializedName("over_time")
    double over_time;

    @SerializedName("periodtime")
    double periodtime;

    @SerializedName("switch_adtask")
    String switch_adtask;

    /**
     * Gson knows the element type from this declaration, so it builds QdLbBean objects from the
     * JSON array. The field stays null if the key is missing.
     */
    @SerializedName("task_array")
    List<QdLbBean> task_array;

    @SerializedName("task_type")
    int task_type;

    @SerializedName("today_all_sigmob")
    int today_all_sigmob;

    @SerializedName("user_sign")
    int user_sign;

    public String getAd_msg_time() {
        return ad_msg_time;
    }

    public String getAdtask_number() {
        return adtask_number;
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

    public int getFinish_ad_number() {
        return finish_ad_number;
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

    public int getMax_ad_num() {
        return max_ad_num;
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

    public String getSwitch_adtask() {
        return switch_adtask;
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

    public void setMax_ad_num(int max_ad_num) {
        this.max_ad_num = max_ad_num;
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

    public void setUser_sign(int user_sign) {
        this.user_sign = user_sign;
    }
}
