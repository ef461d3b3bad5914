/*
 * Response body whose payload field data holds a PayVo for payment.
 */
package com.tj.base.payUtils.vo;

import com.tj.base.vo.CommonResultBody;

public class PayJavaBody extends CommonResultBody {


    private PayVo data;

    @Override
    public PayVo getData() {
        return data;
    }
}
