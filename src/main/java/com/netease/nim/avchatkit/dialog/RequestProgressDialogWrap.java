/*
 * Creates, shows and dismisses progress dialogs through static helpers that share one static
 * context field. The String overload of createProgressDialog stores the context it is given, and
 * showProgressDialog and dismissProgressDialog later cast that context to Activity so they can
 * skip their work once it is finishing. A create call must therefore come before show or dismiss.
 * A later create call for another context replaces the context that both checks read. Exceptions
 * thrown while showing or dismissing are caught.
 */
package com.netease.nim.avchatkit.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class RequestProgressDialogWrap {
    /**
     * Written by every call of the String overload, even with null; read by show and dismiss,
     * which cast it to Activity.
     */
    public static Context context = null;

    public static ProgressDialog createProgressDialog(Context cxt, String msg, boolean cancelable) {
        context = cxt;
        CustomProgressDialog dialog = null;

        if (context != null) {
            dialog = CustomProgressDialog.createDialog(cxt);
            // Returns null here rather than configuring a missing dialog.
            if (dialog == null) {
                return dialog;
            }

            dialog.setMessage(msg);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }

        return dialog;
    }

    /**
     * Resolves the resource id through getString. For a null context it returns null without
     * touching the shared field.
     */
    public static ProgressDialog createProgressDialog(Context cxt, int msgId, boolean cancelable) {
        if (cxt != null) {
            return createProgressDialog(cxt, cxt.getString(msgId), cancelable);
        }

        return null;
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                // Leaves the dialog alone when no context is stored or that activity is already
                // finishing.
                if (context == null || ((Activity) context).isFinishing()) {
                    return;
                }
                if (dialog.getWindow() == null) {
                    return;
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void showProgressDialog(ProgressDialog dialog) {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                try {
                    // These checks sit inside a try, so a failing cast or window lookup aborts the
                    // show instead of propagating.
                    if (context == null || ((Activity) context).isFinishing()) {
                        return;
                    }
                    if (dialog.getWindow() == null) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    dialog.show();
                } catch (Exception e) {

                }
            }
        }
    }
}
