/*
 * Response body whose data is a DoctorTagsVo, returned through the overridden getData.
 */
package com.tj.tcm.ui.interactive.vo;

import com.tj.base.vo.CommonResultBody;

public class DoctorTagsBody extends CommonResultBody {
    private DoctorTagsVo data;

    @Override
    public DoctorTagsVo getData() {
        return data;
    }
}
