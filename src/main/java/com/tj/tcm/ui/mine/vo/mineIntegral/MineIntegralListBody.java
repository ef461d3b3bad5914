/*
 * Result body for the points list; getData and getCommonResultList hand out the same
 * MineIntegralListVo, so shared paging code and typed callers share one object.
 */
package com.tj.tcm.ui.mine.vo.mineIntegral;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

/**
 * 我的-我的积分列表Bodyvo
 */

public class MineIntegralListBody extends CommonResultListBody {
    private MineIntegralListVo data;

    @Override
    public MineIntegralListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
