/*
 * Response body whose data holds a SpecialRoomVo, a wrapper around a plain list of strings.
 */
package com.tj.tcm.vo;

import com.tj.base.vo.CommonResultBody;

import java.util.List;

public class SpecialRegistRoomBody extends CommonResultBody {

    private SpecialRoomVo data;

    @Override
    public SpecialRoomVo getData() {
        return data;
    }


    /**
     * Inner class, not static, so each instance belongs to an enclosing body.
     */
    public class SpecialRoomVo {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
