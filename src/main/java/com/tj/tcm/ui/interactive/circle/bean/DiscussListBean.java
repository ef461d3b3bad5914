package com.tj.tcm.ui.interactive.circle.bean;

/**
 * One discussion in /client/getCircleHomePage (the user's own and the free discussion area).
 */
public class DiscussListBean {

    private int id;
    private String title;
    private String content;
    private int commentCount;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
