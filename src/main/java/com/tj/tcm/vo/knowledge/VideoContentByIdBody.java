/*
 * Response wrapper for one VideoContentVo, with both a getter and a setter for the data.
 */
package com.tj.tcm.vo.knowledge;

import com.tj.base.vo.CommonResultBody;

public class VideoContentByIdBody extends CommonResultBody {
    private VideoContentVo data;

    @Override
    public VideoContentVo getData() {
        return data;
    }

    public void setData(VideoContentVo data) {
        this.data = data;
    }
}
