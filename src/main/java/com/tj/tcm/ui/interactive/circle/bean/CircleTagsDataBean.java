/*
 * Holds a list of CircleTagsBean entries behind a plain getter and setter; the list is null until
 * set.
 */
package com.tj.tcm.ui.interactive.circle.bean;

import java.util.List;

public class CircleTagsDataBean {

    private List<CircleTagsBean> list;

    public List<CircleTagsBean> getList() {
        return list;
    }

    public void setList(List<CircleTagsBean> list) {
        this.list = list;
    }
}
