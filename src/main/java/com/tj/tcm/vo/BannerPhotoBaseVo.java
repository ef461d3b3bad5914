package com.tj.tcm.vo;

/**
 * One banner picture: its image, caption, and the id (and audio/video flag, "0" audio) of what it opens.
 */
public class BannerPhotoBaseVo {
    private int id;
    private String title;
    private String imgUrl;
    /**
     * "0" for an audio class, any other value for a video class.
     */
    private String flag;

    public BannerPhotoBaseVo() {
    }

    public BannerPhotoBaseVo(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
