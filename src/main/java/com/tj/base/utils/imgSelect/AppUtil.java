package com.tj.base.utils.imgSelect;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtil {

    /**
     * A time in seconds since 1970, as the store service sends it (e.g. use_time), in
     * milliseconds; 0 when it is empty or not a number.
     */
    public static long formatDataTime(String seconds) {
        if (seconds == null || seconds.trim().length() == 0) {
            return 0;
        }
        try {
            return Long.parseLong(seconds.trim()) * 1000L;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatDataTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
