/*
 * Holds a list response made of a class name, a main list and a recommended list of AllOrgVo
 * items. Only the main list is exposed through getList, and getCommonResultList always returns
 * null, so callers must read results through getList or the getters.
 */
package com.tj.tcm.ui.healthservice.vo.allOrgList;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

import java.util.ArrayList;
import java.util.List;

public class AllOrgListBody extends CommonResultListBody {

    private String class_name;
    private ArrayList<AllOrgVo> datas;
    private ArrayList<AllOrgVo> recommend_datas;

    public String getClass_name() {
        return class_name;
    }

    public ArrayList<AllOrgVo> getRecommend_datas() {
        return recommend_datas;
    }

    public ArrayList<AllOrgVo> getDatas() {
        return datas;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return null;
    }

    @Override
    public List getList() {
        return datas;
    }
}
