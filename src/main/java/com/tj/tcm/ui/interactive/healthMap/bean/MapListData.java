/*
 * Holds the parsed MapListBean list and exposes it as the raw List that CommonResultList expects.
 */
package com.tj.tcm.ui.interactive.healthMap.bean;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class MapListData extends CommonResultList {

    private List<MapListBean> list;

    @Override
    public List getList() {
        return list;
    }
}
