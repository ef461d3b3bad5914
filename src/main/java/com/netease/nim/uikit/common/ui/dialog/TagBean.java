package com.netease.nim.uikit.common.ui.dialog;

/**
 * A tag the user may tick when rating a consult.
 */
public class TagBean {
    private String name;
    private boolean check;

    public TagBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean getCheck() {
        return check;
    }
}
