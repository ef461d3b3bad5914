/*
 * Holds the ContentVo items of a content list and exposes them as a raw List.
 */
package com.tj.tcm.vo;

import com.tj.base.vo.CommonResultList;

import java.util.List;

/**
 * 内容列表返回数据Vo
 */

public class ContentListVo extends CommonResultList {

    private List<ContentVo> list;

    @Override
    public List getList() {
        return list;
    }
}
