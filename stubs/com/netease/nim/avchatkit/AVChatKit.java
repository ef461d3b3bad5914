// Stand-in for the audio/video call kit (com.netease.nim.avchatkit.AVChatKit). There is no call
// service here: an outgoing call is only written to the log.
package com.netease.nim.avchatkit;

import android.content.Context;
import android.util.Log;

public class AVChatKit {
    private static final String TAG = "AVChatKit";

    public static void outgoingCallByDust(Context context, String account, String displayName, int callType, int source, String consultId) {
        Log.i(TAG, "outgoing call not placed: account=" + account + " type=" + callType + " consultId=" + consultId);
    }
}
