/*
 * Hot search word list body. getData gives the typed SearchHotWordListVo, and getCommonResultList
 * returns that same instance for code that handles lists generically.
 */
package com.tj.tcm.vo.search;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

/**
 * 搜索热词列表
 */
public class SearchHotWordListBody extends CommonResultListBody {

    private SearchHotWordListVo data;

    @Override
    public SearchHotWordListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }

}
