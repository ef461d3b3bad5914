/*
 * Reply body for the free discussion list. getData and getCommonResultList both return the same
 * FreedomDiscussListVo, giving typed and generic list code one page object.
 */
package com.tj.tcm.ui.interactive.circle.bean.freedomdiscuss;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

/**
 *      描述:自由讨论列表
 */
public class FreedomDiscussListBody extends  CommonResultListBody {

    private FreedomDiscussListVo data;

    @Override
    public FreedomDiscussListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
