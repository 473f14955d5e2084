package com.fenmevik.component.commonsdk.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    /** "2026-12-17 08:30:00" as "2026.12.17 08:30"; other text as it is. */
    public static String formatDateDot(String dateTime) {
        if (dateTime == null || dateTime.length() < 16) return dateTime;
        return dateTime.substring(0, 10).replace('-', '.') + " " + dateTime.substring(11, 16);
    }

    /** Seconds since the epoch, as text, as "HH:mm MM.dd". */
    public static String formatDateDot2(String seconds) {
        return TimeFormat(Long.parseLong(seconds), "HH:mm MM.dd");
    }

    public static String getNewsDateHHmm(long seconds) {
        return TimeFormat(seconds, "HH:mm");
    }

    public static String getNewsDateYMD(long seconds) {
        return TimeFormat(seconds, "yyyy.MM.dd");
    }

    /** A day header, e.g. "12月17日". */
    public static String getNewsDateIndex20190610(long seconds) {
        return TimeFormat(seconds, "MM月dd日");
    }

    /** Formats a time given in seconds since the epoch. */
    public static String TimeFormat(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
