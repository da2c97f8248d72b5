/*
 * Holds one record mapped by Gson from JSON keys matching its field names, with a getter and
 * setter for each field.
 */
package com.eldalin.renren.vm.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HelpList implements Serializable {
    public String getAdminreplycontent() {
        return adminreplycontent;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getUserquestion() {
        return userquestion;
    }

    public void setAdminreplycontent(String adminreplycontent) {
        this.adminreplycontent = adminreplycontent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserquestion(String userquestion) {
        this.userquestion = userquestion;
    }

    @SerializedName("adminreplycontent")
    String adminreplycontent;
    /**
     * id is an int, so a missing key leaves 0 and a non-numeric value makes Gson throw; the other
     * fields are Strings that stay null when absent.
     */
    @SerializedName("id")
    int id;
    @SerializedName("status")
    String status;
    @SerializedName("userquestion")
    String userquestion;

}
