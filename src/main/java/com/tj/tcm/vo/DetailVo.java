package com.tj.tcm.vo;

/**
 * Article or Q&A detail (data of DetailBody).
 */
public class DetailVo {
    private String id;
    private String contentId;
    private String title;
    private String listImgUrl;
    private String playCount;
    private String topCount;
    private String commentCount;
    private String shareUrl;
    /** The article itself and whether this member liked it: read by the detail page from getBody(). */
    private String content;
    private boolean isToped;

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public String getPlayCount() {
        return playCount;
    }

    public String getTopCount() {
        return topCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getContent() {
        return content;
    }
}
