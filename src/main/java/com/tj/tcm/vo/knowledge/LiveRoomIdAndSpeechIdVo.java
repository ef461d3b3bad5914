package com.tj.tcm.vo.knowledge;

import java.util.List;

/**
 * One page of a live room's guest speeches; leftCount is how many remain after it.
 */
public class LiveRoomIdAndSpeechIdVo {
    private int leftCount;
    private List<LiveRoomIdAndSpeechIdListVo> list;

    public int getLeftCount() {
        return leftCount;
    }

    public List<LiveRoomIdAndSpeechIdListVo> getList() {
        return list;
    }
}
