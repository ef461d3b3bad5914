/*
 * Values are read only through getters; with no setters or constructor, absent numbers read 0,
 * absent flags read false and absent strings read null.
 */
package com.tj.tcm.ui.interactive.circle.bean;

/**
 * One circle in /client/getCircleHomePage and /client/listCircle.
 */
public class CircleListBean {

    private int id;
    private String title;
    private String listImgUrl;
    private int memberCount;
    /**
     * true for a paid circle.
     */
    private boolean isCharge;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getlistImgUrl() {
        return listImgUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public boolean isCharge() {
        return isCharge;
    }
}
