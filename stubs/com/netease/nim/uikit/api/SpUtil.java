// Stand-in for the IM UI kit's preference helper (com.netease.nim.uikit.api.SpUtil): values go
// to one shared-preferences file of its own.
package com.netease.nim.uikit.api;

import android.content.Context;

public class SpUtil {
    private static final String FILE_NAME = "nim_uikit_sp";

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
