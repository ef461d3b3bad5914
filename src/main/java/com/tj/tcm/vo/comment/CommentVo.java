package com.tj.tcm.vo.comment;

/**
 * A comment or reply, with the comment it answers (parent*), its like count and whether this user liked it.
 */
public class CommentVo {
    private String id;
    private String memberName;
    private String memberImg;
    private String portrait;
    private String comment;
    private String createdTime;
    private String parentMemberName;
    private String parentComment;
    private int topCount;
    /**
     * True once the current user has liked the comment.
     */
    private boolean isToped;
    /**
     * Set on the app side only: "1" marks the header row of InvitationDetialsActivity's list.
     */
    private String itemType;

    public String getId() {
        return id;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getParentMemberName() {
        return parentMemberName;
    }

    public String getParentComment() {
        return parentComment;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public boolean isToped() {
        return isToped;
    }

    public void setToped(boolean isToped) {
        this.isToped = isToped;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
