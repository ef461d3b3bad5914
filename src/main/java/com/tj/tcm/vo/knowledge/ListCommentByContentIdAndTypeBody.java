/*
 * Response wrapper holding one ListCommentByContentIdAndTypeVo. It also has a setter, so data can
 * be replaced after the object is created.
 */
package com.tj.tcm.vo.knowledge;

import com.tj.base.vo.CommonResultBody;

public class ListCommentByContentIdAndTypeBody extends CommonResultBody {
    private ListCommentByContentIdAndTypeVo  data;

    @Override
    public ListCommentByContentIdAndTypeVo getData() {
        return data;
    }

    public void setData(ListCommentByContentIdAndTypeVo data) {
        this.data = data;
    }
}
