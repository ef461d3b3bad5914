package com.tj.base.payUtils;

import com.tj.tcm.vo.pay_vo.PayVo;

/**
 * Des 获取支付结果
 * <p>
 */
public interface PayResultCallBack {


    void onSucceed(PayVo pv);  //支付成功

    void onFailure();  //支付失败

}
