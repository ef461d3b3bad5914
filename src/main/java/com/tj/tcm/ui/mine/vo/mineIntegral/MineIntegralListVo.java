/*
 * Carries one page of points records plus the user's total score as a string, and exposes the
 * records to the shared list handling through getList.
 */
package com.tj.tcm.ui.mine.vo.mineIntegral;

import com.tj.base.vo.CommonResultList;

import java.util.List;

/**
 * 我的-我的积分列表vo
 */

public class MineIntegralListVo extends CommonResultList{
    private String totalScore;
    private List<MineIntegralVo> list;

    /**
     * The total is a string; any arithmetic needs an explicit conversion.
     */
    public String getTotalScore() {
        return totalScore;
    }

    @Override
    public List getList() {
        return list;
    }

    public void setList(List<MineIntegralVo> list) {
        this.list = list;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

}
