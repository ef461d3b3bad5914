/*
 * Wraps a list of e-book type entries as the result data, narrowing the return type of getData to
 * that list.
 */
package com.tj.tcm.ui.healthStore.vo.ebook;

import com.tj.base.vo.CommonResultBody;

import java.util.List;

public class EbookTypeBody extends CommonResultBody {

    private List<EbookTypeVo> data;

    @Override
    public List<EbookTypeVo> getData() {
        return data;
    }
}
