// Stand-in for the push SDK's client calls (cn.jpush.android.api.JPushInterface). No push server
// is reached: it keeps whether push is stopped and the alias last set. The app has no push
// receiver, so nothing is ever delivered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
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
