package com.tj.base.payUtils;

/**
 * 常量类
 */
public interface PayConstant {
    int PAY_TYPE_ALI = 1;   //支付宝
    int PAY_TYPE_WEIXIN = 2;   //微信

    String TAG = "pay"; //TAG



}
