/*
 * Holds one WaterListVo and returns that same object both as its typed data and as its common
 * result list.
 */
package com.tj.tcm.vo.WaterList;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class WaterListBody extends CommonResultListBody {
    private WaterListVo data;


    @Override
    public WaterListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
