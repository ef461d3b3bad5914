/*
 * Outcome callbacks for one share: success, failure or cancel.
 */
package com.tj.base.umUtils;

public interface ShareUtilCallBack {
    //分享成功
    void shareSuccess();
    //分享失敗
    void shareFailed();
    //分享取消
    void shareCancel();
}
