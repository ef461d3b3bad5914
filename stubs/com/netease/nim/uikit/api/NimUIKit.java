// Stand-in for the IM UI kit's entry point (com.netease.nim.uikit.api.NimUIKit). Login is kept in
// memory: it succeeds with the account given, reported on the next pass of the main loop, and
// lasts until logout. A P2P session "opens" by keeping the account talked to; no chat screen is shown.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {
    private static String account;
    private static String sessionAccount;

    public static void login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                account = loginInfo.getAccount();
                NIMClient.reportStatus(StatusCode.LOGINED);
                if (callback != null) {
                    callback.onSuccess(loginInfo);
                }
            }
        });
    }

    public static boolean isLogin() {
        return account != null;
    }

    public static void logout() {
        account = null;
        NIMClient.reportStatus(StatusCode.LOGOUT);
    }

    public static void startP2PSession(Context context, String toAccount) {
        sessionAccount = toAccount;
    }

    public static String getSessionAccount() {
        return sessionAccount;
    }
}
