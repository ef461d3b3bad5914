/*
 * Holds one home-page button with its id, name, type, button code, picture URL and picture id.
 * Each field is a String with only a getter.
 */
package com.tj.tcm.vo.home;

public class HomeFunctionVo {

    private String id;
    private String name;
    private String type;
    private String buttonCode;
    private String picUrl;
    private String picId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getButtonCode() {
        return buttonCode;
    }

    public String getType() {
        return type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicId() {
        return picId;
    }
}
