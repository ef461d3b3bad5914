/*
 * Common result body whose getData returns the typed like payload, ZanVo.
 */
package com.tj.tcm.vo.zan;

import com.tj.base.vo.CommonResultBody;

/**点赞**/
public class ZanBody extends CommonResultBody{

    private ZanVo data;

    @Override
    public ZanVo getData() {
        return data;
    }
}
