/*
 * Result body for the user's course list; both getters return the same MineCurriculumListVo, so
 * shared list code and typed callers see one object.
 */
package com.tj.tcm.ui.mine.vo.mineCurriculum;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

/**
 * 我的-我的课程列表Bodyvo
 */

public class MineCurriculumListBody extends CommonResultListBody {

    private MineCurriculumListVo data;

    @Override
    public MineCurriculumListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
