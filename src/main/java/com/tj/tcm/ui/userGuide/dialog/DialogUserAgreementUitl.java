/*
 * Shows a modal agreement dialog that the user must answer with one of two buttons. showDialog()
 * creates and shows the AlertDialog, then sizes the window and installs
 * dialog_user_agreement_layout, wiring four views to DialogAgreementCallBack. The tv_agreement and
 * tv_privacy views only report taps and leave the dialog open. The tv_left and tv_right views
 * dismiss it, then report refuse or agree. The dialog field is null before showDialog() and after
 * dialogDismiss().
 */
package com.tj.tcm.ui.userGuide.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.tj.base.utils.DeviceInfoUtil;
import com.tj.tcm.R;

public class DialogUserAgreementUitl {

    private AlertDialog dialog;
    private Activity mActivity;
    private DialogAgreementCallBack callBack;

    /**
     * Each method maps to one view: clickAgree to tv_right, clickRefuse to tv_left, clickAgreement
     * to tv_agreement and clickPrivacy to tv_privacy.
     */
    public interface DialogAgreementCallBack {
        void clickAgree();

        void clickRefuse();

        void clickAgreement();

        void clickPrivacy();
    }

    public DialogUserAgreementUitl(Activity activity, DialogAgreementCallBack dialogInfoCallBack) {
        mActivity = activity;
        callBack = dialogInfoCallBack;
    }

    /**
     * The content view is set after show(), because AlertDialog installs its own layout while
     * showing and would replace a view set earlier.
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
        // The window is centered and is the display width minus dip2px(mActivity, 80) wide. If
        // that value is 240 on a 1080-pixel display, the width is 840.
        lp.width = display.getWidth() - DeviceInfoUtil.dip2px(mActivity, 80);
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = (float) 0.5;
        // Neither outside taps nor the back key close this dialog. Apart from an external
        // dialogDismiss() call, the two buttons are the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setAttributes(lp);
    }

    private void setDialogContentView() {
        View view = View.inflate(mActivity, R.layout.dialog_user_agreement_layout, null);
        View viewAgreement = view.findViewById(R.id.tv_agreement);
        View viewPrivacy = view.findViewById(R.id.tv_privacy);
        View viewLeft = view.findViewById(R.id.tv_left);
        View viewRight = view.findViewById(R.id.tv_right);
        // There is no dismissal here, so the dialog stays open whatever clickAgreement() does, and
        // the user can still pick a button afterwards.
        viewAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.clickAgreement();
                }
            }
        });
        viewPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.clickPrivacy();
                }
            }
        });
        viewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before clickRefuse(), so isShowing() is already false
                // when the callback runs; the same order holds for clickAgree() below.
                dialogDismiss();
                if (callBack != null) {
                    callBack.clickRefuse();
                }
            }
        });
        viewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                if (callBack != null) {
                    callBack.clickAgree();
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
