/*
 * Result body whose payload datas is a plain string, returned unchanged.
 */
package com.tj.tcm.ui.mine.vo.orderRefund;

import com.tj.base.vo.CommonResultBody;

public class OrderRefundBody extends CommonResultBody{
    private String datas;

    public String getDatas() {
        return datas;
    }
}
