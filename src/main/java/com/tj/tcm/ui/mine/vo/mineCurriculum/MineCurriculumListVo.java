/*
 * Holds the course items in an ArrayList and returns it as a raw List for the shared list
 * handling; the result is null when nothing was filled in.
 */
package com.tj.tcm.ui.mine.vo.mineCurriculum;

import com.tj.base.vo.CommonResultList;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-我的课程列表vo
 */

public class MineCurriculumListVo extends CommonResultList {
    private ArrayList<MineCurriculumVo> list;

    public List getList() {
        return list;
    }
}
