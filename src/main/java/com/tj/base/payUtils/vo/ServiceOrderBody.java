/*
 * Response body that carries a ServiceOrderVo under the datas field, read through getDatas.
 */
package com.tj.base.payUtils.vo;

import com.tj.base.vo.CommonResultBody;

public class ServiceOrderBody extends CommonResultBody {

    /***
     * data实体
     */
    private ServiceOrderVo datas;

    /**
     * 获取data实体
     */
    public ServiceOrderVo getDatas() {
        return datas;
    }

}
