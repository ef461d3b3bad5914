/*
 * Response wrapper whose getData returns a HomeListVo.
 */
package com.tj.tcm.vo.home;

import com.tj.base.vo.CommonResultBody;

public class HomeListBody extends CommonResultBody {

    private HomeListVo data;


    @Override
    public HomeListVo getData() {
        return data;
    }
}
