/*
 * Holds a VideoListVo in the data field and returns that one object from both getData and
 * getCommonResultList.
 */
package com.tj.tcm.ui.healthStore.vo.videoList;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class VideoListBody extends CommonResultListBody {

    private VideoListVo data;

    @Override
    public VideoListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
