/*
 * Serializable pair of a hospital's id and name, both read-only through getters.
 */
package com.tj.tcm.vo;

import java.io.Serializable;

public class HospitalVo implements Serializable {

    private String hospitalId;
    private String hospitalName;

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }
}
