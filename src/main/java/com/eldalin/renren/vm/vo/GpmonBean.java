/*
 * Wraps a Gson-mapped JSON object holding one generic list member of type T next to a fixed set of
 * String members, each key matching its field name. Getters and setters only pass values through.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * T is erased at runtime: deserializing with GpmonBean.class alone fills list with Gson's default
 * types, so a JSON array becomes a List of LinkedTreeMap; a TypeToken naming the concrete T is
 * needed for typed elements.
 */
public class GpmonBean<T> implements Serializable {

    public T getList() {
        return list;
    }

    public String getPuiUseNum() {
        return puiUseNum;
    }

    public String getPuigod() {
        return puigod;
    }

    public String getTalgod() {
        return talgod;
    }

    public String getTamgod() {
        return tamgod;
    }

    public String getText0() {
        return text0;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }

    public String getText5() {
        return text5;
    }

    public String getText6() {
        return text6;
    }

    public String getTod_puiUseNum() {
        return tod_puiUseNum;
    }

    public String getTodgod() {
        return todgod;
    }

    public String getTolmoney() {
        return tolmoney;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public String getUsegod() {
        return usegod;
    }

    public String getYeste_puiUseNum() {
        return yeste_puiUseNum;
    }

    public void setList(T list) {
        this.list = list;
    }

    public void setPuiUseNum(String puiUseNum) {
        this.puiUseNum = puiUseNum;
    }

    public void setPuigod(String puigod) {
        this.puigod = puigod;
    }

    public void setTalgod(String talgod) {
        this.talgod = talgod;
    }

    public void setTamgod(String tamgod) {
        this.tamgod = tamgod;
    }

    public void setText0(String text0) {
        this.text0 = text0;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }

    public void setTod_puiUseNum(String tod_puiUseNum) {
        this.tod_puiUseNum = tod_puiUseNum;
    }

    public void setTodgod(String todgod) {
        this.todgod = todgod;
    }

    public void setTolmoney(String tolmoney) {
        this.tolmoney = tolmoney;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public void setUsegod(String usegod) {
        this.usegod = usegod;
    }

    public void setYeste_puiUseNum(String yeste_puiUseNum) {
        this.yeste_puiUseNum = yeste_puiUseNum;
    }

    /**
     * list takes whatever shape T is given at parse time; a missing key leaves it null.
     */
    @SerializedName("list")
    T list;
    /**
     * Every field from here on is a String. Gson's String adapter also accepts JSON numbers, so 12
     * arrives as "12" and 1.50 as "1.50", while an object or array value makes Gson throw.
     */
    @SerializedName("puiUseNum")
    String puiUseNum;
    @SerializedName("puigod")
    String puigod;
    @SerializedName("talgod")
    String talgod;
    @SerializedName("tamgod")
    String tamgod;
    /**
     * text0 through text6 are seven separate keys, not an array; Gson ignores any other key such
     * as text7.
     */
    @SerializedName("text0")
    String text0;
    @SerializedName("text1")
    String text1;
    @SerializedName("text2")
    String text2;
    @SerializedName("text3")
    String text3;
    @SerializedName("text4")
    String text4;
    @SerializedName("text5")
    String text5;
    @SerializedName("text6")
    String text6;
    /**
     * Keys with underscores are matched exactly, so the Java names keep the underscores as well;
     * the annotation would let a field be renamed without changing its key.
     */
    @SerializedName("tod_puiUseNum")
    String tod_puiUseNum;
    @SerializedName("todgod")
    String todgod;
    @SerializedName("tolmoney")
    String tolmoney;
    @SerializedName("totalnum")
    String totalnum;
    @SerializedName("usegod")
    String usegod;
    @SerializedName("yeste_puiUseNum")
    String yeste_puiUseNum;

}
