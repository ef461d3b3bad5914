package com.tj.tcm.vo.knowledge;

/**
 * A related video or audio item shown below the player.
 */
public class RelatedVideoListVo {
    private int contentId;
    private String title;
    private String listImgUrl;

    public int getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }
}
