// Stand-in for the update agent's resource lookup (com.torvevo.update.utils.ResUtils): finds the
// app's resources by name.
package com.torvevo.update.utils;

import android.content.Context;

public class ResUtils {
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getStyleId(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
