/*
 * Reply body whose data field is a CircleTagsDataBean, returned by the overridden getData.
 */
package com.tj.tcm.ui.interactive.circle.bean;

import com.tj.base.vo.CommonResultBody;

public class CircleTagsResponse extends CommonResultBody {

    private CircleTagsDataBean data;

    @Override
    public CircleTagsDataBean getData() {
        return data;
    }
}
