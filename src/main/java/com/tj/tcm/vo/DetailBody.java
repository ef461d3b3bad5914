/*
 * Response body whose data field holds a single DetailVo, returned by getData.
 */
package com.tj.tcm.vo;

import com.tj.base.vo.CommonResultBody;

public class DetailBody extends CommonResultBody{

    private DetailVo data;

    @Override
    public DetailVo getData() {
        return data;
    }
}
