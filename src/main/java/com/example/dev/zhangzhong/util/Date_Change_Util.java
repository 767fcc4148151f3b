/*
 * Converts between the server's Unix-second timestamps and "yyyy-MM-dd HH:mm" text in the device's
 * time zone. It also turns a departure time into the remaining days, hours and minutes.
 */
package com.example.dev.zhangzhong.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换：服务器的时间是Unix秒
 */
public class Date_Change_Util {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * Unix秒 → "yyyy-MM-dd HH:mm"
     */
    public static String getDateToString(long time) {
        // Seconds become milliseconds, so 60 is one minute past the epoch. A new formatter is made
        // each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(new Date(time * 1000L));
    }

    /**
     * 距出发时间（"yyyy-MM-dd HH:mm"）还有多久
     */
    public static String getRestTime(String date) {
        try {
            // Commas are removed before parsing. A string that still does not match the pattern
            // returns "" through the catch.
            long rest = new SimpleDateFormat(FORMAT, Locale.CHINA).parse(date.replace(",", "")).getTime()
                    - System.currentTimeMillis();
            // Times now or in the past give a fixed message instead of negative counts.
            if (rest <= 0) {
                return "已到出发时间";
            }
            // Leftover seconds are truncated. 90,061,000 ms gives 1501 minutes: 1501/1440 = 1 day,
            // 1501/60%24 = 1 hour and 1501%60 = 1 minute.
            long minutes = rest / 60000;
            return "距出发还有" + minutes / (24 * 60) + "天" + minutes / 60 % 24 + "小时" + minutes % 60 + "分";
        } catch (ParseException e) {
            return "";
        }
    }
}
