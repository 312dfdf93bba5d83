/*
 * Formats timestamps and Date objects as text with SimpleDateFormat, using fixed year-month or
 * year-month-day patterns or a pattern the caller supplies. Each call builds its own formatter in
 * the default locale and time zone.
 */
package com.dorratia.cleaner.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    private static long ONE_MINUTE = 1000 * 60;
    private static long ONE_HOUR = ONE_MINUTE * 60;
    private static long ONE_DAY = ONE_HOUR * 24;

    public static String formatMonth(long millis) {
        // millis is milliseconds since the epoch; the output is a four-digit year, a hyphen and a
        // two-digit month.
        Date date = new Date(millis);
        DateFormat df = new SimpleDateFormat("yyyy-MM");
        String text = df.format(date);
        return text;
    }

    public static String formatDate(Date date) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String text = df.format(date);
        return text;
    }

    /*  pattern 示例：
    yy/MM/dd
    yyyy/MM/dd
    yy-MM-dd //年的前面只有两个y的时候，年取的就是后两位
    yyyy-MM-dd //年的前面有四个或四个以上y的时候，都是表示完整的年
    yy年MM月dd日
    MM/dd/yy
    MM/dd/yyyy
    MM-dd-yy
    yyyy-MM-dd HH:mm:ss SSS //SSS表示毫秒*/
    public static String formatDateWithPattern(Date date, String pattern) {
        // Returns null instead of throwing when date is null or pattern is empty. A malformed
        // non-empty pattern still makes SimpleDateFormat throw IllegalArgumentException.
        if (date == null || TextUtils.isEmpty(pattern)) return null;
        String text = new SimpleDateFormat(pattern).format(date);
        return text;
    }

}
