// Stand-in for the audio/video call kit's logger (com.netease.nim.avchatkit.common.log.LogUtil):
// writes to the Android log.
package com.netease.nim.avchatkit.common.log;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
