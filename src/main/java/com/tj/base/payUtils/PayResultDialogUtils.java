/*
 * Static helpers that show two DialogCustom dialogs for payment outcomes. One is a two-button
 * purchase-failed dialog whose buttons only write log lines. The other is a single-button notice,
 * built from string resources, saying no payment result was obtained.
 */
package com.tj.base.payUtils;

import android.app.Activity;
import android.content.Context;

import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.utils.LogApp;
import com.tj.tcm.R;

/**
 * ps :  下单状态
 */
public class PayResultDialogUtils implements PayConstant {
    /**
     * Hides PayConstant.TAG ("pay"), so the log calls in this class use "PayState".
     */
    protected static final String TAG = "PayState";

    /**
     * 重新购买
     */
    public static void showRestartPays(Context mActivity) {
        // The right button is labelled retry and the left cancel; both only log at error level
        // under TAG.
        DialogCustom.showDoubleDialog(mActivity, "购买失败", "抱歉，支付失败，请重试", "重新购买", "取消", new DialogCustom.CustomDialogDouble() {
            @Override
            public void rightButtonClicked() {
                LogApp.e(TAG,"重试");
            }

            @Override
            public void leftButtonClicked() {
                LogApp.e(TAG,"取消");
            }
        });
    }

    /**
     * 未获取到支付结果
     */
    public static void showPayResults(Activity mActivity, String orderInfo) {
        DialogCustom.showSingleNoTitleDialog(mActivity, R.string.didnt_getpay_result_title, R.string.didnt_getpay_result_more, new DialogCustom.CustomDialogSingle() {
            @Override
            public void confirm() {
            }
        });
    }


}
