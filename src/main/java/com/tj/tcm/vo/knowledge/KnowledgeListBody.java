/*
 * Holds one KnowledgeListVo and returns that same object both as its typed data and as its common
 * result list.
 */
package com.tj.tcm.vo.knowledge;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class KnowledgeListBody extends CommonResultListBody {
    private KnowledgeListVo data;

    @Override
    public KnowledgeListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
