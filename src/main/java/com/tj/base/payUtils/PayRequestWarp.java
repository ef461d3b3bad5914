/*
 * Holds one process-wide payment helper whose Activity and result callback are static and are
 * replaced on every getInstance call. A lifecycle listener clears them when that Activity is
 * destroyed. startPay checks the order's sign and, for the Alipay type, launches AliPay with
 * mWexinAliPayRsultCallBack. A successful SDK result leads to QueryRequestState with the order id.
 * Failure or cancel shows a toast on the current Activity.
 */
package com.tj.base.payUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.tj.base.payUtils.pay.WexinAliPayRsultCallBack;
import com.tj.base.payUtils.pay.payali.AliPay;
import com.tj.base.payUtils.pay.payweixin.WeixinPay;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.vo.pay_vo.PayVo;

import java.util.HashMap;

/**
 * Des: 业务逻辑封装类
 * <p>
 */
public class PayRequestWarp implements PayConstant {
    /**
     * Static, so it is shared by every caller. Only the two-argument getInstance replaces it; the
     * one-argument overload keeps the previous callback.
     */
    static PayResultCallBack mPayRsultCallBack;  //支付结果回调
    static Activity mActivity;                   //activity 弹窗
    PayVo mPayVo;              //订单对象
    /**
     * Selects the branch in startPay; values other than the two constants start nothing.
     */
    private int mPayType = PAY_TYPE_ALI;          //支付类型 1:支付宝,2:微信(默认:支付宝)
    private String mPayId = "1";
    /**
     * Starts at 1 and is incremented before each delayed re-query in reQueryState. After two
     * retries it is 3.
     */
    int RequestQueryNumber = 1;

    /**
     * Created lazily and never reset, so instance fields such as mPayVo and RequestQueryNumber
     * carry over from one Activity to the next.
     */
    private static PayRequestWarp instance;

    public static PayRequestWarp getInstance(Activity mActive, PayResultCallBack call) {
        // Must run before mActivity is reassigned: it compares the incoming Activity with the
        // current one and skips registration when they match.
        releaseOnDestroy(mActive);
        mActivity = mActive;
        mPayRsultCallBack = call;
        if (instance == null) {
            instance = new PayRequestWarp();
        }
        return instance;
    }

    public static PayRequestWarp getInstance(Activity mAActive) {
        releaseOnDestroy(mAActive);
        mActivity = mAActive;
        if (instance == null) {
            instance = new PayRequestWarp();
        }
        return instance;
    }

    /**
     * Registers one listener per newly passed Activity. For example, with getInstance(A) then
     * getInstance(B), when A is destroyed mActivity is B, so nothing is cleared, but A's listener
     * still unregisters itself.
     */
    private static void releaseOnDestroy(final Activity activity) {
        if (activity == null || activity == mActivity) {
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Application-level callbacks fire for every Activity in the app, so events for
                // other activities are ignored.
                if (a != activity) {
                    return;
                }
                // Clears the statics only if this Activity is still the current one, so a newer
                // Activity's callback survives.
                if (mActivity == activity) {
                    mActivity = null;
                    mPayRsultCallBack = null;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }


    /**
     * 提交订单信息
     *
     * @param mPaytype :1 支付宝 2 微信
     */
    public void requestPayItemOrder(HashMap<String, String> hashMap, String type, int mPaytype) {

    }

    public void requestPayItemOrder(String url, HashMap<String, String> mspBodyMap, int mPaytype) {

    }


    /**
     * 根据orderid，查询订单状态
     */

    public void QueryRequestState(String orderid) {
        HashMap<String, String> mSample = new HashMap<>();  //请求request Vo
        mSample.put("orderid", orderid);

    }



    private void hidePayStateDialog() {
    }


    public void UserLeftMoneyBuyTicket(HashMap hashMap, boolean isComsult, PayResultCallBack mPayTicketRsultCallBack) {

    }

    /**
     * Des 发起支付
     */

    private void startPay() {
        hidePayStateDialog();
        // A null order or an empty sign shows a toast and starts no payment.
        if (mPayVo == null || TextUtils.isEmpty(mPayVo.getSign())) {
            ToastTools.showToast(mActivity, "订单数据异常");
        } else {
            switch (mPayType) {
                case PAY_TYPE_ALI:  //支付宝支付
                    // AliPay receives the current static Activity and only the order's sign
                    // string.
                    AliPay aliPay = new AliPay(mActivity, mWexinAliPayRsultCallBack);   //实例化支付宝支付
                    aliPay.pay(mPayVo.getSign());
                    break;
                case PAY_TYPE_WEIXIN:  //微信支付
                    new WeixinPay(mWexinAliPayRsultCallBack);//微信支付 实例化对象
                    break;
            }
        }
    }



    private void showPayStateDialog(int msgResId) {
        hidePayStateDialog();
    }




    /**
     * Result listener handed to the payment SDK wrappers. Success queries the order state by
     * mPayVo's order id; failure and cancel toast on the current mActivity.
     */
    WexinAliPayRsultCallBack mWexinAliPayRsultCallBack = new WexinAliPayRsultCallBack() {
        @Override
        public void onSucceed() {
            QueryRequestState(mPayVo.getOrderid());
        }

        @Override
        public void onFailure() {
            hidePayStateDialog();
            ToastTools.showToast(mActivity, R.string.pay_failed);
        }

        @Override
        public void onCancel() {
            hidePayStateDialog();
            ToastTools.showToast(mActivity, R.string.pay_cancel);
        }
    };


    /**
     * Des  重新获取支付信息
     *
     */

    private void reQueryState(final String OrderId) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, typically the main thread. The query runs after 5000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RequestQueryNumber++;
                QueryRequestState(OrderId);
            }
        }, 5000);
    }

}
