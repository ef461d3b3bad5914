/*
 * Describes one commodity of the points mall: its name and pictures, the points it costs, the
 * stock left, the supplier, type and delivery codes, addresses and HTML detail. It is a plain
 * Serializable bean, so every field is written out when it is put into an Intent. Every value
 * stored must therefore be serializable itself.
 */
package com.tj.tcm.ui.integral.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 积分商城商品. Passed to OrderCommitActivity as the Serializable "product" extra.
 */
public class Product implements Serializable {
    /**
     * 商品id
     */
    private int id;
    /**
     * 商品名称
     */
    private String name;
    /**
     * 列表图片
     */
    private String picUrl;
    /**
     * 详情图片
     */
    private List<String> pics;
    /**
     * 所需积分
     */
    private int price;
    /**
     * 剩余数量
     */
    private int remain;
    /**
     * 供货商
     */
    private String merchantName;
    /**
     * 商品类型：1实物，2虚拟
     */
    private int commodityType;
    /**
     * 配送方式：1自提，2快递
     */
    private int deliveryType;
    /**
     * 发货地址
     */
    private String deliveryAddress;
    /**
     * 自提地址
     */
    private String pickUpAddress;
    /**
     * 商品详情（html）
     */
    private String detail;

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * pics holds the detail pictures, while getPicUrl holds the single list picture. pics is
     * serialized with the product, so the list set here must be a Serializable list such as an
     * ArrayList.
     */
    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * Whole points per unit, in the same form as Order.getPrice.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * A plain int; nothing here stops it from going below zero or checks it against the quantity
     * of an order.
     */
    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    /**
     * HTML, like Order.getCommodityDetail.
     */
    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
