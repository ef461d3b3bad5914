/*
 * Result body for the "is collected" check; getData returns the flag payload, or null if none was
 * filled in.
 */
package com.tj.tcm.ui.mine.vo.isCollect;

import com.tj.base.vo.CommonResultBody;

/**
 * 我的-判断收藏Bodyvo
 */

public class IsCollectBody extends CommonResultBody {
    private IsCollectVo data;

    public IsCollectVo getData() {
        return data;
    }
}
