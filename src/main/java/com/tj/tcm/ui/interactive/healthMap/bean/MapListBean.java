/*
 * One organisation entry of a list reply: id, name, grade, contact details and list picture URL.
 * Fields are read-only and keep Java defaults when the reply omits them.
 */
package com.tj.tcm.ui.interactive.healthMap.bean;

/**
 * One organisation in /client/listHospital.
 */
public class MapListBean {

    private int id;
    private String name;
    /**
     * Grade of a hospital, such as 三级甲等.
     */
    private String level;
    private String address;
    private String phone;
    private String listImgUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }
}
