/*
 * Runs an order-and-pay flow. showPayDialog opens DialogPay; the chosen option becomes "alipay" or
 * "weixin". Next, "o2o_addOrder" creates an order and "o2o_payment" returns payment parameters.
 * AliPay or WeixinPay is then launched, and an SDK success triggers "o2o_returnpayment" before
 * ServiceBuyCallBack is notified. order_sn and order_id are kept in fields between the payment
 * request and the argument-less SDK callback. The context is cast to Activity for the dialog, the
 * Alipay path and every network call.
 */
package com.tj.base.payUtils;

import android.app.Activity;
import android.content.Context;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.NetWorkUtil;
import com.tj.base.payUtils.pay.WexinAliPayRsultCallBack;
import com.tj.base.payUtils.pay.payali.AliPay;
import com.tj.base.payUtils.pay.payweixin.WeixinPay;
import com.tj.base.payUtils.vo.PayPhpBody;
import com.tj.base.payUtils.vo.PayVo;
import com.tj.base.payUtils.vo.ServiceOrderBody;
import com.tj.base.payUtils.vo.ServiceOrderVo;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团 ii
 * 开团
 */

public class ServicePhpPayUtil implements DialogPay.DialogPayCallBack {

    private Context context;
    /**
     * Quantity set by showPayDialog before the dialog opens, then sent as "quantity" when the
     * order is created.
     */
    private String num;
    private String userId, userName, phone, photo;
    private String id;
    /**
     * Saved in requestPayByOrder so that mWexinAliPayRsultCallBack.onSucceed can pass them to
     * o2o_returnpayment; a later order overwrites them.
     */
    private String order_sn;
    private String order_id;

    public ServicePhpPayUtil(Context context, String userId, String userName, String phone, String photo, String id, ServiceBuyCallBack serviceBuyCallBack) {
        this.context = context;
        this.userId = userId;
        this.userName = userName;
        this.phone = phone;
        this.photo = photo;
        this.id = id;
        this.serviceBuyCallBack  = serviceBuyCallBack;
    }

    private DialogPay dialogPay;

    public void showPayDialog(String num) {
        this.num = num;
        // The dialog is built once and reused, so it reopens with the previously chosen option
        // highlighted.
        if (dialogPay == null) {
            dialogPay = new DialogPay((Activity) context, this);
        }
        dialogPay.showDialog();
    }

    @Override
    public void payWayCallBack(String payWay) {
        // Maps "1" to "alipay" and "2" to "weixin"; any other value starts no request.
        if ("1".equals(payWay)) {
            requestOrder("alipay");
        } else if ("2".equals(payWay)) {
            requestOrder("weixin");
        }
    }

    private void requestOrder(final String payWay) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("member_id", userId);
        mHashMap.put("member_name", userName);
        mHashMap.put("member_mobile", phone);
        mHashMap.put("user_photo", photo);
        mHashMap.put("group_id", id);
        mHashMap.put("quantity", num);
        loadData("o2o_addOrder", mHashMap, "正在生成订单", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // The body is cast to ServiceOrderBody. A null body or null datas ends the flow
                // with no message, while a missing order_sn or order_id shows the retry toast.
                ServiceOrderBody payBody = (ServiceOrderBody) body;
                if (payBody != null && payBody.getDatas() != null) {
                    ServiceOrderVo vo = payBody.getDatas();
                    if (!StringUtil.isEmpty(vo.getOrder_sn())
                            && !StringUtil.isEmpty(vo.getOrder_id())) {
                        requestPayByOrder(vo.getOrder_sn(), vo.getOrder_id(), payWay);

                    } else {
                        ToastTools.showToast(context, "生成订单失败，请重试");

                    }
                }


            }
        });
    }

    private void requestPayByOrder(String order_sn, String order_id, final String type) {
        // Stored before the network call so that they are set by the time the SDK reports success.
        this.order_id = order_id;
        this.order_sn = order_sn;
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("order_sn", order_sn);
        mHashMap.put("order_id", order_id);
        mHashMap.put("member_id", userId);
        mHashMap.put("type", type);
        mHashMap.put("source", "android");

        loadData("o2o_payment", mHashMap, "正在提交订单", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                PayPhpBody payBody = (PayPhpBody) body;
                // A null body, datas or PayVo ends the flow with no message; otherwise the type
                // string chosen earlier selects the SDK.
                if (payBody != null && payBody.getDatas() != null) {
                    PayVo vo = payBody.getDatas();
                    if (vo != null) {
                        requestPay(vo, type);
                    }
                }


            }
        });
    }

    private void requestPayResult(String order_sn, String order_id) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("order_sn", order_sn);
        mHashMap.put("order_id", order_id);
        mHashMap.put("member_id", userId);
        mHashMap.put("member_mobile", phone);

        // Any successful response shows the success toast and notifies the callback; the response
        // body is not read.
        loadData("o2o_returnpayment", mHashMap, "正在获取支付结果", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {

                ToastTools.showToast(context, "恭喜您，支付成功");
                if (serviceBuyCallBack != null) {
                    serviceBuyCallBack.buySuccess();
                }
            }
        });
    }


    /**
     * Called by the payment SDK wrappers. Success does not notify the caller directly but first
     * reports the stored order to the server through requestPayResult.
     */
    WexinAliPayRsultCallBack mWexinAliPayRsultCallBack = new WexinAliPayRsultCallBack() {
        @Override
        public void onSucceed() {
            requestPayResult(order_sn, order_id);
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




    private void requestPay(PayVo payVo, String type) {
        // Only "alipay" and "weixin" start a payment; any other type does nothing. Alipay takes
        // only the sign, while WeixinPay takes the whole PayVo and the context.
        switch (type) {
            case "alipay":
                AliPay aliPay = new AliPay((Activity) context, mWexinAliPayRsultCallBack);
                aliPay.pay(payVo.getSign());
                break;
            case "weixin":
                WeixinPay mWeixinPay = new WeixinPay(mWexinAliPayRsultCallBack);
                mWeixinPay.sendPayReq(payVo, context);
                break;
            default:
                break;
        }
    }

    protected void loadData(String url, Map<String, String> params, String progressDes, NetWorkAbstactCallBack callBack) {
        // A new NetWorkUtil is built per request, so each call casts the context to Activity.
        NetWorkUtil netWorkUtil = new NetWorkUtil((Activity) context);
        netWorkUtil.loadData(url, params, null, progressDes, true, callBack);
    }


    /**
     * May be null; requestPayResult checks it before calling buySuccess.
     */
    private ServiceBuyCallBack serviceBuyCallBack;

    public interface ServiceBuyCallBack{
        void buySuccess();
    }



}
