/*
 * Stores the IM account and token in the private SharedPreferences file named "im", each save
 * replacing the earlier value for its key.
 */
package com.tj.tcm.im.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.tj.tcm.TCMApplication;

/**
 * 云信账号与令牌的本地保存
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    private static void saveString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so the
        // call returns before the write lands.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return TCMApplication.getContext().getSharedPreferences("im", Context.MODE_PRIVATE);
    }
}
