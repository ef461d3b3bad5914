/*
 * Holds a list response of DiscussListVo items with a haveMore flag. getList hands back the same
 * datas instance, and getCommonResultList always returns null, so list access goes through getList
 * or getDatas.
 */
package com.tj.tcm.ui.healthservice.vo.discussList;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

import java.util.ArrayList;
import java.util.List;

public class DiscussListBody extends CommonResultListBody {

    private ArrayList<DiscussListVo> datas;
    private Boolean haveMore;

    public ArrayList<DiscussListVo> getDatas() {
        return datas;
    }

    public Boolean getHaveMore() {
        return haveMore;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return null;
    }

    @Override
    public List getList() {
        return datas;
    }
}
