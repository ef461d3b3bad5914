/*
 * Response wrapper for one LiveRoomIdAndSpeechIdVo, with both a getter and a setter for the data.
 */
package com.tj.tcm.vo.knowledge;

import com.tj.base.vo.CommonResultBody;

public class LiveRoomIdAndSpeechIdBody extends CommonResultBody {

    private LiveRoomIdAndSpeechIdVo data;

    @Override
    public LiveRoomIdAndSpeechIdVo getData() {
        return data;
    }

    public void setData(LiveRoomIdAndSpeechIdVo data) {
        this.data = data;
    }
}
