package com.belvivia.baoli.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * The text itself, or "" for null.
     */
    public static String notNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * An 11-digit number with its middle four digits hidden, e.g. 138****5678; other text as given.
     */
    public static String getFormatPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return notNull(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
