package com.tj.tcm.vo.knowledge;

/**
 * A picture of a live room speech.
 */
public class LiveRoomIdAndSpeechIdPictureListVo {
    private String url;

    public String getUrl() {
        return url;
    }
}
