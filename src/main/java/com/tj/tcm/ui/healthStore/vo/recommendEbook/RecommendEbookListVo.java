/*
 * Holds the RecommendEbookVo list in a field and returns it through the overridden getList, typed
 * to RecommendEbookVo.
 */
package com.tj.tcm.ui.healthStore.vo.recommendEbook;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class RecommendEbookListVo extends CommonResultList {

    private List<RecommendEbookVo> list;

    @Override
    public List<RecommendEbookVo> getList() {
        return list;
    }
}
