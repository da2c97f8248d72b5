/*
 * Holds one detail row that Gson parses from JSON. createtime, msg and gold come from the keys
 * named in their annotations. The private fields with no annotation use their own Java names as
 * keys under Gson's default naming. The constructor fills only the three annotated fields, so ids,
 * balances and status stay null or zero until setters or parsing fill them. showBannerView has no
 * named key and stays false unless setShowBannerView is called.
 */
package com.eldalin.renren.vm.vo;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YeGlMxLog implements Serializable {

    @SerializedName(value="createtime")
    String createtime;
    @SerializedName(value="msg")
    String msg;
    @SerializedName(value="gold")
    String gold;
    boolean showBannerView;

    private String order_sn;
    private String after;
    private String before;
    private String user_id;
    private int status;
    private String id;
    private String key_ecpm;
    private final String TAG = "dong_明细数组";

    /**
     * The parameter order is gold, createtime, msg, which differs from the field order, so callers
     * must pass gold first. The class has no no-argument constructor, so Gson can build it without
     * running this one, and these log lines then fire only for rows made in code.
     */
    public YeGlMxLog(String gold, String createtime, String msg){
        this.createtime = createtime;
        this.msg = msg;
        this.gold = gold;
        Log.i(TAG, "数组: listType~~"+createtime);
        System.out.println("YeGlMxLog");
    }

    public String getAfter() {
        return after;
    }

    public String getBefore() {
        return before;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getGold() {
        return gold;
    }

    public String getId() {
        return id;
    }

    public String getKey_ecpm() {
        return key_ecpm;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isShowBannerView() {
        return showBannerView;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey_ecpm(String key_ecpm) {
        this.key_ecpm = key_ecpm;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setShowBannerView(boolean showBannerView) {
        this.showBannerView = showBannerView;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTAG() {
        return TAG;
    }


}
