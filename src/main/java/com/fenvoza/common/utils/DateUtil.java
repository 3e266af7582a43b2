/*
 * Dates are formatted with the device's default time zone and Locale.CHINA.
 */
package com.fenvoza.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化：yyyy-MM-dd HH:mm:ss
 */
public class DateUtil {
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间
     */
    public static String getCurrentDateTime() {
        return toDateTimeString(new Date());
    }

    public static String toDateTimeString(Date date) {
        // A new SimpleDateFormat is built on each call because that class must not be shared
        // across threads.
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA).format(date);
    }
}
