/*
 * Holds an id, reflect and msg mapped by Gson keys of the same names; reflect and msg have no
 * setters, so they change only through the constructor or direct access from this package.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FedbackList implements Serializable {
    public FedbackList(int id, String reflect, String msg) {
        this.id = id;
        this.reflect = reflect;
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getReflect() {
        return reflect;
    }

    public void setId(int id) {
        this.id = id;
    }

    @SerializedName("id")
    int id;
    @SerializedName("msg")
    String msg;
    @SerializedName("reflect")
    String reflect;
}
