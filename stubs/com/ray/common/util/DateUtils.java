// Stand-in for the date helpers of the maker's common library (com.ray.common): a time in milliseconds
// formatted in the default time zone as each name says.
package com.ray.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String stampToDateYMD(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String stampToDateMD_HM(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    public static String stampToDateYMD_HM(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
