/*
 * Shows a bottom-anchored share picker and hands the chosen platform to UMShareUtil. showDialog
 * stores the four share fields, closes any earlier dialog, then builds and shows a new
 * AlertDialog. Only after that does it apply the window size, dim and gravity and install the
 * inflated share layout. Each platform row dismisses the dialog and creates a fresh UMShareUtil
 * from the stored fields. That instance is kept so initActivityResultSsoHandler can forward
 * activity results to the share in progress.
 */
package com.tj.base.umUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class DialogShare {
    private Activity mActivity;
    private AlertDialog dialog;
    private UMShareUtil umShareUtil;
    private ShareUtilCallBack shareUtilCallBack;

    /**
     * Title and description start as the app name, set in the constructor, and url and image start
     * empty; showDialog overwrites all four with its arguments, null ones included.
     */
    private String shareTitle = "";//分享标题
    private String shareUrl = "";//分享内容链接
    private String shareContent = "";//分享描述
    private String shareImgUrl = "";//分享图片链接
    public DialogShare(Activity activity,ShareUtilCallBack callBack) {
        mActivity = activity;
        this.shareUtilCallBack = callBack;
        shareTitle = mActivity.getResources().getString(R.string.app_name);
        shareContent = mActivity.getResources().getString(R.string.app_name);
    }

    /**
     *
     * @param shareTitle 分享标题
     * @param shareContent 分享描述
     * @param shareUrl 分享内容链接
     * @param shareImgUrl 分享图片链接
     */
    public void showDialog(String shareTitle, String shareContent, String shareUrl, String shareImgUrl) {
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImgUrl = shareImgUrl;
        // Each call dismisses one that may still be showing, then builds a new dialog and
        // replaces the field.
        dialogDismiss();
        dialog = generateLoginDialog();
        dialog.show();
        // Window attributes and the custom view are applied after show(), when AlertDialog has
        // already set up the dialog's window, so the view set later is what that window displays.
        setDialoglayout();
        setDialogContentView();
    }

    /**
     * 生成dialog
     */
    private AlertDialog generateLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        return builder.create();
    }

    /**
     * 调整Dialog大小
     */
    private void setDialoglayout() {
        WindowManager windowManager = mActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is the full display width in pixels; assigning flags replaces the whole flag set
        // with dim-behind alone, and a dimAmount of 0.5 darkens the activity halfway.
        lp.width = display.getWidth();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        // Touching outside or pressing back cancels the dialog without nulling the field;
        // isShowing still reports false then, because it asks the dialog itself.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.bottomPopupAnimation);
    }

    /**
     * 设置Dialog视图并且添加点击事件
     */
    private void setDialogContentView() {
        View view = View.inflate(mActivity, R.layout.dialog_share_layout, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // Cancel only closes the picker and creates no UMShareUtil, so a later
        // initActivityResultSsoHandler still reaches the previous one, if any.
        tvCancel.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                dialogDismiss();
            }
        });
        LinearLayout llWx = (LinearLayout) view.findViewById(R.id.ll_wx);
        LinearLayout llWxc = (LinearLayout) view.findViewById(R.id.ll_wxc);
        LinearLayout llWb = (LinearLayout) view.findViewById(R.id.ll_wb);
        LinearLayout llQq = (LinearLayout) view.findViewById(R.id.ll_qq);
        LinearLayout llQqSpace = (LinearLayout) view.findViewById(R.id.ll_qq_space);
        // Each row closes the picker first, then starts the share for its platform: wx to WEIXIN,
        // wxc to WEIXIN_CIRCLE, wb to SINA, qq to QQ, qq_space to QZONE.
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                shareFromPlatfrom(SHARE_MEDIA.WEIXIN);
            }
        });
        llWxc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                shareFromPlatfrom(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        llWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                shareFromPlatfrom(SHARE_MEDIA.SINA);
            }
        });
        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                shareFromPlatfrom(SHARE_MEDIA.QQ);
            }
        });
        llQqSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                shareFromPlatfrom(SHARE_MEDIA.QZONE);
            }
        });
        dialog.getWindow().setContentView(view);
    }

    /**
     * 关闭dialog
     */
    public void dialogDismiss() {
        // Acts only when a dialog exists and is showing; the field is nulled after dismissing, so
        // a second call is a no-op.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 返回dialog是否在显示的状态
     *
     * @return true 显示 false 关闭
     */
    public boolean isShowing() {
        // False when no dialog has been built yet or it was closed through dialogDismiss.
        return null != dialog ? dialog.isShowing() : false;
    }

    /**
     * 接受点击分享的平台
     *
     * @param mShareMedia 接口分享的平台
     */
    private void shareFromPlatfrom(SHARE_MEDIA mShareMedia) {
        // Every platform click builds a new UMShareUtil from the fields as they are at that moment
        // and replaces the previous reference.
        umShareUtil = new UMShareUtil(shareUtilCallBack,mActivity,shareUrl,shareTitle,shareContent,shareImgUrl);
        umShareUtil.shareDialogClick(mShareMedia);
    }

    public void initActivityResultSsoHandler(int requestCode, int resultCode, Intent data){
        // Before any platform has been clicked umShareUtil is null, and the result is dropped.
        if(umShareUtil!=null){
            umShareUtil.initActivityResultSsoHandler( requestCode,resultCode, data);
        }
    }
}
