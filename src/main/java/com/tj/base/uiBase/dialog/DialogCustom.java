/*
 * Static helpers that build and show a dialog from the dialog_custom layout. It has either two
 * buttons (left and right, reported through CustomDialogDouble) or one middle button (reported
 * through CustomDialogSingle). Every public overload either passes its strings through or first
 * resolves string resource ids. It then calls one of the two protected showDialog methods. Only
 * views whose text is non-empty are filled and made visible; the rest keep the visibility the
 * layout gives them. The dialog cannot be cancelled with back, and it is already showing when
 * returned, so callers keep the Dialog only to dismiss it themselves.
 */
package com.tj.base.uiBase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;

public class DialogCustom {

    /**
     * Each method runs after the dialog has been dismissed by the matching button.
     */
    public interface CustomDialogDouble {
        void leftButtonClicked();

        void rightButtonClicked();
    }

    public interface CustomDialogSingle {
        void confirm();
    }

    public static Dialog showSingleDialog(Context context, String title, String des, String middle, CustomDialogSingle dialogCallBack) {
        return showDialog(context, title, des, middle, dialogCallBack);
    }

    public static Dialog showSingleNoTitleDialog(Context context, String des, String middle, CustomDialogSingle dialogCallBack) {
        return showDialog(context, null, des, middle, dialogCallBack);
    }

    public static Dialog showSingleNoDesDialog(Context context, String title, String middle, CustomDialogSingle dialogCallBack) {
        return showDialog(context, title, null, middle, dialogCallBack);
    }

    /**
     * Every id must name an existing string resource, because getString throws for an unknown id.
     * To leave out the title or the description, use the NoTitle or NoDes overloads, which pass
     * null instead.
     */
    public static Dialog showSingleDialog(Context context, int titleId, int desId, int middleId, CustomDialogSingle dialogCallBack) {
        return showDialog(context, context.getResources().getString(titleId), context.getResources().getString(desId), context.getResources().getString(middleId), dialogCallBack);
    }

    public static Dialog showSingleNoTitleDialog(Context context, int desId, int middleId, CustomDialogSingle dialogCallBack) {
        return showDialog(context, null, context.getResources().getString(desId), context.getResources().getString(middleId), dialogCallBack);
    }

    public static Dialog showSingleNoDesDialog(Context context, int titleId, int middleId, CustomDialogSingle dialogCallBack) {
        return showDialog(context, context.getResources().getString(titleId), null, context.getResources().getString(middleId), dialogCallBack);
    }

    /**
     * All four ids are resolved before anything is inflated, so a bad id fails before any dialog
     * exists.
     */
    public static Dialog showDoubleDialog(Context context, int titleId, int desId, int leftId, int rightId, CustomDialogDouble dialogCallBack) {
        return showDialog(context, context.getResources().getString(titleId), context.getResources().getString(desId), context.getResources().getString(leftId), context.getResources().getString(rightId), dialogCallBack);
    }

    public static Dialog showDoubleDialog(Context context, String title, String des, String left, String right, CustomDialogDouble dialogCallBack) {
        return showDialog(context, title, des, left, right, dialogCallBack);
    }

    /**
     * Two-button variant. A null callback still lets either button close the dialog.
     */
    protected static Dialog showDialog(Context context, String title, String des, String left,
                                    String right, CustomDialogDouble dialogCallBack) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Back and outside touches do not close it. If both button texts are empty no button is
        // shown, and the dialog stays until the caller dismisses the returned Dialog.
        dialog.setCancelable(false);
        // Inflated with a null root, so the layout's root size is not applied. The window width
        // set below decides how wide the dialog is.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        dialog.setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        if (!StringUtil.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        TextView tvDes = (TextView) view.findViewById(R.id.tv_des);
        if (!StringUtil.isEmpty(des)) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(des);
        }
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        if (!StringUtil.isEmpty(left)) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(left);
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closed.
            tvLeft.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    dialog.dismiss();
                    if (dialogCallBack != null) dialogCallBack.leftButtonClicked();
                }
            });
        }
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        // The divider between the two buttons appears only together with the right button.
        View viewLine = view.findViewById(R.id.view_line);
        if (!StringUtil.isEmpty(right)) {
            viewLine.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(right);
            tvRight.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    dialog.dismiss();
                    if (dialogCallBack != null) dialogCallBack.rightButtonClicked();
                }
            });
        }

        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Width is 80 percent of the screen width, or in landscape of the screen height without
        // the status bar. The division runs first: a 1085 px width gives 1085/10=108, then
        // 108*8=864 px.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = DeviceInfoUtil.getScreenHeightWithoutStatusBar(context) / 10 * 8;
        } else {
            lp.width = DeviceInfoUtil.getScreenWidth(context) / 10 * 8;
        }
        mWindow.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Single-button variant: same setup, but one middle button that dismisses and calls confirm,
     * and no divider.
     */
    protected static Dialog showDialog(Context context, String title, String des, String middle, CustomDialogSingle dialogCallBack) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        dialog.setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        if (!StringUtil.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        TextView tvDes = (TextView) view.findViewById(R.id.tv_des);
        if (!StringUtil.isEmpty(des)) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(des);
        }
        TextView tvMiddle = (TextView) view.findViewById(R.id.tv_middle);
        if (!StringUtil.isEmpty(middle)) {
            tvMiddle.setVisibility(View.VISIBLE);
            tvMiddle.setText(middle);
            tvMiddle.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    dialog.dismiss();
                    if (dialogCallBack != null) dialogCallBack.confirm();
                }
            });
        }
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = DeviceInfoUtil.getScreenHeightWithoutStatusBar(context) / 10 * 8;
        } else {
            lp.width = DeviceInfoUtil.getScreenWidth(context) / 10 * 8;
        }
        mWindow.setAttributes(lp);
        dialog.show();
        return dialog;
    }
}
