/*
 * Static helpers that read fresh values from the Context's resources, PackageManager,
 * ConnectivityManager or the file system on every call. Nothing is cached. A missing package name
 * gives "", an unreadable or unmounted storage gives -1, and a missing or unknown connection gives
 * NET_TYPE_NONE.
 */
package com.tj.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

/**
 * Screen size, app version, network type and free storage of the device.
 */
public class DeviceInfoUtil {

    /**
     * getNetType returns one of these codes, ordered from no network to Wi-Fi.
     */
    private static final int NET_TYPE_NONE = 0;
    private static final int NET_TYPE_2G = 1;
    private static final int NET_TYPE_3G = 2;
    private static final int NET_TYPE_4G = 3;
    private static final int NET_TYPE_WIFI = 4;

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5, giving 28 instead of 27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height less the status bar.
     */
    public static int getScreenHeightWithoutStatusBar(Context context) {
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // The height is found by the framework's resource name; when it is absent the id is 0 and
        // the full display height is returned.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height -= context.getResources().getDimensionPixelSize(resId);
        }
        return height;
    }

    /**
     * versionName of this app, "" if it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package with no versionName in its manifest has null here, which becomes "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * NET_TYPE_WIFI (4) on Wi-Fi; on a mobile network NET_TYPE_2G, _3G or _4G; NET_TYPE_NONE
     * when not connected.
     */
    public static int getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NET_TYPE_WIFI;
        }
        // A connected network of any other type, such as Ethernet, is still reported as
        // NET_TYPE_NONE.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NET_TYPE_NONE;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NET_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NET_TYPE_4G;
            // Every mobile subtype not listed above, unknown ones included, counts as 3G.
            default:
                return NET_TYPE_3G;
        }
    }

    /**
     * Free bytes on the external storage, -1 when it is not mounted.
     */
    public static long getExternalStorageSpace() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return -1L;
        }
        return availableBytes(Environment.getExternalStorageDirectory().getPath());
    }

    /**
     * Free bytes on the internal data storage, -1 when it cannot be read.
     */
    public static long getInternalStorageSpace() {
        return availableBytes(Environment.getDataDirectory().getPath());
    }

    private static long availableBytes(String path) {
        try {
            StatFs statFs = new StatFs(path);
            // Both factors are long, so a large volume's free bytes do not overflow; these Long
            // getters need API 18.
            return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        } catch (IllegalArgumentException e) {
            // StatFs throws IllegalArgumentException for a path it cannot stat, which is reported
            // as -1.
            return -1L;
        }
    }
}
