/*
 * Holds one course from the user's courses: a numeric id, plus name, intro, picture address, time
 * and kind as text.
 */
package com.tj.tcm.ui.mine.vo.mineCurriculum;

/**
 * 我的课程中的一门音视频课程
 */
public class MineCurriculumVo {
    /**
     * 课程id
     */
    private int id;
    /**
     * 课程名称
     */
    private String audiovisualName;
    /**
     * 课程简介
     */
    private String description;
    /**
     * 课程图片
     */
    private String imgUrl;
    /**
     * 时间
     */
    private String creationTime;
    /**
     * 0音频，1视频
     */
    private String flag;

    /**
     * Unlike every other id in these value objects, this one is an int, so an id that was never
     * set reads as 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAudiovisualName() {
        return audiovisualName;
    }

    public void setAudiovisualName(String audiovisualName) {
        this.audiovisualName = audiovisualName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * The kind is the string "0" or "1", so compare it with equals on strings, not as a number;
     * "1".equals(getFlag()) is also false when the kind is null.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
