/*
 * Receives WeChat payment result intents and forwards the outcome to one static callback.
 * setmPayRsultCallBack has to run before this activity starts, because onCreate builds the WeChat
 * API from the stored app id. The activity then hands the launching intent, or any later one, to
 * the API, which calls back into onResp. onResp maps the pay response code to onSucceed, onFailure
 * or onCancel and then closes the activity.
 */
package com.tj.tcm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tj.base.payUtils.pay.WexinAliPayRsultCallBack;
import com.tj.base.utils.LogApp;
import com.tj.tcm.R;

/**
 * 接收微信支付回调Intent
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;
    /**
     * Static, so the callback and app id outlive any single activity instance, and each call to
     * the setter replaces the values for every later payment.
     */
    private static WexinAliPayRsultCallBack mPayRsultCallBack;

    private static String wxAppPayId;

    /**
     * Stores the app id used by onCreate together with the listener that onResp notifies.
     */
    public static void setmPayRsultCallBack(String payId,WexinAliPayRsultCallBack callBack) {
        mPayRsultCallBack = callBack;
        wxAppPayId = payId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_state);
        // Uses the app id stored by the setter; if the setter has not run yet, wxAppPayId is still
        // null here.
        api = WXAPIFactory.createWXAPI(this, wxAppPayId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the newest payment result when an
        // existing instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogApp.e(TAG, "req : " + req.transaction);

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // Only pay responses are mapped and finish the activity; any other response type leaves it
        // open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:// 成功
                    if (mPayRsultCallBack != null) {
                        mPayRsultCallBack.onSucceed();
                    }
                    break;

                case BaseResp.ErrCode.ERR_COMM:// 失败
                    if (mPayRsultCallBack != null) {
                        mPayRsultCallBack.onFailure();
                    }
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
                    if (mPayRsultCallBack != null) {
                        mPayRsultCallBack.onCancel();
                    }
                    break;

                // Any other code, such as an auth or send failure, triggers no callback, but the
                // activity still finishes.
                default:
                    break;
            }
            // Closes the result screen after every pay response, whether or not a callback was
            // registered.
            finish();
        }
    }
}
