/*
 * Holds one health service order in full detail: the buyer, store, service item, price and count
 * as strings, and the order's vouchers as a list of OrderPwdBean. GroupNumberRecyAdapter draws
 * that voucher list one row per voucher, reading each code and its used flag.
 */
package com.tj.tcm.ui.mine.vo.orderDetails;

import java.util.List;

/**
 * 健康服务订单详情
 */
public class OrderDetailsVo {
    /**
     * 订单编号
     */
    private String order_sn;
    /**
     * 下单用户id
     */
    private String member_id;
    /**
     * 下单用户
     */
    private String member_name;
    /**
     * 联系电话
     */
    private String mobile;
    /**
     * 商家名称
     */
    private String store_name;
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
     * 已使用的券数
     */
    private String order_pwd_usecounts;
    /**
     * 团购券
     */
    private List<OrderPwdBean> order_pwd;
    /**
     * 下单时间
     */
    private String add_time;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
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

    public String getGroup_intro() {
        return group_intro;
    }

    public void setGroup_intro(String group_intro) {
        this.group_intro = group_intro;
    }

    public String getGroup_pic() {
        return group_pic;
    }

    public void setGroup_pic(String group_pic) {
        this.group_pic = group_pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Price and number are text, so parse both before working out a total; for example "30" and
     * "3" give 90.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * This used count is stored as it is given and is not worked out from the voucher list;
     * nothing here keeps the two in step.
     */
    public String getOrder_pwd_usecounts() {
        return order_pwd_usecounts;
    }

    public void setOrder_pwd_usecounts(String order_pwd_usecounts) {
        this.order_pwd_usecounts = order_pwd_usecounts;
    }

    /**
     * Returns the list itself, not a copy, so an adapter built on it sees later changes to it. It
     * is null if it was never set.
     */
    public List<OrderPwdBean> getOrder_pwd() {
        return order_pwd;
    }

    public void setOrder_pwd(List<OrderPwdBean> order_pwd) {
        this.order_pwd = order_pwd;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * One voucher: its code and its used flag, both stored as strings.
     */
    public static class OrderPwdBean {
        /**
         * 券码
         */
        private String order_pwd;
        /**
         * 是否已使用：1是
         */
        private String is_use;

        public String getOrder_pwd() {
            return order_pwd;
        }

        public void setOrder_pwd(String order_pwd) {
            this.order_pwd = order_pwd;
        }

        /**
         * GroupNumberRecyAdapter shows a voucher as used only when this is exactly "1"; null or
         * any other value shows as unused.
         */
        public String getIs_use() {
            return is_use;
        }

        public void setIs_use(String is_use) {
            this.is_use = is_use;
        }
    }
}
