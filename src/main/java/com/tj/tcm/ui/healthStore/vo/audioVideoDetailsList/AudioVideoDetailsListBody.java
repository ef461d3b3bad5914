/*
 * Carries a page of audio/video detail entries and returns the same data object both as its
 * specific type and as the common list type.
 */
package com.tj.tcm.ui.healthStore.vo.audioVideoDetailsList;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class AudioVideoDetailsListBody extends CommonResultListBody {

    private AudioVideoDetailsListVo data;

    @Override
    public AudioVideoDetailsListVo getData() {
        return data;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return data;
    }
}
