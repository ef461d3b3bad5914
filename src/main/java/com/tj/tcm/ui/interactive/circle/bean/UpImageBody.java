/*
 * Reply body whose data field is an UpImageData, returned by the overridden getData.
 */
package com.tj.tcm.ui.interactive.circle.bean;

import com.tj.base.vo.CommonResultBody;

/**
 *  描述: 上传图片
 */
public class UpImageBody extends CommonResultBody {

    private UpImageData data;

    @Override
    public UpImageData getData() {
        return data;
    }
}
