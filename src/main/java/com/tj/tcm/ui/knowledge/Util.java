package com.tj.tcm.ui.knowledge;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers for showing content data.
 */
public class Util {

    /**
     * Shortens a server time "yyyy-MM-dd HH:mm:ss" to month, day and minute, for example
     * "2019-05-20 14:30:00" gives "05-20 14:30". Text in any other form is returned as given.
     */
    public static String getShortTime(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
