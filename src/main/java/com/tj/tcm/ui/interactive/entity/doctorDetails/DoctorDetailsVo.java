/*
 * Weekly schedule with seven lists of DoctorDetailsDateVo, one per weekday from Monday to Sunday,
 * each read and written through its own getter and setter. No list is created here, so a day that
 * is never set reads back as null rather than as an empty list.
 */
package com.tj.tcm.ui.interactive.entity.doctorDetails;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable only works at runtime if the stored list implementations and
 * DoctorDetailsDateVo are serializable too; otherwise writing this object throws
 * NotSerializableException.
 */
public class DoctorDetailsVo implements Serializable {



    private List<DoctorDetailsDateVo> monday;

    private List<DoctorDetailsDateVo> tuesday;

    private List<DoctorDetailsDateVo> wednesday;

    private List<DoctorDetailsDateVo> thursday;

    private List<DoctorDetailsDateVo> friday;

    private List<DoctorDetailsDateVo> saturday;

    private List<DoctorDetailsDateVo> sunday;

    /**
     * Every getter returns the stored list itself, not a copy, so a caller that edits the returned
     * list also changes this schedule.
     */
    public List<DoctorDetailsDateVo> getMonday() {
        return monday;
    }

    public void setMonday(List<DoctorDetailsDateVo> monday) {
        this.monday = monday;
    }

    public List<DoctorDetailsDateVo> getTuesday() {
        return tuesday;
    }

    public void setTuesday(List<DoctorDetailsDateVo> tuesday) {
        this.tuesday = tuesday;
    }

    public List<DoctorDetailsDateVo> getWednesday() {
        return wednesday;
    }

    public void setWednesday(List<DoctorDetailsDateVo> wednesday) {
        this.wednesday = wednesday;
    }

    public List<DoctorDetailsDateVo> getThursday() {
        return thursday;
    }

    public void setThursday(List<DoctorDetailsDateVo> thursday) {
        this.thursday = thursday;
    }

    public List<DoctorDetailsDateVo> getFriday() {
        return friday;
    }

    public void setFriday(List<DoctorDetailsDateVo> friday) {
        this.friday = friday;
    }

    public List<DoctorDetailsDateVo> getSaturday() {
        return saturday;
    }

    public void setSaturday(List<DoctorDetailsDateVo> saturday) {
        this.saturday = saturday;
    }

    public List<DoctorDetailsDateVo> getSunday() {
        return sunday;
    }

    public void setSunday(List<DoctorDetailsDateVo> sunday) {
        this.sunday = sunday;
    }
}
