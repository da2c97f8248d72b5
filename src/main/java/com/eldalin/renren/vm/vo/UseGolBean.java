/*
 * Holds one record decoded by Gson from JSON, with each field bound to its key through
 * @SerializedName. Every field, including id and user_id, is typed String. A JSON number arriving
 * for one of these keys is therefore read as its text, so 12 becomes "12". Any caller that needs
 * arithmetic must parse the value and handle null or non-numeric text. The class only stores
 * values through getters and setters; it checks and derives nothing.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UseGolBean implements Serializable{

    /**
     * ad_number is text too, so a missing value reaches callers as null, and an empty one as an
     * empty string, rather than as 0.
     */
    @SerializedName("ad_number")
    String ad_number;
    @SerializedName("appname")
    String appname;
    /**
     * createtime and daytime are Strings here, unlike the long timestamps in TdLbAdBean and
     * YeGlItem. They cannot be compared numerically without parsing.
     */
    @SerializedName("createtime")
    String createtime;
    @SerializedName("daytime")
    String daytime;

    @SerializedName("ggold")
    String ggold;

    @SerializedName("gold")
    String gold;
    @SerializedName("id")
    String id;

    @SerializedName("msg")
    String msg;
    /**
     * puidgod, sumgod, teagod and usegod are separate keys. The class does not compute sumgod from
     * the others; it stores whatever the server sent.
     */
    @SerializedName("puidgod")
    String puidgod;
    @SerializedName("sumgod")
    String sumgod;

    @SerializedName("teagod")
    String teagod;
    @SerializedName("teauserid")
    String teauserid;

    @SerializedName("text")
    String text;
    @SerializedName("usegod")
    String usegod;
    @SerializedName("user_id")
    String user_id;

    public String getAd_number() {
        return ad_number;
    }

    public String getAppname() {
        return appname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDaytime() {
        return daytime;
    }

    public String getGgold() {
        return ggold;
    }

    public String getGold() {
        return gold;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getPuidgod() {
        return puidgod;
    }

    public String getSumgod() {
        return sumgod;
    }

    public String getTeagod() {
        return teagod;
    }

    public String getTeauserid() {
        return teauserid;
    }

    public String getText() {
        return text;
    }

    public String getUsegod() {
        return usegod;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAd_number(String ad_number) {
        this.ad_number = ad_number;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    public void setGgold(String ggold) {
        this.ggold = ggold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPuidgod(String puidgod) {
        this.puidgod = puidgod;
    }

    public void setSumgod(String sumgod) {
        this.sumgod = sumgod;
    }

    public void setTeagod(String teagod) {
        this.teagod = teagod;
    }

    public void setTeauserid(String teauserid) {
        this.teauserid = teauserid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUsegod(String usegod) {
        this.usegod = usegod;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
