/*
 * Holds one record that Gson reads from or writes to JSON, with each annotated field mapped by
 * @SerializedName to the key of the same name, plus a getter and setter for each mapped field.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdGroupBean implements Serializable {

    private final String TAG = "kai_获取聊天信息列表";

    public String getTAG() {
        return TAG;
    }

    public String getConfigjson() {
        return configjson;
    }

    public long getCreatetime() {
        return createtime;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setConfigjson(String configjson) {
        this.configjson = configjson;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Fields are package-private, so code in this package can read or change them without the
     * accessors.
     */
    @SerializedName("configjson")
    String configjson;
    /**
     * Primitive long and int fields stay 0 when their key is missing from the JSON, so a stored 0
     * cannot be told apart from an absent key.
     */
    @SerializedName("createtime")
    long createtime;
    @SerializedName("id")
    int id;
    @SerializedName("image")
    String image;
    @SerializedName("msg")
    String msg;
    @SerializedName("nickname")
    String nickname;
    /**
     * status and status_text are separate keys, so each is filled independently.
     */
    @SerializedName("status")
    String status;
    @SerializedName("status_text")
    String status_text;
    @SerializedName("updatetime")
    long updatetime;
}
