package com.tj.tcm.vo.knowledge;

import java.util.List;

/**
 * One video or audio file, with its play addresses.
 */
public class VideoListVo {
    private List<PlayUrlsVo> playUrls;

    public List<PlayUrlsVo> getPlayUrls() {
        return playUrls;
    }
}
