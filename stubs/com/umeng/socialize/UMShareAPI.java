// Stand-in for the share SDK's entry point (com.umeng.socialize.UMShareAPI). No third-party
// platform can be reached here, so a sign-in answers with the account a system property names:
// umeng.account.<PLATFORM> (e.g. umeng.account.WEIXIN, QQ, SINA), else umeng.account for every
// platform, as key=value pairs joined by '&' (the profile fields the app reads: uid, name, gender,
// iconurl), e.g. "uid=wx-1&name=Tom&gender=男&iconurl=http://127.0.0.1:8123/img/a.png". The
// listener gets onStart at once and, on the next pass of the main loop, onComplete with those
// fields, or onCancel where no account is set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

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
        String account = System.getProperty("umeng.account." + platform.name(), System.getProperty("umeng.account"));
        final Map<String, String> data = new HashMap<>();
        if (account != null) {
            for (String pair : account.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    data.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (data.isEmpty()) {
                    listener.onCancel(platform, ACTION_GET_INFO);
                } else {
                    listener.onComplete(platform, ACTION_GET_INFO, data);
                }
            }
        });
    }

    /** No platform screen is ever opened, so there is no result to pass on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
