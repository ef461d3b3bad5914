/*
 * Stores one pushed message as a greenDAO entity row. The auto-incremented dbId keys the local
 * table, and msgType and noticeType decide how the message is listed and opened. The notice fields
 * and the comment fields carry that message's text. The all-fields constructor takes every column
 * in field order, the form greenDAO's generated DAO uses to rebuild a row. Each field has a
 * matching getter and setter, named after the field.
 */
package com.tj.tcm.vo;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A pushed message kept on the device (MessageCenterActivity lists them by msgType).
 */
@Entity
public class NotificationInfoVo {
    //Row key of the local table.
    @Id(autoincrement = true)
    private Long dbId;
    //Id of the content or notice the message points to.
    private String id;
    //"1": notification, "2": comment on the user's post.
    private String msgType;
    //"2": system notice, shown in SystemNoticeActivity; anything else opens the content.
    private String noticeType;
    /**
     * Title and body of the notice, kept as text in their own columns.
     */
    private String noticeTitle;
    private String noticeContent;
    /**
     * contentType, contentId and mediaFlag are stored as received, as strings, beside the id field
     * above.
     */
    private String contentType;
    private String contentId;
    private String mediaFlag;
    /**
     * The comment fields hold the commenter's name, picture, time and text, and the name and text
     * of the comment it answers.
     */
    private String commentNickName;
    private String commentHeadImg;
    private String commentTime;
    private String commentContent;
    private String commentParentName;
    private String commentParentContent;
    //False until the user opens the message.
    private boolean isOpen;

    /**
     * Leaves every reference field null and isOpen false until the setters fill them.
     */
    public NotificationInfoVo() {
    }

    /**
     * Argument order must match the column order the generated DAO passes; reordering parameters
     * silently swaps columns of the same type.
     */
    public NotificationInfoVo(Long dbId, String id, String msgType, String noticeType, String noticeTitle, String noticeContent, String contentType, String contentId, String mediaFlag, String commentNickName, String commentHeadImg, String commentTime, String commentContent, String commentParentName, String commentParentContent, boolean isOpen) {
        // dbId may be null here, and for a new message it is: with autoincrement the database
        // picks the key on insert.
        this.dbId = dbId;
        this.id = id;
        this.msgType = msgType;
        this.noticeType = noticeType;
        this.noticeTitle = noticeTitle;
        this.noticeContent = noticeContent;
        this.contentType = contentType;
        this.contentId = contentId;
        this.mediaFlag = mediaFlag;
        this.commentNickName = commentNickName;
        this.commentHeadImg = commentHeadImg;
        this.commentTime = commentTime;
        this.commentContent = commentContent;
        this.commentParentName = commentParentName;
        this.commentParentContent = commentParentContent;
        this.isOpen = isOpen;
    }

    /**
     * Null until the entity is inserted; greenDAO then writes the assigned key back through
     * setDbId.
     */
    public Long getDbId() {
        return this.dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgType() {
        return this.msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getNoticeType() {
        return this.noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeTitle() {
        return this.noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return this.noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getContentType() {
        return this.contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getMediaFlag() {
        return this.mediaFlag;
    }

    public void setMediaFlag(String mediaFlag) {
        this.mediaFlag = mediaFlag;
    }

    public String getCommentNickName() {
        return this.commentNickName;
    }

    public void setCommentNickName(String commentNickName) {
        this.commentNickName = commentNickName;
    }

    public String getCommentHeadImg() {
        return this.commentHeadImg;
    }

    public void setCommentHeadImg(String commentHeadImg) {
        this.commentHeadImg = commentHeadImg;
    }

    public String getCommentTime() {
        return this.commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentContent() {
        return this.commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentParentName() {
        return this.commentParentName;
    }

    public void setCommentParentName(String commentParentName) {
        this.commentParentName = commentParentName;
    }

    public String getCommentParentContent() {
        return this.commentParentContent;
    }

    public void setCommentParentContent(String commentParentContent) {
        this.commentParentContent = commentParentContent;
    }

    /**
     * greenDAO generates accessors as get or set plus the capitalised field name, so the boolean's
     * pair is getIsOpen and setIsOpen rather than isOpen.
     */
    public boolean getIsOpen() {
        return this.isOpen;
    }

    /**
     * Only changes this object; the stored row keeps its old value until the entity is saved
     * again.
     */
    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
