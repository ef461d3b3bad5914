/*
 * Holds one CommentListData and returns that same object both as its typed data and as its common
 * result list.
 */
package com.tj.tcm.vo.comment;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class CommentListBody extends CommonResultListBody {

    private CommentListData data;


    @Override
    public CommentListData getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
