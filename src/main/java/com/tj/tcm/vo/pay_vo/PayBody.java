/*
 * Common result body whose payment payload is read through getBody.
 */
package com.tj.tcm.vo.pay_vo;

import com.tj.base.vo.CommonResultBody;

public class PayBody extends CommonResultBody {

    private PayVo body;

    public PayVo getBody() {
        return body;
    }
}
