/*
 * Callback contract for a payment result: success, failure or user cancellation.
 */
package com.tj.base.payUtils.pay;

public interface WexinAliPayRsultCallBack {

    void  onSucceed();

    void  onFailure();

    void  onCancel();
}
