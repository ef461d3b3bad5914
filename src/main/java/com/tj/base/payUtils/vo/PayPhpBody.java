/*
 * Response body variant that carries the PayVo under a field named datas instead of data.
 */
package com.tj.base.payUtils.vo;

import com.tj.base.vo.CommonResultBody;

public class PayPhpBody extends CommonResultBody {

    /***
     * data实体
     */
    private PayVo datas;


    /**
     * 获取data实体
     */
    public PayVo getDatas() {
        return datas;
    }
}
