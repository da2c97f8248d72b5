/*
 * Holds a JSON response whose list element type the caller chooses through T, together with
 * summary totals and counters mapped by Gson from their @SerializedName keys. Most totals are
 * strings and need parsing before any arithmetic. count and today_usernum are ints that default to
 * 0 when absent.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Because of type erasure, Gson knows T only when the parse is given the full parameterized type,
 * for example through a TypeToken. Parsing with the raw class fills list with Gson's generic map
 * objects instead of the intended class. Java serialization also needs every element of list to be
 * Serializable.
 */
public class RankedlistConBean<T> implements Serializable {

    @SerializedName("ad_total")
    private String ad_total;
    @SerializedName("all_gold")
    private String all_gold;
    @SerializedName("count")
    private int count;
    @SerializedName("gold")
    private String gold;
    @SerializedName("list")
    private List<T> list;
    /**
     * Gson looks up the exact text in the annotation, so changing its spelling changes which JSON
     * key fills this field.
     */
    @SerializedName("tatol_release_gold")
    private String tatol_release_gold;
    @SerializedName("today_ad_total")
    private String today_ad_total;
    @SerializedName("today_money")
    private String today_money;
    @SerializedName("today_release_gold")
    private String today_release_gold;
    @SerializedName("today_usernum")
    private int today_usernum;
    @SerializedName("user_id")
    private String user_id;

    public String getAd_total() {
        return ad_total;
    }

    public String getAll_gold() {
        return all_gold;
    }

    public int getCount() {
        return count;
    }

    public String getGold() {
        return gold;
    }

    public List<T> getList() {
        return list;
    }

    public String getTatol_release_gold() {
        return tatol_release_gold;
    }

    public String getToday_ad_total() {
        return today_ad_total;
    }

    public String getToday_money() {
        return today_money;
    }

    public String getToday_release_gold() {
        return today_release_gold;
    }

    public int getToday_usernum() {
        return today_usernum;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAd_total(String ad_total) {
        this.ad_total = ad_total;
    }

    public void setAll_gold(String all_gold) {
        this.all_gold = all_gold;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setTatol_release_gold(String tatol_release_gold) {
        this.tatol_release_gold = tatol_release_gold;
    }

    public void setToday_ad_total(String today_ad_total) {
        this.today_ad_total = today_ad_total;
    }

    public void setToday_money(String today_money) {
        this.today_money = today_money;
    }

    public void setToday_release_gold(String today_release_gold) {
        this.today_release_gold = today_release_gold;
    }

    public void setToday_usernum(int today_usernum) {
        this.today_usernum = today_usernum;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
