/*
 * Wraps a SpecialInfoVo payload returned typed by getData.
 */
package com.tj.tcm.ui.specialistRole.bean;

import com.tj.base.vo.CommonResultBody;

public class SpecialInfoBody extends CommonResultBody {
    private SpecialInfoVo data;

    @Override
    public SpecialInfoVo getData() {
        return data;
    }
}
