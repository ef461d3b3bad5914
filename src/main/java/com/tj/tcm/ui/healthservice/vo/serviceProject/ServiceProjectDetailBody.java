/*
 * Result body carrying one ServiceProjectDetailDataVo; datas is package-private, so code in the
 * same package can reach it directly.
 */
package com.tj.tcm.ui.healthservice.vo.serviceProject;

import com.tj.base.vo.CommonResultBody;

public class ServiceProjectDetailBody extends CommonResultBody {
    ServiceProjectDetailDataVo datas;

    public ServiceProjectDetailDataVo getDatas() {
        return datas;
    }
}
