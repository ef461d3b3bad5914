/*
 * Result body for member sign-in; getData returns the sign-in outcome or null.
 */
package com.tj.tcm.ui.mine.vo.memberSign;

import com.tj.base.vo.CommonResultBody;

/**
 * 会员签到Bodyvo
 */

public class MemberSignBody extends CommonResultBody {
    private MemberSignVo data;

    public MemberSignVo getData() {
        return data;
    }
}
