/*
 * Result body for the member package list; the same MemberListVo is returned both through the
 * shared CommonResultList hook and through the typed getData.
 */
package com.tj.tcm.ui.mine.vo.memberList;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

/**
 * 会员包列表Body
 */

public class MemberListBody extends CommonResultListBody {
    private MemberListVo data;

    /**
     * Exposes the payload to the shared list handling in CommonResultListBody; this is the same
     * object getData returns.
     */
    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }

    @Override
    public MemberListVo getData() {
        return data;
    }
}
