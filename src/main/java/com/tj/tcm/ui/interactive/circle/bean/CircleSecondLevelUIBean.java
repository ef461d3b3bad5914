/*
 * A mutable row model that the caller fills field by field with setters. Which fields are
 * meaningful depends on the kind of section, and fields that are never set keep Java defaults (0,
 * false, null). The same id field serves both circle rows and discussion rows, so a reader must
 * know the section type to know what kind of id it holds.
 */
package com.tj.tcm.ui.interactive.circle.bean;

/**
 * One row of a circle home section. Circle rows fill id, image, member count, name and charge;
 * discussion rows fill id, title, content, comment count and time.
 */
public class CircleSecondLevelUIBean {

    private int id;
    private String imgUrl;
    private int memberCount;
    private String name;
    /**
     * Read through isCharge(); it stays false unless setCharge marks the circle as paid.
     */
    private boolean charge;
    private String title;
    private String content;
    private int commentCount;
    /**
     * Stored exactly as the string passed to the setter; no parsing or formatting is applied.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCharge() {
        return charge;
    }

    public void setCharge(boolean charge) {
        this.charge = charge;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
