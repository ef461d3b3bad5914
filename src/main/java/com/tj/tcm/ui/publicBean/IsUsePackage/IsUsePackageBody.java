/*
 * Result body for the "can a member package be opened" check; getData returns the IsUsePackageVo
 * or null.
 */
package com.tj.tcm.ui.publicBean.IsUsePackage;

import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.ui.publicBean.IsUsePackageVo;

/**
 * 是否可开通会员-Bodyvo
 */

public class IsUsePackageBody extends CommonResultBody{
    private IsUsePackageVo data;

    public IsUsePackageVo getData() {
        return data;
    }
}
