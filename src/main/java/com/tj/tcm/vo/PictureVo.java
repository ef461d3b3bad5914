/*
 * Holds a picture's url and bigUrl strings, read through getters only.
 */
package com.tj.tcm.vo;

public class PictureVo {

    private String url;
    private String bigUrl;

    public String getUrl() {
        return url;
    }

    public String getBigUrl() {
        return bigUrl;
    }
}
