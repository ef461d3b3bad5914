/*
 * Result body whose order detail payload sits in datas; getDatas returns it or null.
 */
package com.tj.tcm.ui.mine.vo.orderDetails;

import com.tj.base.vo.CommonResultBody;

public class OrderDetailsBody extends CommonResultBody {
    private OrderDetailsVo datas;

    public OrderDetailsVo getDatas() {
        return datas;
    }
}
