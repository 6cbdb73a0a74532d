/*
 * Parses and formats dates with a pattern in the default locale, building a new SimpleDateFormat
 * on each call.
 */
package com.belvivia.baoli.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Year, month and day, zero-padded and separated by hyphens.
     */
    public static final String dataFormat5 = "yyyy-MM-dd";

    /**
     * Reads text in the given pattern; null if it doesn't match.
     */
    public static Date format(String text, String pattern) {
        try {
            // SimpleDateFormat is lenient by default and parses from the start of the text, so
            // out-of-range fields roll over and trailing text is ignored.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
