/*
 * Turns a time string into a relative Chinese label, or into a plain date. Both public methods
 * read the string through the same parse helper. It accepts a digit-only timestamp or one of three
 * date patterns, and yields null for anything else. format hands over to format3 once the time is
 * 30 days or more in the past.
 */
package com.tj.tcm.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示：多久以前
 */
public class TimeAgoUtils {
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;

    /**
     * "yyyy-MM-dd HH:mm:ss" (or a millisecond timestamp) as 刚刚 / N分钟前 / N小时前 / N天前,
     * and as its date after 30 days. A time that can't be read is shown as given.
     */
    public static String format(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        // A time in the future gives a negative delta, which is under one minute and so shows as
        // 刚刚.
        long delta = System.currentTimeMillis() - date.getTime();
        if (delta < ONE_MINUTE) {
            return "刚刚";
        }
        if (delta < ONE_HOUR) {
            // Whole minutes, rounded down: a delta of 150000 ms gives 150000 / 60000 = 2, so 2分钟前.
            return delta / ONE_MINUTE + "分钟前";
        }
        if (delta < ONE_DAY) {
            return delta / ONE_HOUR + "小时前";
        }
        if (delta < 30 * ONE_DAY) {
            return delta / ONE_DAY + "天前";
        }
        return format3(time);
    }

    /**
     * The date part, yyyy-MM-dd.
     */
    public static String format3(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        String value = time.trim();
        if (value.matches("\\d{10,13}")) {
            long millis = Long.parseLong(value);
            // Ten digits are read as seconds and scaled to milliseconds; 11 to 13 digits are used
            // as milliseconds as they stand.
            return new Date(value.length() == 10 ? millis * 1000 : millis);
        }
        // Longest pattern first, because SimpleDateFormat.parse does not need to consume the whole
        // string. If the date-only pattern came first, "2020-01-02 10:00:00" would parse and lose
        // its time.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
