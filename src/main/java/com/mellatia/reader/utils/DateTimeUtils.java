/*
 * Formats a Date or an epoch time as year-month-day hour:minute:second text through one shared
 * static formatter.
 */
package com.mellatia.reader.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间工具类
 */

public class DateTimeUtils {
    // yyyy-MM-dd HH:mm:ss 的日期格式
    public static SimpleDateFormat yyyyMMddHHmmssFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 格式化日期时间
     */
    public static String getDate(Date date) {
        return yyyyMMddHHmmssFormat.format(date);
    }

    /**
     * 格式化输出
     *
     * @param date 时间戳（long型）
     */
    public static String getDate(long date) {
        // The long is read as milliseconds since the epoch, so 0 gives 1970-01-01 00:00:00 when
        // the default time zone is UTC.
        return getDate(new Date(date));
    }

}
