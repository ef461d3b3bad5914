package com.tj.tcm.vo;

/**
 * banner所需常量
 */

public class BannerConstant {

    /**
     * 轮播间隔时间
     */
    public static int BANNER_TIME = 5000;
}
