/*
 * Groups the team and reward counters from one JSON reply, each an int under the key in its
 * annotation, plus the Withdsite list of YqQdResponse rows. There is no explicit constructor, so
 * Gson fills the fields directly. Any missing counter stays zero and a missing list stays null.
 * Setters let code overwrite values after parsing.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class YqBean implements Serializable {
    @SerializedName(value = "adtodaygod")
    int adtodaygod;
    @SerializedName(value = "puid_user")
    int puid_user;
    @SerializedName(value = "team_num")
    int team_num;
    @SerializedName(value = "today_member")
    int today_member;
    @SerializedName(value = "total_ad_num")
    int total_ad_num;
    @SerializedName(value = "totalgod")
    int totalgod;
    @SerializedName(value = "yesterday_num")
    int yesterday_num;
    /**
     * The JSON key starts with a capital W to match the field exactly, so a reply using a
     * lower-case key leaves this null.
     */
    @SerializedName(value = "Withdsite")
    List<YqQdResponse> Withdsite;

    public int getAdtodaygod() {
        return adtodaygod;
    }

    public int getPuid_user() {
        return puid_user;
    }

    public int getTeam_num() {
        return team_num;
    }

    public int getToday_member() {
        return today_member;
    }

    public int getTotal_ad_num() {
        return total_ad_num;
    }

    public int getTotalgod() {
        return totalgod;
    }

    public List<YqQdResponse> getWithdsite() {
        return Withdsite;
    }

    public int getYesterday_num() {
        return yesterday_num;
    }

    public void setAdtodaygod(int adtodaygod) {
        this.adtodaygod = adtodaygod;
    }

    public void setPuid_user(int puid_user) {
        this.puid_user = puid_user;
    }

    public void setTeam_num(int team_num) {
        this.team_num = team_num;
    }

    public void setToday_member(int today_member) {
        this.today_member = today_member;
    }

    public void setTotal_ad_num(int total_ad_num) {
        this.total_ad_num = total_ad_num;
    }

    public void setTotalgod(int totalgod) {
        this.totalgod = totalgod;
    }

    /**
     * The parameter differs from the field only by case, so the assignment reaches the field
     * without this.
     */
    public void setWithdsite(List<YqQdResponse> withdsite) {
        Withdsite = withdsite;
    }

    public void setYesterday_num(int yesterday_num) {
        this.yesterday_num = yesterday_num;
    }
}
