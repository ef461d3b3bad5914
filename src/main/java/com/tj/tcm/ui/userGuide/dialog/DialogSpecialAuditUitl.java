/*
 * Shows a centered, dimmed notice dialog that the user closes, and reports every dismissal.
 * showDialog() creates and shows the AlertDialog, applies the dim and cancel settings, then
 * installs dialog_special_audit_layout, whose view_close view calls dialogDismiss(). A dismiss
 * listener forwards each dismissal, whatever its cause, to
 * DialogSpecialAuditCallBack.dialogDismiss().
 */
package com.tj.tcm.ui.userGuide.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;

public class DialogSpecialAuditUitl {
    private AlertDialog dialog;
    private Activity mActivity;
    private DialogSpecialAuditCallBack dialogSpecialAuditCallBack;

    public interface DialogSpecialAuditCallBack {
        void dialogDismiss();
    }

    public DialogSpecialAuditUitl(Activity activity , DialogSpecialAuditCallBack callBack){
        mActivity = activity;
        dialogSpecialAuditCallBack = callBack;
    }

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

    /**
     * No width is set here, so the window keeps the width given by DialogStyle and its default
     * attributes.
     */
    private void setDialoglayout() {
        WindowManager windowManager = mActivity.getWindowManager();
        windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = (float) 0.5;
        // Outside taps and the back key both cancel the dialog, which still fires the dismiss
        // listener below, so the callback runs on those paths too.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setAttributes(lp);
    }

    private void setDialogContentView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_special_audit_layout, null);
        View viewClose = view.findViewById(R.id.view_close);
        viewClose.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                dialogDismiss();
            }
        });
        // The listener sits on the dialog rather than on the close view, so touch-outside, back
        // and dialogDismiss() all reach the callback. It never runs for a dialog that was not
        // shown.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(dialogSpecialAuditCallBack != null){
                    dialogSpecialAuditCallBack.dialogDismiss();
                }
            }
        });
        dialog.getWindow().setContentView(view);
    }

    /**
     * The field is cleared only while the dialog is showing. After an outside tap, the field still
     * holds the closed dialog and isShowing() returns false from it.
     */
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
