/*
 * Holds one episode of an audio/video course as four text fields and two int fields, each with a
 * getter and setter and no logic.
 */
package com.tj.tcm.ui.healthStore.vo.audioVideoDetailsList;

/**
 * 音视频课程目录中的一期
 */
public class AudioVideoDetailsLVo {
    /**
     * 内容id
     */
    private String contentId;
    /**
     * 标题
     */
    private String title;
    /**
     * 播放次数
     */
    private int playCount;
    /**
     * 时长
     */
    private String duration;
    /**
     * 发布时间
     */
    private String creationTime;
    /**
     * 是否可试看/试听：1是
     */
    private int tryFlag;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An int, so it reads 0 when never set.
     */
    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * Also 0 on a new object, so a row whose flag was never set does not carry the 1 that marks a
     * trial.
     */
    public int getTryFlag() {
        return tryFlag;
    }

    public void setTryFlag(int tryFlag) {
        this.tryFlag = tryFlag;
    }
}
