package com.tj.tcm.im;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.tj.tcm.im.preference.YXCache;

/**
 * 会话入口：打开与对方账号的单聊
 */
public class SessionHelper {

    /**
     * Opens the one-to-one session with the consult's other side. The consult id and the user
     * type ride along for the session screen.
     */
    public static void startP2PSessionByDust(Context context, String account, String consultId, String userType) {
        YXCache.setConsultId(consultId);
        YXCache.setUserType(userType);
        NimUIKit.startP2PSession(context, account);
    }
}
