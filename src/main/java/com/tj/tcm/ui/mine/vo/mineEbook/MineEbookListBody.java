/*
 * Result body for the user's e-book list; the typed getData and the CommonResultList hook both
 * return the same MineEbookListData.
 */
package com.tj.tcm.ui.mine.vo.mineEbook;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

/**
 * 我的-我的电子书列表Bodyvo
 */

public class MineEbookListBody extends CommonResultListBody {
    private MineEbookListData data;

    @Override
    public MineEbookListData getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
