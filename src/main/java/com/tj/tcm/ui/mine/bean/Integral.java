/*
 * Holds one line of a points history: a description, the signed change and its time, all as text.
 */
package com.tj.tcm.ui.mine.bean;

/**
 * 积分明细中的一条记录
 */
public class Integral {
    /**
     * 积分说明
     */
    private String content;
    /**
     * 积分变化，如"+10"、"-10"
     */
    private String score;
    /**
     * 时间
     */
    private String creation_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The sign stays inside the string, so the value must be parsed before it is added to
     * anything.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreation_time() {
        return creation_time;
    }

    public void setCreation_time(String creation_time) {
        this.creation_time = creation_time;
    }
}
