/*
 * Starts an Alipay or WeChat payment for an already prepared PayVo, chosen by a string key. It
 * reports the SDK result through one shared callback object. Failure and cancel only show a toast.
 * Success shows a toast and, if a PaySuccessCallBack was given, calls both of its methods. The
 * Alipay path casts the context to Activity.
 */
package com.tj.base.payUtils;

import android.app.Activity;
import android.content.Context;

import com.tj.base.payUtils.pay.WexinAliPayRsultCallBack;
import com.tj.base.payUtils.pay.payali.AliPay;
import com.tj.base.payUtils.pay.payweixin.WeixinPay;
import com.tj.base.payUtils.vo.PayVo;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;

public class JavaPayUtil {

    private Context context;
    private PaySuccessCallBack paySuccessCallBack;
    /**
     * Passed to expertPaySuccess; it stays 0 when either of the first two constructors is used.
     */
    private int consultType;

    public JavaPayUtil(Context context) {
        this.context = context;
    }

    public JavaPayUtil(Context context, PaySuccessCallBack payCallBack) {
        this.context = context;
        this.paySuccessCallBack = payCallBack;
    }

    public JavaPayUtil(Context context, PaySuccessCallBack payCallBack, int consultType) {
        this.context = context;
        this.paySuccessCallBack = payCallBack;
        this.consultType = consultType;
    }

    /**
     * Shared by both payment paths. On success paySuccess runs first, then expertPaySuccess with
     * consultType.
     */
    WexinAliPayRsultCallBack wexinAliPayRsultCallBack = new WexinAliPayRsultCallBack() {
        @Override
        public void onSucceed() {
            ToastTools.showToast(context, "恭喜您，支付成功");
            if (paySuccessCallBack != null) {
                paySuccessCallBack.paySuccess();
                paySuccessCallBack.expertPaySuccess(consultType);
            }
        }

        @Override
        public void onFailure() {
            ToastTools.showToast(context, R.string.pay_failed);
        }

        @Override
        public void onCancel() {
            ToastTools.showToast(context, R.string.pay_cancel);
        }
    };


    public void payByWay(PayVo tcmOpenPayVo, String payWay) {
        // Keys are matched exactly and case-sensitively: "Alipay" or "WeChat". Any other key does
        // nothing, and a null key throws NullPointerException from the string switch.
        switch (payWay) {
            case "Alipay":
                aliPay(tcmOpenPayVo);
                break;
            case "WeChat":
                weixinPay(tcmOpenPayVo);
                break;
            default:
                break;
        }
    }

    private void weixinPay(PayVo tcmOpenPayVo) {
        WeixinPay mWeixinPay = new WeixinPay(wexinAliPayRsultCallBack);
        // WeixinPay receives the whole PayVo plus the context.
        mWeixinPay.sendPayReq(tcmOpenPayVo, context);
    }

    private void aliPay(PayVo tcmOpenPayVo) {
        // Throws ClassCastException if the context is not an Activity. AliPay receives only the
        // sign string from the PayVo.
        AliPay aliPay = new AliPay((Activity) context, wexinAliPayRsultCallBack);
        aliPay.pay(tcmOpenPayVo.getSign());
    }


    public interface PaySuccessCallBack {
        void paySuccess();
        void expertPaySuccess(int type);
    }
}
