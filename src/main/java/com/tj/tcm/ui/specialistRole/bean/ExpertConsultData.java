/*
 * Holds a list of ExpertConsultBean; getList narrows the base type and setList stores the given
 * reference.
 */
package com.tj.tcm.ui.specialistRole.bean;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class ExpertConsultData extends CommonResultList {
    private List<ExpertConsultBean> list;

    @Override
    public List<ExpertConsultBean> getList() {
        return list;
    }

    public void setList(List<ExpertConsultBean> list) {
        this.list = list;
    }
}
