/*
 * Response wrapper whose single data field is returned both as the typed MapListData and as the
 * generic CommonResultList that the base types read.
 */
package com.tj.tcm.ui.interactive.healthMap.bean;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class MapListBody extends CommonResultListBody {
    private MapListData data;

    @Override
    public MapListData getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
