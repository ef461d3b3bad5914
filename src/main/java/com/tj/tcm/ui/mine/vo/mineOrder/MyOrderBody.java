/*
 * Result body for the order list, which keeps its orders in the datas field instead of a nested
 * list object.
 */
package com.tj.tcm.ui.mine.vo.mineOrder;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

import java.util.ArrayList;
import java.util.List;

public class MyOrderBody extends CommonResultListBody {
    private ArrayList<MyOrderVo> datas;

    public ArrayList<MyOrderVo> getDatas() {
        return datas;
    }

    /**
     * Returns null here, because the orders come straight through getList from datas instead of
     * through a wrapper object.
     */
    @Override
    public CommonResultList getCommonResultList() {
        return null;
    }

    @Override
    public List getList() {
        return datas;
    }
}
