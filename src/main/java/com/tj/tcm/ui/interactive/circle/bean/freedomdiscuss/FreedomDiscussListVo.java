/*
 * One page of FreedomDiscussVo entries. getList returns the list field as a raw List, so callers
 * must cast each element.
 */
package com.tj.tcm.ui.interactive.circle.bean.freedomdiscuss;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class FreedomDiscussListVo extends CommonResultList {

    private List<FreedomDiscussVo> list;

    @Override
    public List getList() {
        return list;
    }
}
