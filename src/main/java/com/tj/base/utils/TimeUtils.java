package com.tj.base.utils;

import java.util.Locale;

/**
 * Play times in milliseconds written as clock text.
 */
public class TimeUtils {

    /**
     * "mm:ss", minutes counted past 59: 75000 gives "01:15", 3725000 gives "62:05".
     */
    public static String formatTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on: 75000 gives "01:15", 3725000 gives "1:02:05".
     */
    public static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
