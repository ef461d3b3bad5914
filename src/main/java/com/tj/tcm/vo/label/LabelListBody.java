/*
 * Holds the label list payload of a common result body.
 */
package com.tj.tcm.vo.label;

import com.tj.base.vo.CommonResultBody;

/**
 * 标签列表
 */
public class LabelListBody extends CommonResultBody {

    private LabelListVo data;

    @Override
    public LabelListVo getData() {
        return data;
    }
}
