package com.tj.tcm.ui.specialistRole.bean;

import com.tj.base.vo.CommonResultBody;

/**
 * Reply of /client/getTotalAmountByExpert: data is the total amount of the expert's flow of the
 * requested type.
 */
public class GetAllPriceBean extends CommonResultBody {

    private String data;

    @Override
    public String getData() {
        return data;
    }
}
