// Stand-in for the share SDK's entry point (com.umeng.socialize.UMShareAPI). No third-party
// platform can be reached here, so every sign-in reports that no account was given: the listener
// gets onStart at once and onCancel on the next pass of the main loop.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Action number passed back with the result of a profile request. */
    private static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(platform, ACTION_GET_INFO);
            }
        });
    }

    /** No platform screen is ever opened, so there is no result to pass on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
