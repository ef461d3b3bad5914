/*
 * Holds the e-book items in an ArrayList and returns them as a raw List through the
 * CommonResultList override.
 */
package com.tj.tcm.ui.mine.vo.mineEbook;

import com.tj.base.vo.CommonResultList;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-我的电子书列表vo
 */

public class MineEbookListData extends CommonResultList {
    private ArrayList<MineEbookVo> list;

    @Override
    public List getList() {
        return list;
    }
}
