/*
 * Holds the first-level UI entries for a circle screen. The constructor creates the list empty, so
 * the getter returns a usable list unless a caller passes null to the setter.
 */
package com.tj.tcm.ui.interactive.circle.bean;

import java.util.ArrayList;
import java.util.List;

public class CircleUIBean {

    private List<CircleFirstLevelUIBean> firstLeveBeanList;

    public CircleUIBean() {
        firstLeveBeanList = new ArrayList<>();
    }

    public List<CircleFirstLevelUIBean> getFirstLeveBeanList() {
        return firstLeveBeanList;
    }

    public void setFirstLeveBeanList(List<CircleFirstLevelUIBean> firstLeveBeanList) {
        this.firstLeveBeanList = firstLeveBeanList;
    }
}
