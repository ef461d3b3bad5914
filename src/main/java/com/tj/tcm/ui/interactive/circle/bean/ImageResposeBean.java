package com.tj.tcm.ui.interactive.circle.bean;

/**
 * A picture already uploaded: the id the server gave it and its address.
 */
public class ImageResposeBean {

    private String id;
    private String pic_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
