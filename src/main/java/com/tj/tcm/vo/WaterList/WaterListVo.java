/*
 * Holds a list of WaterVo items and exposes it through the inherited raw-typed getList.
 */
package com.tj.tcm.vo.WaterList;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class WaterListVo extends CommonResultList{
    private List<WaterVo> list;
    @Override
    public List getList() {
        return list;
    }
}
