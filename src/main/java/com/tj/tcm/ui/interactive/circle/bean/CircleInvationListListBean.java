/*
 * One page of invitation items. getList returns the List of InvitationListBean held in list,
 * narrowing the inherited return type.
 */
package com.tj.tcm.ui.interactive.circle.bean;

import com.tj.base.vo.CommonResultList;

import java.util.List;

/**
 *  描述:邀请列表
 */
public class CircleInvationListListBean extends CommonResultList {

    private List<InvitationListBean> list;

    @Override
    public List<InvitationListBean> getList() {
        return list;
    }
}
