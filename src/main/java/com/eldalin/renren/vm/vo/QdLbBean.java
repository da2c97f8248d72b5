/*
 * One element of the task_array lists in QdBean and SigmobBean: a message text, a text user_ad_num
 * and four integer values, each mapped by Gson from the JSON key on its field.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QdLbBean implements Serializable {
    @SerializedName("msg")
    String msg;
    /**
     * Unlike the int fields below, this one is text. A JSON number here is stored as its literal
     * text, so 5 becomes "5".
     */
    @SerializedName("user_ad_num")
    String user_ad_num;

    @SerializedName("id")
    int id;
    @SerializedName("number_days")
    int number_days;
    @SerializedName("days")
    int days;
    @SerializedName("signin")
    int signin;

    /**
     * Sets every field except msg, which stays null until setMsg runs. Gson can build instances
     * without calling this constructor, so parsed objects take all their values, msg included,
     * straight from the JSON.
     */
    public QdLbBean(int id, int number_days, int days, int signin, String user_ad_num) {
        this.user_ad_num = user_ad_num;
        this.id = id;
        this.number_days = number_days;
        this.days = days;
        this.signin = signin;
    }

    public int getDays() {
        return days;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public int getNumber_days() {
        return number_days;
    }

    public int getSignin() {
        return signin;
    }

    public String getUser_ad_num() {
        return user_ad_num;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNumber_days(int number_days) {
        this.number_days = number_days;
    }

    public void setSignin(int signin) {
        this.signin = signin;
    }

    public void setUser_ad_num(String user_ad_num) {
        this.user_ad_num = user_ad_num;
    }
}
