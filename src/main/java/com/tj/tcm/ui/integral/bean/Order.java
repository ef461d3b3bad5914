/*
 * Carries one exchange order of the points mall as plain fields with getters and setters and no
 * logic of its own. It covers the ordered commodity and its quantity, how it is delivered, the
 * recipient, shipping details, a status code and the time of each step. Setters store values as
 * given with no checks, so codes outside the ranges listed on the fields are kept unchanged.
 * Unlike Product, it does not implement Serializable, so it can't be passed as a Serializable
 * extra as it stands.
 */
package com.tj.tcm.ui.integral.bean;

/**
 * 积分商城兑换订单
 */
public class Order {
    /**
     * 订单id
     */
    private int id;
    /**
     * 订单编号
     */
    private String serialNumber;
    /**
     * 自提验证码
     */
    private String authenticationCode;
    /**
     * 商品id
     */
    private int commodityId;
    /**
     * 商品名称
     */
    private String commodityName;
    /**
     * 商品详情（html）
     */
    private String commodityDetail;
    /**
     * 商品图片
     */
    private String picUrl;
    /**
     * 单价（积分）
     */
    private int price;
    /**
     * 数量
     */
    private int commodityNumber;
    /**
     * 商品类型：1实物，2虚拟
     */
    private int commodityType;
    /**
     * 配送方式：1自提，2快递
     */
    private int deliveryType;
    /**
     * 收货地址
     */
    private String deliveryAddress;
    /**
     * 自提地址
     */
    private String pickUpAddress;
    /**
     * 收货人
     */
    private String linkMan;
    /**
     * 收货人电话
     */
    private String phoneNumber;
    /**
     * 快递公司
     */
    private String expressName;
    /**
     * 快递单号
     */
    private String expressSerialNumber;
    /**
     * 状态：1未发货，2未兑换，3已发货，4已兑换
     */
    private int status;
    /**
     * 下单时间
     */
    private String orderFormTime;
    /**
     * 发货时间
     */
    private String deliveryTime;
    /**
     * 兑换时间
     */
    private String exchangeTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * A separate String from the numeric record id returned by getId.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Kept as a String, so any leading zeros in the code are kept.
     */
    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public void setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    /**
     * HTML text, so it needs an HTML-capable view to show it as intended.
     */
    public String getCommodityDetail() {
        return commodityDetail;
    }

    public void setCommodityDetail(String commodityDetail) {
        this.commodityDetail = commodityDetail;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Points for one unit. No total is stored, so a total is price times commodityNumber; for
     * example, 200 points for 3 units gives 600.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCommodityNumber() {
        return commodityNumber;
    }

    public void setCommodityNumber(int commodityNumber) {
        this.commodityNumber = commodityNumber;
    }

    /**
     * Uses the same codes as Product.getCommodityType, so a product's value can be copied over
     * unchanged.
     */
    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    /**
     * Uses the same codes as Product.getDeliveryType.
     */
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

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressSerialNumber() {
        return expressSerialNumber;
    }

    public void setExpressSerialNumber(String expressSerialNumber) {
        this.expressSerialNumber = expressSerialNumber;
    }

    /**
     * Nothing here ties the status to deliveryType; any int is accepted.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * All three times are kept as the strings given, unparsed, and each stays null until set.
     */
    public String getOrderFormTime() {
        return orderFormTime;
    }

    public void setOrderFormTime(String orderFormTime) {
        this.orderFormTime = orderFormTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }
}
