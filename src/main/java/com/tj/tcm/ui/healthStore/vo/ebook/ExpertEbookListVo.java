/*
 * Exposes its EbookVo entries through the common getList method, raw-typed.
 */
package com.tj.tcm.ui.healthStore.vo.ebook;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class ExpertEbookListVo extends CommonResultList {

    private List<EbookVo> list;

    @Override
    public List getList() {
        return list;
    }
}
