/*
 * Holds one record mapped by Gson from JSON keys matching its field names, with private fields
 * reached through getters and setters.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyRankedlist implements Serializable {


    public String getCreatetime() {
        return createtime;
    }

    public String getLayer() {
        return layer;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNumber() {
        return number;
    }

    public String getPuid() {
        return puid;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * createtime is a String, so Gson keeps whatever text or number the key holds; a JSON number
     * 123 becomes "123".
     */
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("layer")
    private String layer;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("number")
    private String number;
    @SerializedName("puid")
    private String puid;
    /**
     * user_id is a long: a missing key leaves 0, a numeric string such as "42" is accepted, and
     * text such as "abc" makes Gson throw JsonSyntaxException.
     */
    @SerializedName("user_id")
    private long user_id;
    @SerializedName("username")
    private String username;

}
