/*
 * Common result body whose getData returns the typed UserVo.
 */
package com.tj.tcm.vo.user;

import com.tj.base.vo.CommonResultBody;

public class UserVoBody extends CommonResultBody {

    private UserVo data;

    @Override
    public UserVo getData() {
        return data;
    }
}
