/*
 * One page of circles. getList and setList read and write the list field directly, and it stays
 * null until set.
 */
package com.tj.tcm.ui.interactive.circle.bean;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class CircleListDataBean  extends CommonResultList
{

    private List<CircleListBean> list;

    public List<CircleListBean> getList()
    {
        return list;
    }

    public void setList(List<CircleListBean> list)
    {
        this.list = list;
    }
}
