/*
 * Holds one expert: the id, name and picture, the hospitals, the department and titles, whether
 * consultations are taken, and a column count, all exposed through getters only.
 */
package com.tj.tcm.ui.interactive.healthMap.bean;

import com.tj.tcm.vo.HospitalVo;

import java.util.List;

/**
 * One expert of a hospital in /client/getHospitalInfo.
 */
public class ExpertListBean {

    private int id;
    private String name;
    private String listImgUrl;
    private String hospitalName;
    /**
     * A list of hospitals, in addition to the single hospitalName; the getter returns this list
     * object itself, so a caller that changes it changes this expert.
     */
    private List<HospitalVo> hospitalList;
    private String department;
    private String technicalTitle;
    private String professional;
    /**
     * Whether the expert takes consultations.
     */
    private boolean isConsult;
    /**
     * Number of columns the expert writes; 0 when none.
     */
    private int specialSum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public List<HospitalVo> getHospitalList() {
        return hospitalList;
    }

    public String getDepartment() {
        return department;
    }

    public String getTechnicalTitle() {
        return technicalTitle;
    }

    public String getProfessional() {
        return professional;
    }

    public boolean isConsult() {
        return isConsult;
    }

    public int getSpecialSum() {
        return specialSum;
    }
}
