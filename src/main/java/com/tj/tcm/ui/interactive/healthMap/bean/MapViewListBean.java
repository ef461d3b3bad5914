package com.tj.tcm.ui.interactive.healthMap.bean;

import java.io.Serializable;

/**
 * A place shown on the map: an organisation from /client/listHospitalByPosition, or one built by a
 * details screen and passed to the map in an intent. type 1 to 9 is the organisation type that
 * picks the marker icon.
 */
public class MapViewListBean implements Serializable {

    private int id;
    private String name;
    private String address;
    private String phone;
    private double latitude;
    private double longitude;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
