/*
 * Reply body whose data is a CircleDataBean, returned by getData with that narrower type.
 */
package com.tj.tcm.ui.interactive.circle.bean;

import com.tj.base.vo.CommonResultBody;

public class CircleHomePageResponse extends CommonResultBody {

    private CircleDataBean data;

    @Override
    public CircleDataBean getData() {
        return data;
    }
}
