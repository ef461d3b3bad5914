package com.tj.tcm.ui.specialistRole.bean;

/**
 * One hospital type filter: its id is sent as "type" ("0" stands for all types), name is shown,
 * and checked marks the one in use.
 */
public class HospitalTypeBean {

    private String id;
    private String name;
    private boolean checked;

    public HospitalTypeBean(String id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
