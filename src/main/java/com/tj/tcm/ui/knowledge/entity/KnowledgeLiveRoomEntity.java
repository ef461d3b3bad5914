/*
 * Wraps one LiveRoomIdAndSpeechIdListVo as a live-room row for the com.chad multi-type adapter,
 * returning the stored item type and span size.
 */
package com.tj.tcm.ui.knowledge.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tj.tcm.vo.knowledge.LiveRoomIdAndSpeechIdListVo;

public class KnowledgeLiveRoomEntity implements MultiItemEntity {
    //一行的 条数
    private int spanSize;
    //item展示类型
    private int itemType;

    public static final int SPAN_SIZE_ONE = 1;

    public static final int ITEM_TYPE_LIVE_ROOM = 1000;

    private LiveRoomIdAndSpeechIdListVo liveRoomIdAndSpeechIdListVo;

    /**
     * Takes the item type before the span size, the reverse of the other knowledge entities.
     * Swapping the two ints still compiles but stores each value in the other field.
     */
    public KnowledgeLiveRoomEntity(int itemType, int spanSize, LiveRoomIdAndSpeechIdListVo liveRoomIdAndSpeechIdListVo) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.liveRoomIdAndSpeechIdListVo = liveRoomIdAndSpeechIdListVo;
    }

    public LiveRoomIdAndSpeechIdListVo getLiveRoomIdAndSpeechIdListVo() {
        return liveRoomIdAndSpeechIdListVo;
    }

    public void setLiveRoomIdAndSpeechIdListVo(LiveRoomIdAndSpeechIdListVo liveRoomIdAndSpeechIdListVo) {
        this.liveRoomIdAndSpeechIdListVo = liveRoomIdAndSpeechIdListVo;
    }

    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
