/*
 * Holds one entry of a JSON payload as read by Gson. Each field is filled by reflection from the
 * key in its @SerializedName, and the getters and setters only read and write those fields, with
 * no checks or conversion. Most values arrive as text, so amounts such as all_gold stay unparsed
 * strings that callers must convert. id is the only numeric field.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson writes the fields directly rather than through the setters, so logic added to a setter
 * would not run during parsing. No serialVersionUID is declared, so the JVM derives one from the
 * class shape, and adding, removing or renaming a field changes it.
 */
public class MyTdEntity implements Serializable {

        @SerializedName("all_gold")
        private String all_gold;
        @SerializedName("createtime")
        private String createtime;
        @SerializedName("id")
        private long id;
        @SerializedName("avatar")
        private String imgPath;
        @SerializedName("nickname")
        private String name;
        @SerializedName("own_user_gold")
        private String own_user_gold;
        @SerializedName("package_info")
        private String package_info;
        @SerializedName("puid_user")
        private String puid_user;
        @SerializedName("team_user_gold")
        private String team_user_gold;
        @SerializedName("time")
        private String time;


    public String getAll_gold() {
        return all_gold;
    }

    public String getCreatetime() {
        return createtime;
    }

    public long getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getName() {
        return name;
    }

    public String getOwn_user_gold() {
        return own_user_gold;
    }

    public String getPackage_info() {
        return package_info;
    }

    public String getPuid_user() {
        return puid_user;
    }

    public String getTeam_user_gold() {
        return team_user_gold;
    }

    public String getTime() {
        return time;
    }

    public void setAll_gold(String all_gold) {
        this.all_gold = all_gold;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwn_user_gold(String own_user_gold) {
        this.own_user_gold = own_user_gold;
    }

    public void setPackage_info(String package_info) {
        this.package_info = package_info;
    }

    public void setPuid_user(String puid_user) {
        this.puid_user = puid_user;
    }

    public void setTeam_user_gold(String team_user_gold) {
        this.team_user_gold = team_user_gold;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
