/*
 * Same shape as the discussion detail but without the share address: the post, its author and its
 * picture list as nested objects. Only the like flag and like count have setters, so a row's like
 * state can be changed in place. Absent numbers read 0, and an absent author or picture list reads
 * null.
 */
package com.tj.tcm.ui.interactive.circle.bean;

import java.util.List;

/**
 * One post of a circle in /client/listDiscussOfCircle.
 */
public class InvitationListBean {

    private int id;
    private String title;
    private String content;
    private String createTime;
    /**
     * View count as provided; nothing here increments it.
     */
    private int playCount;
    private int topCount;
    private int commentCount;
    /**
     * Whether the requesting user has liked it already.
     */
    private boolean isToped;
    private MemberBean member;
    private List<PicListBean> picList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getTopCount() {
        return topCount;
    }

    /**
     * Pair each call with setToped so the count matches the flag; each setter changes only its own
     * field.
     */
    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isToped() {
        return isToped;
    }

    public void setToped(boolean toped) {
        this.isToped = toped;
    }

    public MemberBean getMember() {
        return member;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    /**
     * The author of the post.
     */
    public static class MemberBean {

        private String imgUrl;
        private String nickName;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNickName() {
            return nickName;
        }
    }

    /**
     * One picture of the post; picList itself is null when the data has none.
     */
    public static class PicListBean {

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
