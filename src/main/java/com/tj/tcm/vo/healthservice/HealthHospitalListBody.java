/*
 * Keeps its ContentVo items in datas, directly on the body rather than in a nested result list.
 * getList and getDatas return the same list.
 */
package com.tj.tcm.vo.healthservice;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;
import com.tj.tcm.vo.ContentVo;

import java.util.List;

public class HealthHospitalListBody extends CommonResultListBody {

    private List<ContentVo> datas;
    @Override
    public CommonResultList getCommonResultList() {
        return null;
    }

    public List<ContentVo> getDatas() {
        return datas;
    }

    @Override
    public List getList() {
        return datas;
    }
}
