/*
 * Exposes the e-book entries stored under goodsList through the common getList method.
 */
package com.tj.tcm.ui.healthStore.vo.ebook;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class EbookListVo extends CommonResultList {

    private List<EbookVo> goodsList;

    @Override
    public List getList() {
        return goodsList;
    }
}
