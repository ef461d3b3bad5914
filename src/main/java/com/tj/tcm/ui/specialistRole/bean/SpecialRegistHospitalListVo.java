/*
 * Holds SpecialRegistHospitalVo items and returns that list, untyped, from getList.
 */
package com.tj.tcm.ui.specialistRole.bean;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class SpecialRegistHospitalListVo extends CommonResultList {
    private List<SpecialRegistHospitalVo> list;

    @Override
    public List getList() {
        return list;
    }
}
