/*
 * Carries the sign-in outcome: a boxed success flag and the points added this time, kept as a
 * string.
 */
package com.tj.tcm.ui.mine.vo.memberSign;

/**
 * 会员签到vo
 */

public class MemberSignVo {

    /**
     * 签到的时候-表示此次签到是否成功
     * 是否签到成功-y是-n否
     */
    private Boolean isSign;
    /**
     * 签到成功-本次签到增加的积分
     */
    private String score;
    /**
     * Returns a boxed Boolean that can be null, and unboxing null in a condition throws
     * NullPointerException.
     */
    public Boolean getSign() {
        return isSign;
    }

    public void setSign(Boolean sign) {
        isSign = sign;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
