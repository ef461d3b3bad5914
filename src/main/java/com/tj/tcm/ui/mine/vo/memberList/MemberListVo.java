/*
 * Holds the page of member packages and exposes it as a raw List through the CommonResultList
 * override.
 */
package com.tj.tcm.ui.mine.vo.memberList;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class MemberListVo extends CommonResultList {
    private List<MemberVo> list;//会员包列表

    @Override
    public List getList() {
        return list;
    }
}
