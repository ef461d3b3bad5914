/*
 * Carries one video or audio item as read-only data: its text, cover and share address, its play,
 * like and comment counts, its files and the related items shown with it.
 */
package com.tj.tcm.vo.knowledge;

import java.util.List;

/**
 * A video or audio item (data of VideoContentByIdBody): counts, its files and related items.
 */
public class VideoContentVo {
    private int id;
    private String title;
    private String summary;
    private String listImgUrl;
    private String shareUrl;
    private int playCount;
    private int topCount;
    private int commentCount;
    /**
     * Addresses sit two lists deep: getVideoList().get(i).getPlayUrls().get(j).getPlayUrl().
     */
    private List<VideoListVo> videoList;
    private List<RelatedVideoListVo> relatedVideoList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getTopCount() {
        return topCount;
    }

    /**
     * topCount is the only field with a setter, so the like count can be changed on this object
     * after it is filled.
     */
    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<VideoListVo> getVideoList() {
        return videoList;
    }

    public List<RelatedVideoListVo> getRelatedVideoList() {
        return relatedVideoList;
    }
}
