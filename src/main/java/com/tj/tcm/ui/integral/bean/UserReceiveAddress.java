/*
 * Holds one delivery address of the user, split into recipient, phone, province, city, county and
 * street detail, plus a default flag. Being Serializable, it can travel as an Intent extra, and
 * since all its fields are Strings or a boolean it serializes as is.
 */
package com.tj.tcm.ui.integral.bean;

import java.io.Serializable;

/**
 * 用户收货地址. Passed between the address screens as a Serializable extra.
 */
public class UserReceiveAddress implements Serializable {
    /**
     * 地址id
     */
    private String addressId;
    /**
     * 收货人
     */
    private String nikeName;
    /**
     * 联系电话
     */
    private String phone;
    /**
     * 省
     */
    private String province;
    /**
     * 市
     */
    private String city;
    /**
     * 区县
     */
    private String county;
    /**
     * 详细地址
     */
    private String detailAddress;
    /**
     * 是否默认地址
     */
    private boolean isDefaultAddress;

    /**
     * The id is a String, unlike the int ids of the points mall beans.
     */
    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * The flag is read through isDefaultAddress() and written through setIsDefaultAddress(). Both
     * use the field isDefaultAddress, which is false until it is set.
     */
    public boolean isDefaultAddress() {
        return isDefaultAddress;
    }

    public void setIsDefaultAddress(boolean isDefaultAddress) {
        this.isDefaultAddress = isDefaultAddress;
    }
}
