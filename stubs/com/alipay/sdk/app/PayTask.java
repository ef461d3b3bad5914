// Stand-in for the Alipay client's payment call (com.alipay.sdk.app.PayTask). No payment can be
// made here: every order comes back unpaid, with the status the client uses for a payment the
// user left without paying (6001), in the client's "key={value};" result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String UNPAID_RESULT = "resultStatus={6001};memo={未支付};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return UNPAID_RESULT;
    }
}
