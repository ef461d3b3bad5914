/*
 * Callbacks for one network request: a success with the parsed body, an end hook, and five failure
 * kinds that each receive the reporting Activity.
 */
package com.tj.base.net;

import android.app.Activity;

import com.tj.base.vo.CommonResultBody;

public interface NetWorkCallBackBase {

    void onResponseSuccess(CommonResultBody resultBody);

    void onServerResultEnd();

    void onNetFail(Activity activity);
    void onRequestFail(Activity activity);

    void onServerFail(Activity activity);
    void onServerResponseFail(Activity activity);
    void onServerResultFail(Activity activity, String resultMsg);

}
