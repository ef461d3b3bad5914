package com.tj.tcm.ui.interactive.vo;

import java.util.List;

/**
 * Data of /client/getTagsByDepartment: the tag words of a department.
 */
public class DoctorTagsVo {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
