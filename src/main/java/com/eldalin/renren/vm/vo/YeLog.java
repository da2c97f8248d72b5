/*
 * Carries one record that Gson maps from the keys named in each annotation, such as money,
 * status_text and createtime_text. Callers read the time through getTime and set it through
 * setCreatetime_text. type and wechat_status are plain ints, so a missing key leaves them at zero.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YeLog implements Serializable {
    @SerializedName(value = "money")
    private String money;
    @SerializedName(value = "createtime_text")
    private String createtime_text;
    @SerializedName(value = "status_text")
    private String status_text;
    @SerializedName(value = "gold")
    private String gold;
    @SerializedName(value = "package_info")
    private String package_info;
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "wechat_status")
    private int wechat_status;

    @SerializedName(value = "id")
    private String id;

    /**
     * The Time argument lands in createtime_text. package_info, type and wechat_status are not set
     * here and stay null or zero until a setter runs. The argument order is id, money, time,
     * status text, gold.
     */
    public YeLog(String id, String money, String Time, String status_text, String gold){
        this.id = id;
        this.money = money;
        this.createtime_text = Time;
        this.status_text = status_text;
        this.gold = gold;
        System.out.println("YeLog");

    }

    public String getGold() {
        return gold;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getPackage_info() {
        return package_info;
    }

    public String getStatus_text() {
        return status_text;
    }

    /**
     * Returns createtime_text; there is no getter under that field's own name.
     */
    public String getTime() {
        return createtime_text;
    }

    public int getType() {
        return type;
    }

    public int getWechat_status() {
        return wechat_status;
    }

    public void setCreatetime_text(String createtime_text) {
        this.createtime_text = createtime_text;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPackage_info(String package_info) {
        this.package_info = package_info;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWechat_status(int wechat_status) {
        this.wechat_status = wechat_status;
    }
}
