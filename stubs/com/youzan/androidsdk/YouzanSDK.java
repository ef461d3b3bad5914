// Stand-in for the store SDK's entry point (com.youzan.androidsdk.YouzanSDK): keeps the last
// login token synced.
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {
    private static YouzanToken token;

    public static void sync(Context context, YouzanToken youzanToken) {
        token = youzanToken;
    }
}
