/*
 * Wraps a RecommendEbookListVo in the data field and returns that same object from both getData
 * and getCommonResultList, so typed and generic callers share one instance.
 */
package com.tj.tcm.ui.healthStore.vo.recommendEbook;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class RecommendEbookBody  extends CommonResultListBody {
    private RecommendEbookListVo data;

    @Override
    public RecommendEbookListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
