/*
 * Holds one line of the user's points history: the rule text, the signed change and the time, all
 * as strings.
 */
package com.tj.tcm.ui.mine.vo.mineIntegral;

/**
 * 我的积分明细中的一条记录
 */
public class MineIntegralVo {
    /**
     * 积分规则说明
     */
    private String memberScoreRuleContent;
    /**
     * 积分变化
     */
    private String score;
    /**
     * 时间
     */
    private String creationTime;

    public String getMemberScoreRuleContent() {
        return memberScoreRuleContent;
    }

    public void setMemberScoreRuleContent(String memberScoreRuleContent) {
        this.memberScoreRuleContent = memberScoreRuleContent;
    }

    /**
     * The change is text with its sign, for example "-10", so it must be parsed before it is
     * summed.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }
}
