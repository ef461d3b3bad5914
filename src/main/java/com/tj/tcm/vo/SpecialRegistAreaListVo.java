/*
 * Wraps the list of SpecialRegistAreaVo entries carried in an area response.
 */
package com.tj.tcm.vo;

import java.util.List;

public class SpecialRegistAreaListVo {
    private List<SpecialRegistAreaVo> list;

    public List<SpecialRegistAreaVo> getList() {
        return list;
    }
}
