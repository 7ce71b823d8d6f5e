package com.drametra.cn.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * "yyyy-M-d HH:mm" (e.g. "2024-3-5 08:30") in the device's time zone to epoch seconds; 0 when
     * the text does not parse.
     */
    public static long getSecond(String time) {
        try {
            return new SimpleDateFormat("yyyy-M-d HH:mm").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String convertLongToTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
