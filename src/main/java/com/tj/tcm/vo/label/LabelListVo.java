/*
 * Carries the plain list of label strings for LabelListBody.
 */
package com.tj.tcm.vo.label;

import java.util.List;

public class LabelListVo {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

}
