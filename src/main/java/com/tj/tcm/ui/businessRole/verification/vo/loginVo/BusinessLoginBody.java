/*
 * Response body that adds a BusinessLoginVo in datas to CommonResultBody's fields.
 */
package com.tj.tcm.ui.businessRole.verification.vo.loginVo;

import com.tj.base.vo.CommonResultBody;

public class BusinessLoginBody extends CommonResultBody {

    private BusinessLoginVo datas;

    public BusinessLoginVo getDatas() {
        return datas;
    }
}
