/*
 * Holds one record decoded by Gson from JSON, with each private field bound to its key through
 * @SerializedName and exposed through plain getters and setters. Unlike TdLbAdBean, status and
 * type are int here, so a status is compared as a number. status_text travels beside it as a
 * separate label supplied by the server. A toString builds a readable dump for logging.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YeGlItem implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private int user_id;
    /**
     * order_sn and w_order_sn are two separate String keys, and neither is derived from id.
     */
    @SerializedName("order_sn")
    private String order_sn;
    @SerializedName("w_order_sn")
    private String w_order_sn;
    /**
     * mony is a String, so it keeps the server's exact text. Arithmetic needs a parse by the
     * caller, which must expect null when the key is missing.
     */
    @SerializedName("mony")
    private String mony;
    @SerializedName("status")
    private int status;
    @SerializedName("status_text")
    private String status_text;
    @SerializedName("type")
    private int  type;
    @SerializedName("msg")
    private String msg;
    /**
     * createtime and updatetime are longs holding the raw numbers. createtime_text is a separate
     * String key and is not computed from createtime, so the two can disagree if the server sends
     * them that way.
     */
    @SerializedName("createtime")
    private long createtime;
    @SerializedName("updatetime")
    private long updatetime;
    @SerializedName("createtime_text")
    private String createtime_text;
    @SerializedName("avatar")
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getW_order_sn() {
        return w_order_sn;
    }

    public void setW_order_sn(String w_order_sn) {
        this.w_order_sn = w_order_sn;
    }

    public String getMony() {
        return mony;
    }

    public void setMony(String mony) {
        this.mony = mony;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public void setCreatetime_text(String createtime_text) {
        this.createtime_text = createtime_text;
    }

    /**
     * Quotes the String fields and leaves numbers bare: id 3 and mony "1.5" print as id=3,
     * mony='1.5'. status_text and avatar are not printed, and a null String prints as 'null' in
     * quotes.
     */
    @Override
    public String toString() {
        return "YeGlItem{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", order_sn='" + order_sn + '\'' +
                ", w_order_sn='" + w_order_sn + '\'' +
                ", mony='" + mony + '\'' +
                ", status=" + status +
                ", type=" + type +
                ", msg='" + msg + '\'' +
                ", createtime=" + createtime +
                ", updatetime=" + updatetime +
                ", createtime_text='" + createtime_text + '\'' +
                '}';
    }

}
