/*
 * Reply body for the circle list. getCommonResultList returns the same CircleListDataBean as
 * getData, so generic list handling and typed callers see one object.
 */
package com.tj.tcm.ui.interactive.circle.bean;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class CircleListResponse extends CommonResultListBody
{

    private CircleListDataBean data;

    public CircleListDataBean getData()
    {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList()
    {
        return data;
    }

}
