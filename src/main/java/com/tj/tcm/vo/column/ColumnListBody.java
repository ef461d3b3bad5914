/*
 * Holds one ColumnListVo and returns that same object both as its typed data and as its common
 * result list.
 */
package com.tj.tcm.vo.column;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class ColumnListBody extends CommonResultListBody{


    private ColumnListVo data;

    @Override
    public ColumnListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }

}
