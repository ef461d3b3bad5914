package com.tj.tcm.ui.interactive.healthMap.bean;

/**
 * One choice of a filter list on the health map screen: the value sent to the server, the name
 * shown, and whether it is the picked one.
 */
public class LevelBean {

    private String id;
    private String name;
    private boolean check;

    public LevelBean(String id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
