/*
 * Holds a tab's name and selection flag, both set only in the constructor; with no setters, an
 * instance keeps the values it was built with.
 */
package com.eldalin.renren.vm.vo;

import java.io.Serializable;

/**
 * A category tab: its name, and check == 1 when it is the selected one.
 */
public class TitleListVo implements Serializable {
    private String name;
    private int check;

    public TitleListVo(String name, int check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public int getCheck() {
        return check;
    }
}
