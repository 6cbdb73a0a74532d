package com.belvivia.baoli.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates for the intercom screens: file names and the recording timer.
 */
public class AbbDateUtils {

    public static Date getNow() {
        return new Date();
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on: 65 gives "01:05".
     */
    public static String getTimerTime(int seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
