/*
 * Wraps a page of expert e-books, returning one data object from both getData and
 * getCommonResultList.
 */
package com.tj.tcm.ui.healthStore.vo.ebook;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class ExpertEbookListBody extends CommonResultListBody {

    private ExpertEbookListVo data;

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }

    @Override
    public ExpertEbookListVo getData() {
        return data;
    }
}
