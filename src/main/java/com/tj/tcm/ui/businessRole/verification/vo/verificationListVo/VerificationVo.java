/*
 * Holds one verified order as six text fields with getters and setters and no logic. It has the
 * same fields as OrderListVo except ordertype, so nothing here records the order state, and
 * use_time carries the verification time.
 */
package com.tj.tcm.ui.businessRole.verification.vo.verificationListVo;

/**
 * One order the store has verified, as a row of the o2o_myVerifyGroupOrder reply.
 */
public class VerificationVo {
    /**
     * 团购项目名称
     */
    private String group_name;
    /**
     * 下单用户
     */
    private String member_name;
    /**
     * 核销时间
     */
    private String use_time;
    /**
     * 价格
     */
    private String price;
    /**
     * 订单号
     */
    private String order_sn;
    /**
     * 用户头像
     */
    private String user_photo;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    /**
     * Returns the verification time exactly as it was set; no date parsing or formatting happens
     * here, and null means it was never set.
     */
    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }
}
