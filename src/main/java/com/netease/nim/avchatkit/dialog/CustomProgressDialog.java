package com.netease.nim.avchatkit.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The wait dialog of a request: a spinner and the message set on it.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(true);
        return dialog;
    }
}
