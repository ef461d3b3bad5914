/*
 * Keeps VideoVo items in an ArrayList field but returns it from getList as a raw List, so callers
 * get unchecked element types.
 */
package com.tj.tcm.ui.healthStore.vo.videoList;

import com.tj.base.vo.CommonResultList;

import java.util.ArrayList;
import java.util.List;

public class VideoListVo extends CommonResultList {

    private ArrayList<VideoVo> list;

    @Override
    public List getList() {
        return list;
    }
}
