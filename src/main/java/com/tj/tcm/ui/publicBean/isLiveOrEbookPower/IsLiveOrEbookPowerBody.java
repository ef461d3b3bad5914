/*
 * Result body for the live-room or e-book permission check; getData returns the permission payload
 * or null.
 */
package com.tj.tcm.ui.publicBean.isLiveOrEbookPower;

import com.tj.base.vo.CommonResultBody;

/**
 * 专栏直播课程详情-判断是否有直播权限  Bodyvo
 */

public class IsLiveOrEbookPowerBody extends CommonResultBody{
    private IsLiveOrEbookPowerVo data;

    public IsLiveOrEbookPowerVo getData() {
        return data;
    }
}
