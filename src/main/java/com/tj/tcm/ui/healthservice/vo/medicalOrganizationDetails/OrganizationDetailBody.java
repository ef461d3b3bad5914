/*
 * Result body carrying a single OrganizationDetailsVo in datas, which is readable only through its
 * getter.
 */
package com.tj.tcm.ui.healthservice.vo.medicalOrganizationDetails;

import com.tj.base.vo.CommonResultBody;

public class OrganizationDetailBody extends CommonResultBody {

    private OrganizationDetailsVo datas;

    public OrganizationDetailsVo getDatas() {
        return datas;
    }
}
