/*
 * Shows a centred dialog where the expert picks 男 or 女, marks the currently chosen one, and
 * reports the tapped option to a callback. showDialog creates a new AlertDialog, shows it, and
 * only then sizes its window and installs the content view, because that window setup is applied
 * to the shown dialog. mDialog is shared by every method: dialogDismiss clears it after
 * dismissing, and isShowing treats null as not showing.
 */
package com.tj.tcm.ui.specialistRole.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;

/**
 * 专家端性别选择dialog
 */
public class DialogSpecilaSexSeclectUitl {
    private AlertDialog mDialog;

    private Activity mActivity;
    private DialogSexCallBack callBack;

    public DialogSpecilaSexSeclectUitl(Activity context, DialogSexCallBack dialogInfoCallBack) {
        this.mActivity = context;
        this.callBack = dialogInfoCallBack;
    }

    public void showDialog(String sex) {
        // generateLoginDialog also assigns mDialog, so each call replaces the previous reference
        // without dismissing that dialog.
        mDialog = generateLoginDialog();
        mDialog.show();
        setDialoglayout();
        setDialogContentView(sex);
    }

    private AlertDialog generateLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.DialogStyle);
        mDialog = builder.create();
        return mDialog;

    }

    private void setDialoglayout() {
        WindowManager windowManager = mActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // Width is the screen width minus 80dp, leaving 40dp on each side when centred; on a
        // 1080px screen at density 3 that gives about 1080 − 240 = 840px.
        lp.width = (int) (display.getWidth() - DeviceInfoUtil.dip2px(mActivity, 80.0f)); // 设置宽度
        // Assignment replaces the window's existing flags, leaving only dim-behind, and dimAmount
        // then sets a half-strength dim.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.getWindow().setAttributes(lp);

    }

    /**
     * sex must be non-null because equals is called on it; any value other than 男 or 女 leaves both
     * markers invisible.
     */
    private void setDialogContentView(String sex) {
        View view = View.inflate(mActivity, R.layout.dialog_special_regist_select_sex, null);
        TextView tvMan = view.findViewById(R.id.tv_man);
        TextView tvWoman = view.findViewById(R.id.tv_woman);
        View viewMan = view.findViewById(R.id.view_man);
        View viewWoman = view.findViewById(R.id.view_woman);

        //男 女的符号显示
        viewMan.setVisibility(sex.equals("男")?View.VISIBLE:View.INVISIBLE);
        viewWoman.setVisibility(sex.equals("女")?View.VISIBLE:View.INVISIBLE);

        tvMan.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The dialog closes before the callback runs, so isShowing already returns false
                // inside the callback.
                dialogDismiss();
                if (callBack != null) {
                    callBack.sexCallBack("男");
                }
            }
        });

        tvWoman.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                dialogDismiss();
                if (callBack != null) {
                    callBack.sexCallBack("女");
                }
            }
        });
        mDialog.getWindow().setContentView(view);
    }


    /**
     * mDialog is cleared only if the dialog is still showing, so after a touch outside or back
     * press the reference stays and isShowing reports the real state.
     */
    public void dialogDismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        } else {
            return mDialog.isShowing();
        }
    }

    public interface DialogSexCallBack {
        public void sexCallBack(String sex);
    }

}
