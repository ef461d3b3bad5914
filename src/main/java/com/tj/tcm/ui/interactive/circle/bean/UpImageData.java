package com.tj.tcm.ui.interactive.circle.bean;

/**
 * Reply data of /client/uploadPicture: the id of the stored picture and its address.
 */
public class UpImageData {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
