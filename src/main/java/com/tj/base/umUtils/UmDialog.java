/*
 * Base for the login and share helpers. It holds at most one ProgressDialog, created lazily on the
 * first show and reused while it exists; hiding dismisses it and clears the field, so the next
 * show builds a new one.
 */
package com.tj.base.umUtils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.tj.base.uiBase.dialog.RequestProgressDialogWrap;

public class UmDialog {

    private ProgressDialog progressDialog;
    /**
     * 创建进度条 提示用户正在对网络请求进行处理
     */
    protected void showProgressDialog(Activity mAct,int msg) {
        // The msg argument matters only when a dialog is created; a repeat show while one exists
        // keeps the old message.
        if (null == progressDialog) {
            progressDialog = RequestProgressDialogWrap.createProgressDialog(mAct, msg, true);
            if (progressDialog != null) progressDialog.setCanceledOnTouchOutside(true);
        }
        RequestProgressDialogWrap.showProgressDialog(progressDialog);
    }
    /**
     * 取消进度条
     */
    protected void hideProgressDialog(){
        if (progressDialog != null) {
            RequestProgressDialogWrap.dismissProgressDialog(progressDialog);
            progressDialog = null;
        }
    }
}
