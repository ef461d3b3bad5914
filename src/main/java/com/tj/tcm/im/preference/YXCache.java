/*
 * Holds the logged-in account and the current consult's id and user type in static fields, so
 * every caller in the process sees the same values; nothing is persisted, so they are lost when
 * the process ends.
 */
package com.tj.tcm.im.preference;

/**
 * 云信缓存：当前登录账号与会话信息
 */
public class YXCache {
    private static String account;
    private static String consultId;
    private static String userType;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        YXCache.account = account;
    }

    public static String getConsultId() {
        return consultId;
    }

    public static void setConsultId(String consultId) {
        YXCache.consultId = consultId;
    }

    public static String getUserType() {
        return userType;
    }

    public static void setUserType(String userType) {
        YXCache.userType = userType;
    }
}
