/*
 * Response wrapper whose getData returns an IndentityVo instead of the base type.
 */
package com.tj.tcm.vo.indentity;

import com.tj.base.vo.CommonResultBody;

public class IndentityVoBody extends CommonResultBody {
    private IndentityVo data;

    @Override
    public IndentityVo getData() {
        return data;
    }
}
