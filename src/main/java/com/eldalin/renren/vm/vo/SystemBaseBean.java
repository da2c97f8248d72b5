/*
 * Gson fills the three fields through their SerializedName keys. There are no setters, and a
 * missing code reads as 0, which MineNet.request treats as a refusal.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's answer envelope: code, msg and the payload in data.
 */
public class SystemBaseBean<T> implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
