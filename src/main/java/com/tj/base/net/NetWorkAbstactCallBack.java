/*
 * Base callback that gives every failure kind a default toast, so subclasses only have to write
 * onResponseSuccess; onServerResultEnd does nothing unless overridden.
 */
package com.tj.base.net;

import android.app.Activity;

import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;

public abstract class NetWorkAbstactCallBack  implements NetWorkCallBackBase {

    public abstract void onResponseSuccess(CommonResultBody resultBody);

    public void onServerResultEnd() {

    }

    public void onNetFail(Activity activity) {
        // Each toast is skipped when the activity is null or finishing, so a reply that arrives
        // after the screen closes shows nothing.
        if (activity != null && !activity.isFinishing()) {
            ToastTools.showToast(activity, R.string.net_fail);
        }
    }
    public void onRequestFail(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            ToastTools.showToast(activity, R.string.request_fail);
        }
    }

    public void onServerFail(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            ToastTools.showToast(activity, R.string.server_fail);
        }
    }

    public void onServerResponseFail(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            ToastTools.showToast(activity, R.string.data_error);
        }
    }

    public void onServerResultFail(Activity activity, String resultMsg) {
        if (activity != null && !activity.isFinishing()) {
            // An empty server message falls back to the generic request failed text; otherwise the
            // server's own text is shown.
            if(StringUtil.isEmpty(resultMsg)){
                ToastTools.showToast(activity, R.string.request_fail);
            }else{
                ToastTools.showToast(activity, resultMsg);
            }
        }
    }
}
