/*
 * Payment result record with string fields exposed through getters. The fields are
 * package-private, so classes in this package can read and write them directly.
 */
package com.tj.tcm.vo.pay_vo;

import java.io.Serializable;

public class PayVo implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -1045180530565328823L;
    String level;
    String costlevel;
    String account;
    String result;
    String orderid;
    String ordertime;
    String sign;
    String paytype;
    String openservice;
    /**
     * Starts as "0", so getNums returns "0" until something assigns another value.
     */
    String nums = "0";

    public String getLevel() {
        return level;
    }

    public String getNums() {
        return nums;
    }

    public String getAccount() {
        return account;
    }

    public String getResult() {
        return result;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getSign() {
        return sign;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getOpenservice() {
        return openservice;
    }

    /**
     * Labels the output "OrderVo" and prints only the order, sign, pay type, service and account
     * fields, leaving out level, costlevel, result and nums.
     */
    @Override
    public String toString() {
        return "OrderVo [orderid=" + orderid + ", ordertime=" + ordertime
                + ", sign=" + sign + ", paytype=" + paytype + ", openservice="
                + openservice + ", account=" + account + "]";
    }

}
