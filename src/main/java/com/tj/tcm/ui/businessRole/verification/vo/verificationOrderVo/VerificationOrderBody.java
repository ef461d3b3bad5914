/*
 * Response body whose payload is a single string, datas, read through getDatas.
 */
package com.tj.tcm.ui.businessRole.verification.vo.verificationOrderVo;

import com.tj.base.vo.CommonResultBody;

public class VerificationOrderBody extends CommonResultBody {

    private String datas;

    public String getDatas() {
        return datas;
    }
}
