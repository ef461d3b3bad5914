/*
 * Response body whose data holds a SpecialRegistAreaListVo, returned by the covariant getData
 * override.
 */
package com.tj.tcm.vo;

import com.tj.base.vo.CommonResultBody;

public class SpecialRegistAreaBody extends CommonResultBody {

    private SpecialRegistAreaListVo data;

    @Override
    public SpecialRegistAreaListVo getData() {
        return data;
    }

}
