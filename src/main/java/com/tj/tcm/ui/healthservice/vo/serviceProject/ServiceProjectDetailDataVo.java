package com.tj.tcm.ui.healthservice.vo.serviceProject;

import java.util.List;

/**
 * 服务项目详情
 */
public class ServiceProjectDetailDataVo {
    /**
     * 服务项目id
     */
    private String group_id;
    /**
     * 服务项目名称
     */
    private String group_name;
    /**
     * 服务项目简介
     */
    private String group_intro;
    /**
     * 现价
     */
    private String group_price;
    /**
     * 原价
     */
    private String original_price;
    /**
     * 服务项目图片
     */
    private List<String> group_pics;
    /**
     * 服务说明，在"服务详情"页中显示
     */
    private String group_help;
    /**
     * 商家id
     */
    private String store_id;
    /**
     * 商家名称
     */
    private String store_name;
    /**
     * 商家地址
     */
    private String address;
    /**
     * 商家电话
     */
    private String telephone;
    /**
     * 纬度
     */
    private double lat;
    /**
     * 经度
     */
    private double lng;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_intro() {
        return group_intro;
    }

    public void setGroup_intro(String group_intro) {
        this.group_intro = group_intro;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public List<String> getGroup_pics() {
        return group_pics;
    }

    public void setGroup_pics(List<String> group_pics) {
        this.group_pics = group_pics;
    }

    public String getGroup_help() {
        return group_help;
    }

    public void setGroup_help(String group_help) {
        this.group_help = group_help;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
