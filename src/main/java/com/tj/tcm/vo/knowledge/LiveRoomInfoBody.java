/*
 * Response wrapper for one LiveRoomInfoVo, with both a getter and a setter for the data.
 */
package com.tj.tcm.vo.knowledge;

import com.tj.base.vo.CommonResultBody;

public class LiveRoomInfoBody extends CommonResultBody {
    private LiveRoomInfoVo data;

    @Override
    public LiveRoomInfoVo getData() {
        return data;
    }

    public void setData(LiveRoomInfoVo data) {
        this.data = data;
    }
}
