/*
 * Hot word payload holding one list, exposed both as a typed getListWord and as the raw getList
 * override.
 */
package com.tj.tcm.vo.search;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class SearchHotWordListVo extends CommonResultList {

    private List<SearchHotWordVo> listWord;

    public List<SearchHotWordVo> getListWord() {
        return listWord;
    }

    /**
     * Returns the same listWord reference as getListWord, only without the element type.
     */
    @Override
    public List getList() {
        return listWord;
    }

}
