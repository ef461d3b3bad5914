/*
 * Sends a WeChat Pay request built from a server-issued PayVo. The callback is handed to
 * WXPayEntryActivity together with the app id, and this class never invokes it itself. The payment
 * outcome therefore reaches the caller through that activity.
 */
package com.tj.base.payUtils.pay.payweixin;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tj.base.payUtils.PayConstant;
import com.tj.base.payUtils.pay.WexinAliPayRsultCallBack;
import com.tj.base.payUtils.vo.PayVo;
import com.tj.tcm.wxapi.WXPayEntryActivity;

public class WeixinPay implements PayConstant {

    WexinAliPayRsultCallBack mPayRsultCallBack;

    public WeixinPay(WexinAliPayRsultCallBack payRsultCallBack) {
        this.mPayRsultCallBack = payRsultCallBack;
    }

    public void sendPayReq(PayVo payVo, Context context) {
        // Done before the request is sent, so the callback is stored before WeChat can answer.
        WXPayEntryActivity.setmPayRsultCallBack(payVo.getAppid(), mPayRsultCallBack);
        PayReq req = new PayReq();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(payVo.getAppid());
        req.appId = payVo.getAppid();
        req.partnerId = payVo.getPartnerid();
        req.prepayId = payVo.getPrepayid();
        req.nonceStr = payVo.getNoncestr();
        req.timeStamp = payVo.getTimestamp();
        req.packageValue = payVo.getPackageValue();
        req.sign = payVo.getSign();
        msgApi.sendReq(req);
    }
}
