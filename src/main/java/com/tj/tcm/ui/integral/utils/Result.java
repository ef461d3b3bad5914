package com.tj.tcm.ui.integral.utils;

/**
 * The "suc" code and "message" of a points mall reply, as read by JsonParser.getResult.
 */
public class Result {
    /**
     * 接口返回的suc
     */
    private int suc;
    /**
     * 接口返回的message
     */
    private String msg;

    public int getSuc() {
        return suc;
    }

    public void setSuc(int suc) {
        this.suc = suc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
