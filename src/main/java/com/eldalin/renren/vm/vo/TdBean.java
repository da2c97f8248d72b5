/*
 * Holds a JSON response whose list key may take any shape the caller chooses through T, together
 * with integer counters mapped by Gson. Because of erasure, Gson builds T as intended only when
 * given the full parameterized type; otherwise list becomes Gson's generic maps or lists. Each
 * counter is 0 when its key is absent.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TdBean<T> implements Serializable {

    /**
     * Unlike RankedlistConBean, this field's type is T itself rather than List<T>. The caller's T
     * must therefore describe the whole JSON value, such as a List of some element class when the
     * JSON holds an array.
     */
    @SerializedName("list")
    private T list;
    @SerializedName("puid_num")
    private int puid_num;
    @SerializedName("switch_team")
    private int switch_team;
    @SerializedName("team_num")
    private int team_num;
    @SerializedName("three_num")
    private int three_num;
    @SerializedName("today_num")
    private int today_num;
    @SerializedName("total")
    private int total;
    @SerializedName("two_num")
    private int two_num;

    public T getList() {
        return list;
    }

    public int getPuid_num() {
        return puid_num;
    }

    public int getSwitch_team() {
        return switch_team;
    }

    public int getTeam_num() {
        return team_num;
    }

    public int getThree_num() {
        return three_num;
    }

    public int getToday_num() {
        return today_num;
    }

    public int getTotal() {
        return total;
    }

    public int getTwo_num() {
        return two_num;
    }

    public void setList(T list) {
        this.list = list;
    }

    public void setPuid_num(int puid_num) {
        this.puid_num = puid_num;
    }

    public void setSwitch_team(int switch_team) {
        this.switch_team = switch_team;
    }

    public void setTeam_num(int team_num) {
        this.team_num = team_num;
    }

    public void setThree_num(int three_num) {
        this.three_num = three_num;
    }

    public void setToday_num(int today_num) {
        this.today_num = today_num;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTwo_num(int two_num) {
        this.two_num = two_num;
    }
}
