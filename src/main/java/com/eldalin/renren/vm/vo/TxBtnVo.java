/*
 * Small value object that pairs a float num with a display text and an optional gold string. It is
 * built in code through its constructors, not by Gson, since no field carries @SerializedName.
 */
package com.eldalin.renren.vm.vo;

import java.io.Serializable;

public class TxBtnVo implements Serializable {
    float num;
    String text;
    String gold;

    /**
     * Leaves gold null; the three-argument constructor or setGold fills it.
     */
    public TxBtnVo(float num, String text) {
        this.num = num;
        this.text = text;
    }

    public String getGold() {
        return gold;
    }

    public float getNum() {
        return num;
    }

    public String getText() {
        return text;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "Question [num=" + num + ", text=" + text + "]";
    }

    public TxBtnVo(float num, String text, String gold) {
        this.num = num;
        this.text = text;
        this.gold = gold;
    }
}
