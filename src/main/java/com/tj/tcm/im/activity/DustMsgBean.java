package com.tj.tcm.im.activity;

/**
 * One message of a finished consult's history.
 */
public class DustMsgBean {
    /**
     * 1 when the message was received by the user viewing the history, otherwise sent by them.
     */
    private int role;
    /**
     * 0 for text (content), otherwise a picture (picUrl).
     */
    private int messageType;
    private String name;
    private String headPicture;
    private String sendtime;
    private String content;
    private String picUrl;

    public int getRole() {
        return role;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getName() {
        return name;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
