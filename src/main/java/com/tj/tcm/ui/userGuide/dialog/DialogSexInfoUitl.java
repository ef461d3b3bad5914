/*
 * Shows a centered, dimmed dialog with two options and reports which one was tapped. showDialog()
 * creates and shows the AlertDialog, then sizes its window and installs the dialog_select_sex
 * layout. Its tv_man and tv_woman views each dismiss the dialog and pass a fixed string to the
 * DialogSexCallBack. The dialog field is null before showDialog() and after dialogDismiss().
 */
package com.tj.tcm.ui.userGuide.dialog;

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

public class DialogSexInfoUitl {

    private AlertDialog dialog;
    private Activity mActivity;
    private DialogSexCallBack callBack;

    public interface DialogSexCallBack {
        void sexCallBack(String str);
    }

    public DialogSexInfoUitl(Activity activity, DialogSexCallBack dialogInfoCallBack) {
        mActivity = activity;
        callBack = dialogInfoCallBack;
    }

    /**
     * The layout and content are set after show(), because AlertDialog sets up its own content
     * while showing and would override a view set earlier.
     */
    public void showDialog() {
        dialog = generateLoginDialog();
        dialog.show();
        setDialoglayout();
        setDialogContentView();
    }

    private AlertDialog generateLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.DialogStyle);
        return builder.create();
    }

    private void setDialoglayout() {
        WindowManager windowManager = mActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The window is the display width minus dip2px(mActivity, 80) wide. Centered by gravity,
        // that leaves an equal margin on each side.
        lp.width = display.getWidth() - DeviceInfoUtil.dip2px(mActivity, 80);
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = (float) 0.5;
        // Tapping outside or pressing back also closes the dialog. In that case no callback runs
        // and the field keeps the dismissed dialog, so isShowing() reads its false state.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setAttributes(lp);
    }

    private void setDialogContentView() {
        View view = View.inflate(mActivity, R.layout.dialog_select_sex, null);
        TextView tvMan = view.findViewById(R.id.tv_man);
        TextView tvWoman = view.findViewById(R.id.tv_woman);
        tvMan.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The dialog is dismissed first, then "男" is reported; tv_woman below reports "女"
                // the same way. With a null callback, either tap just closes the dialog.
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
        dialog.getWindow().setContentView(view);
    }

    public void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        if (dialog == null) {
            return false;
        } else {
            return dialog.isShowing();
        }
    }
}
