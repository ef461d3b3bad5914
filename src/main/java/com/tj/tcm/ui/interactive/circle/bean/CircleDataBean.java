/*
 * Carries the data part of the circle home page reply: a list of circles and a list of
 * discussions, plus the circles and discussions that belong to the user. Each list has its own
 * plain getter and setter.
 */
package com.tj.tcm.ui.interactive.circle.bean;

import java.util.List;

public class CircleDataBean {

    private List<CircleListBean> circleList;
    private List<DiscussListBean> discusslist;

    public List<CircleListBean> getMyCircleList() {
        return myCircleList;
    }

    public void setMyCircleList(List<CircleListBean> myCircleList) {
        this.myCircleList = myCircleList;
    }

    private List<CircleListBean> myCircleList; //我加入的圈子
    /**
     * This is the discussion counterpart of myCircleList. Like every list here, it stays null
     * until its setter is called.
     */
    private List<DiscussListBean> myDiscusslist;

    public List<CircleListBean> getCircleList() {
        return circleList;
    }

    public void setCircleList(List<CircleListBean> circleList) {
        this.circleList = circleList;
    }

    public List<DiscussListBean> getMyDiscusslist() {
        return myDiscusslist;
    }

    public void setMyDiscusslist(List<DiscussListBean> myDiscusslist) {
        this.myDiscusslist = myDiscusslist;
    }

    public List<DiscussListBean> getDiscusslist() {
        return discusslist;
    }

    public void setDiscusslist(List<DiscussListBean> discusslist) {
        this.discusslist = discusslist;
    }
}
