// Stand-in for the push SDK's client calls (cn.jpush.android.api.JPushInterface). No push server
// is reached: it keeps whether push is stopped and the alias last set. A push arrives as the SDK
// delivers it: a broadcast with ACTION_NOTIFICATION_RECEIVED and the message in EXTRA_EXTRA.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean stopped;
    private static String alias;

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
