package com.tj.tcm.ui.main.bean;

/**
 * Reply of the YouZan open login and logout calls: code 0 with msg "登录成功" or "登出成功" means
 * success, and a login also carries the session in data.
 */
public class YouZanLoginBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The token and the cookie that YouZanActivity opens the store with.
     */
    public static class DataBean {
        private String access_token;
        private String cookie_key;
        private String cookie_value;

        public String getAccess_token() {
            return access_token;
        }

        public String getCookie_key() {
            return cookie_key;
        }

        public String getCookie_value() {
            return cookie_value;
        }
    }
}
