/*
 * Provides null checks, with overloads that also treat an empty String or List as missing.
 */
package com.belvivia.baoli.util;

import java.util.List;

public class CheckUtils {

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNullOrEmpty(String text) {
        // A blank string such as " " is not empty here, so it returns false.
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
