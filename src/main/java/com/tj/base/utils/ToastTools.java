/*
 * Both overloads ignore a null context and pass the application context on, so a toast does not
 * hold the activity that raised it. The resource overload gets its text from the given context
 * first.
 */
package com.tj.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short toast. Calls from a worker thread are passed to the main thread.
 */
public class ToastTools {

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        show(context.getApplicationContext(), msg);
    }

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        show(context.getApplicationContext(), context.getString(resId));
    }

    private static void show(final Context context, final String msg) {
        // A toast must be shown from a thread with a Looper; from any other thread it is posted to
        // the main looper and appears a moment later.
        if (ThreadUtils.isMainThread()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
