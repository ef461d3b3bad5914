/*
 * Wraps one audio/video detail record as the typed data of a common result body.
 */
package com.tj.tcm.ui.healthStore.vo.audioVideoDetails;

import com.tj.base.vo.CommonResultBody;

public class AudioVideoDetailsBody extends CommonResultBody {

    private AudioVideoDetailsVo data;

    @Override
    public AudioVideoDetailsVo getData() {
        return data;
    }
}
