/*
 * Carries a SpecialRegistHospitalListVo and returns that one object both as typed data and as the
 * base list result.
 */
package com.tj.tcm.ui.specialistRole.bean;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class SpecialRegistHospitalBody extends CommonResultListBody {
    private SpecialRegistHospitalListVo data;

    @Override
    public SpecialRegistHospitalListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
