/*
 * Holds one health service order from the order list. Every field is a string, numbers and status
 * codes included.
 */
package com.tj.tcm.ui.mine.vo.mineOrder;

/**
 * 我的订单列表中的一个健康服务订单
 */
public class MyOrderVo {
    /**
     * 订单id
     */
    private String order_id;
    /**
     * 订单编号
     */
    private String order_sn;
    /**
     * 服务项目id
     */
    private String group_id;
    /**
     * 服务项目名称
     */
    private String group_name;
    /**
     * 服务项目图片
     */
    private String group_pic;
    /**
     * 价格
     */
    private String price;
    /**
     * 数量
     */
    private String number;
    /**
     * 订单状态 1待付款 2已付款 3已完成 5退款中 6已退款
     */
    private String state;
    /**
     * 退款审核状态 1待审核 2审核通过 3审核未通过
     */
    private String refund_audit;
    /**
     * 是否已评价：1是
     */
    private String iscomment;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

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

    public String getGroup_pic() {
        return group_pic;
    }

    public void setGroup_pic(String group_pic) {
        this.group_pic = group_pic;
    }

    /**
     * Price and number are both text, so a total needs both parsed first; for example "12.5" and
     * "2" give 25.0.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * The state codes are strings, so compare them with equals, for example
     * "2".equals(getState()), which also gives false on null.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRefund_audit() {
        return refund_audit;
    }

    public void setRefund_audit(String refund_audit) {
        this.refund_audit = refund_audit;
    }

    /**
     * Read as a string: "1".equals(getIscomment()) is false for null and for any other code.
     */
    public String getIscomment() {
        return iscomment;
    }

    public void setIscomment(String iscomment) {
        this.iscomment = iscomment;
    }
}
