/*
 * Wraps a live content list. Both getData and getCommonResultList return the same LiveListVo
 * instance, so list handling and typed access see one object.
 */
package com.tj.tcm.vo.live;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class LiveListBody extends CommonResultListBody {

    private LiveListVo data;

    @Override
    public LiveListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
