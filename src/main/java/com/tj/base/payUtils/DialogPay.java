/*
 * Shows a full-width payment-choice dialog at the bottom of the screen, lets the user pick one of
 * two options and reports the pick to a DialogPayCallBack when the pay button is tapped.
 * showDialog builds a new AlertDialog each time, shows it, then sets its window layout and content
 * view, in that order. The chosen option lives in payWay, which every click listener writes and
 * the confirm button reads. payWay is never reset, so reopening the same instance highlights the
 * last choice.
 */
package com.tj.base.payUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;

public class DialogPay {

    private Activity mActivity;
    private AlertDialog dialog;
    /**
     * Selected option: 1 for the ali row, 2 for the wx row. It starts at 1 and keeps its value
     * across showDialog calls on this instance.
     */
    private int payWay = 1;

    private DialogPayCallBack callBack;

    public DialogPay(Activity activity, DialogPayCallBack dialogPayCallBack) {
        mActivity = activity;
        callBack = dialogPayCallBack;
    }

    public void showDialog() {
        // Each call replaces the field with a new dialog. show() runs before the window is
        // configured so that the custom view set afterwards replaces the content AlertDialog
        // installs when first shown.
        dialog = generateLoginDialog();
        dialog.show();
        setDialoglayout();
        setDialogContentView();
    }

    private AlertDialog generateLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // The builder gets no title, buttons or view; all content comes from setDialogContentView.
        return builder.create();
    }

    /**
     * 原生    自定义dialog
     */
    @SuppressWarnings("deprecation")
    private void setDialoglayout() {
        WindowManager windowManager = mActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Uses the full display width; getWidth is deprecated, hence the suppression above.
        lp.width = display.getWidth(); //设置宽度
        // Plain assignment, so this replaces any window flags already set, leaving only dimming.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND; //背景变暗
        lp.dimAmount = 0.5f; //背景透明度0f~1f
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Anchors the window to the bottom edge, matching the slide-up animation set below.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.bottomPopupAnimation);
    }


    private void setDialogContentView() {
        // Inflates the layout with no parent. Each option has a row and an indicator view, and the
        // indicator's selected state shows the current choice.
        View view = View.inflate(mActivity, R.layout.dialog_pay_layout, null);
        LinearLayout llAli = (LinearLayout) view.findViewById(R.id.ll_ali_pay);
        final View viewAli = view.findViewById(R.id.view_ali_pay);
        final View viewWx = view.findViewById(R.id.view_wx_pay);
        LinearLayout llWx = (LinearLayout) view.findViewById(R.id.ll_wx_pay);
        TextView tvPay = (TextView) view.findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Sends payWay as a string, e.g. 2 becomes "2". The callback runs before the
                // dialog is dismissed.
                if (callBack != null) {
                    callBack.payWayCallBack(payWay + "");
                }
                dialogDismiss();
            }
        });
        // Restores the highlight from payWay; any value other than 1 highlights the wx indicator.
        if (payWay == 1) {
            viewAli.setSelected(true);
            viewWx.setSelected(false);
        } else {
            viewWx.setSelected(true);
            viewAli.setSelected(false);
        }
        // The row and its indicator both get listeners doing the same update, so a tap on either
        // selects the option and exactly one indicator stays selected.
        llAli.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                payWay = 1;
                viewAli.setSelected(true);
                viewWx.setSelected(false);
            }
        });

        viewAli.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                viewAli.setSelected(true);
                viewWx.setSelected(false);
                payWay = 1;
            }
        });

        llWx.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                viewWx.setSelected(true);
                viewAli.setSelected(false);
                payWay = 2;
            }
        });
        viewWx.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                payWay = 2;
                viewWx.setSelected(true);
                viewAli.setSelected(false);
            }
        });
        dialog.getWindow().setContentView(view);
    }

    public void dialogDismiss() {
        // Safe to call before showDialog or twice in a row.
        if (dialog == null) {
            return;
        }
        // The field is cleared only when the dialog was still showing. A dialog closed by an
        // outside tap or back press stays referenced until the next showDialog replaces it.
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        // False before the first showDialog and after dialogDismiss has cleared the field.
        if (dialog == null)
            return false;
        else
            return dialog.isShowing();
    }


    /**
     * Receives the chosen option as "1" or "2".
     */
    public interface DialogPayCallBack {
        void payWayCallBack(String payWay);
    }

}
