/*
 * Holds a total count and a list of LiveRoomIdAndSpeechIdListVo entries.
 */
package com.tj.tcm.vo.knowledge;

import java.util.List;

public class ListCommentByContentIdAndTypeVo {

    private int totalCount;

    private List<LiveRoomIdAndSpeechIdListVo> list;
}
