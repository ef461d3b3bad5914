/*
 * Wraps a page of e-books and returns the same data object both as its specific type and as the
 * common list type.
 */
package com.tj.tcm.ui.healthStore.vo.ebook;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class EbookListBody extends CommonResultListBody {

    private EbookListVo data;

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }

    @Override
    public EbookListVo getData() {
        return data;
    }
}
