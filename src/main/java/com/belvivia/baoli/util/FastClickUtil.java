package com.belvivia.baoli.util;

public class FastClickUtil {

    private static final long MIN_INTERVAL = 1000;
    private static long sLastClick;

    /**
     * True when this click follows the last accepted one within a second; such a click is to be
     * dropped.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClick < MIN_INTERVAL) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}
