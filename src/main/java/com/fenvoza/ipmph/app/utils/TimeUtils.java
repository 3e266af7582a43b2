/*
 * Converts a count of seconds to "mm:ss" below one hour and to "hh:mm:ss" from one hour up, capped
 * at "99:59:59".
 */
package com.fenvoza.ipmph.app.utils;

/**
 * 秒数转换为时间字符串
 */
public class TimeUtils {

    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            return "00:00";
        } else {
            // Example: 125 gives minute 2 and second 5, so "02:05". 3725 gives hour 1, minute 62 %
            // 60 = 2 and second 3725 - 3600 - 120 = 5, so "01:02:05". 360,000 or more gives hour
            // 100 and returns "99:59:59".
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
              if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Negative numbers are returned without padding.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
