/*
 * Response body for a list of VerificationVo items: getList hands datas to the
 * CommonResultListBody base, and getCommonResultList always returns null.
 */
package com.tj.tcm.ui.businessRole.verification.vo.verificationListVo;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

import java.util.List;

public class VerificationListBody extends CommonResultListBody {

    private List<VerificationVo> datas;

    public List<VerificationVo> getDatas() {
        return datas;
    }

    @Override
    public CommonResultList getCommonResultList() {
        return null;
    }

    @Override
    public List getList() {
        return datas;
    }
}
