package com.tj.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The date written in the given pattern, e.g. "yyyy-MM-dd" gives "2019-03-08"; "" for a null
     * date.
     */
    public static String getDateFromFromat(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
