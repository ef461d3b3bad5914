/*
 * Result body for the membership check; getData returns the membership details or null.
 */
package com.tj.tcm.ui.mine.vo.isVip;

import com.tj.base.vo.CommonResultBody;

/**
 *  我的-判断是否是会员Bodyvo
 */

public class IsVipBody extends CommonResultBody{
    private IsVipVo data;

    public IsVipVo getData() {
        return data;
    }
}
