/*
 * Wraps an ExpertConsultData payload and returns that same object from both getData and
 * getCommonResultList.
 */
package com.tj.tcm.ui.specialistRole.bean;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class ExpertConsultBody extends CommonResultListBody {
    private ExpertConsultData data;

    @Override
    public ExpertConsultData getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
