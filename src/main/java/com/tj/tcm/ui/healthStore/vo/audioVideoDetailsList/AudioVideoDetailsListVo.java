/*
 * Adapts a list of AudioVideoDetailsLVo entries to the common list contract by returning it,
 * raw-typed, from getList.
 */
package com.tj.tcm.ui.healthStore.vo.audioVideoDetailsList;

import com.tj.base.vo.CommonResultList;

import java.util.ArrayList;
import java.util.List;

public class AudioVideoDetailsListVo extends CommonResultList {

    private ArrayList<AudioVideoDetailsLVo> list;

    @Override
    public List getList() {
        return list;
    }
}
