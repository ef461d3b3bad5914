package com.tj.tcm.vo.knowledge;

/**
 * A play address of a video or audio file.
 */
public class PlayUrlsVo {
    private String playUrl;

    public String getPlayUrl() {
        return playUrl;
    }
}
