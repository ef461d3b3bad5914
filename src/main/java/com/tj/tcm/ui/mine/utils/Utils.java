/*
 * Reports whether the device has an available active network through ConnectivityManager.
 */
package com.tj.tcm.ui.mine.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class Utils {
    /**
     * 检测当的网络是否可用
     */
    public static boolean isAccessNetwork(Context context) {
        // Stays false if the service or the active network info is missing, or if an exception is
        // thrown and printed.
        boolean isAccess = false;
        try {
            ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (CheckUtils.isNotNull(connect) && CheckUtils.isNotNull(connect.getActiveNetworkInfo()) && connect.getActiveNetworkInfo().isAvailable()) {
                isAccess = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return isAccess;
    }
}
