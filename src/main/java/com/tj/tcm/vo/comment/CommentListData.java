/*
 * Carries a page of CommentVo items plus leftCount, which is kept as a String. getList returns the
 * raw list.
 */
package com.tj.tcm.vo.comment;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class CommentListData extends CommonResultList{
    private String leftCount;
    private List<CommentVo> list;

    public String getLeftCount() {
        return leftCount;
    }

    @Override
    public List getList() {
        return list;
    }
}
