package com.tj.tcm.ui.interactive.entity.doctorDetails;

import java.io.Serializable;

/**
 * One hour slot of an expert's weekly online time: the slot text, such as "08:00-09:00", and its
 * value, 0 when the expert is not online in it.
 */
public class DoctorDetailsDateVo implements Serializable {

    private String time;
    private int value;

    public String getTime() {
        return time;
    }

    public int getValue() {
        return value;
    }
}
