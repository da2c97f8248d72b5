/*
 * Wraps one JSON response holding a text gold value, the list of Question items built by Gson and
 * an integer today_log_num. list is null when the key is absent and empty when the JSON array is
 * empty, so callers should check for both.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionsBean implements Serializable {

    @SerializedName("gold")
    String gold;
    @SerializedName("list")
    List<Question> list;
    @SerializedName("today_log_num")
    int today_log_num;

    public String getGold() {
        return gold;
    }

    public List<Question> getList() {
        return list;
    }

    public int getToday_log_num() {
        return today_log_num;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setList(List<Question> list) {
        this.list = list;
    }

    public void setToday_log_num(int today_log_num) {
        this.today_log_num = today_log_num;
    }
}
