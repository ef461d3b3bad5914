/*
 * Wraps the audio/video home view data as the typed payload of a result body.
 */
package com.tj.tcm.ui.healthStore.vo.audioVideoHome;

import com.tj.base.vo.CommonResultBody;

public class AudioVideoHomeBody extends CommonResultBody {

    private AudioVideoHomeVo data;


    @Override
    public AudioVideoHomeVo getData() {
        return data;
    }
}
