/*
 * Holds the store account returned at login as seven text fields, each with a getter and setter
 * and no logic or checks; every field stays null until its setter runs. The id, telephone and
 * password are plain strings, so no number parsing or format check happens here.
 */
package com.tj.tcm.ui.businessRole.verification.vo.loginVo;

/**
 * The store account returned by o2o_store_login.
 */
public class BusinessLoginVo {
    /**
     * 商家id
     */
    private String store_id;
    /**
     * 商家头像
     */
    private String avatar;
    /**
     * 商家名称
     */
    private String store_name;
    /**
     * 商家电话
     */
    private String telephone;
    /**
     * 商家地址
     */
    private String address;
    /**
     * 商家描述
     */
    private String description;
    /**
     * 登录密码
     */
    private String store_password;

    /**
     * Returns the store id as text; code that needs a number must parse it, and null comes back if
     * the id was never set.
     */
    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStore_password() {
        return store_password;
    }

    public void setStore_password(String store_password) {
        this.store_password = store_password;
    }
}
