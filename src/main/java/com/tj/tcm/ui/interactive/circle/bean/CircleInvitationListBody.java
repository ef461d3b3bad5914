/*
 * Reply body for the invitation list. Both getData and getCommonResultList return the same
 * CircleInvationListListBean, so typed callers and generic list code share one instance.
 */
package com.tj.tcm.ui.interactive.circle.bean;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class CircleInvitationListBody extends CommonResultListBody {

    private CircleInvationListListBean data;

    @Override
    public CircleInvationListListBean getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
