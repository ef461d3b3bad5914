package com.tj.tcm.ui.interactive.circle.bean;

/**
 * One circle tag from /client/listCircleTags. check is set on the screen only, for the tag that
 * is picked.
 */
public class CircleTagsBean {

    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
