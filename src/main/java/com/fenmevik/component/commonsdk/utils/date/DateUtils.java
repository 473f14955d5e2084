package com.fenmevik.component.commonsdk.utils.date;

import java.util.Locale;

public class DateUtils {
    /** A video's length in milliseconds as "mm:ss". */
    public static String videoDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
