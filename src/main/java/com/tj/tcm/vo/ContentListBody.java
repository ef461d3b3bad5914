/*
 * Response body for content list calls: it holds a ContentListVo in data and returns that same
 * object from both getData and getCommonResultList.
 */
package com.tj.tcm.vo;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

/**
 * content接口返回的参数，继承公共返回参数
 */

public class ContentListBody extends CommonResultListBody {

    private ContentListVo data;

    @Override
    public ContentListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
