// Stand-in for the IM UI kit's logger (com.netease.nim.uikit.common.util.log.LogUtil): writes to
// the Android log.
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
