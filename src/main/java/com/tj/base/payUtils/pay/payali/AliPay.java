/*
 * Starts an Alipay payment from a signed order string and turns the result status into a call on a
 * WexinAliPayRsultCallBack. pay runs the SDK call on a new thread and posts the raw result to
 * mHandler. The handler parses it with PayResult and picks onSucceed, onCancel or onFailure;
 * status 8000 only shows a toast. The Activity and callback from the constructor are shared by
 * both threads.
 */
package com.tj.base.payUtils.pay.payali;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tj.base.payUtils.PayConstant;
import com.tj.base.payUtils.pay.WexinAliPayRsultCallBack;
import com.tj.base.utils.LogApp;
import com.tj.base.utils.ToastTools;

public class AliPay implements PayConstant {


    private Activity mContext;

    WexinAliPayRsultCallBack mPayRsultCallBack;

    public AliPay(Activity context, WexinAliPayRsultCallBack payRsultCallBack) {
        mContext = context;
        mPayRsultCallBack = payRsultCallBack;
    }

    /**
     * Returns at once and the outcome arrives later through mHandler; with a null callback every
     * outcome except the toast case is dropped.
     */
    public void pay(final String sign) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mContext);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(sign, true);

                // PayTask.pay hands back its result directly on this worker thread, and the
                // message moves it to the handler's thread before any callback or toast runs.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝回调
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs
     * AliPay, and the callbacks run there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogApp.v("pay", "resultInfo : " + resultInfo);
                    LogApp.v("pay", "resultStatus : " + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (mPayRsultCallBack != null) {
                            mPayRsultCallBack.onSucceed();
                        }

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 支付结果确认中，只提示不回调
                        ToastTools.showToast(mContext, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        if (mPayRsultCallBack != null) {
                            mPayRsultCallBack.onCancel();
                        }
                    } else {
                        // Any status other than 9000, 8000 or 6001, including a null status, is
                        // reported as failure.
                        if (mPayRsultCallBack != null) {

                            mPayRsultCallBack.onFailure();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
