package com.tj.tcm.ui.interactive.circle.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the circle home screen: its title, an optional count shown beside it, the
 * section type (1 my circles, 2 hot circles, 3 my discussions, 4 free discussion) and its rows.
 */
public class CircleFirstLevelUIBean {

    private String title;
    private String num;
    private int type;
    /**
     * Starts empty so rows can be added straight away.
     */
    private List<CircleSecondLevelUIBean> secondLeveBeanList = new ArrayList<>();

    public CircleFirstLevelUIBean(String title, String num) {
        this.title = title;
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CircleSecondLevelUIBean> getSecondLeveBeanList() {
        return secondLeveBeanList;
    }
}
