/*
 * Wraps one page of a paged JSON list: data holds the items of type T, and the other fields carry
 * the paging counters sent with them. Because of type erasure, Gson fills data with T objects only
 * when the caller passes the full parameterized type, for example through a TypeToken. With the
 * raw class, the elements come back as generic maps.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TdNrBean<T> implements Serializable {

    @SerializedName("current_page")
    private int current_page;
    @SerializedName("data")
    private List<T> data;
    @SerializedName("last_page")
    private int last_page;
    /**
     * per_page is kept as a String, while the other counters are int.
     */
    @SerializedName("per_page")
    private String per_page;
    @SerializedName("team_num")
    private int team_num;
    @SerializedName("total")
    private int total;

    public int getCurrent_page() {
        return current_page;
    }

    public List<T> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public String getPer_page() {
        return per_page;
    }

    public int getTeam_num() {
        return team_num;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTeam_num(int team_num) {
        this.team_num = team_num;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
