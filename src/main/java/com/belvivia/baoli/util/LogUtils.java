/*
 * Writes debug and error lines under one tag; e logs a Throwable's message with its stack trace,
 * and anything else as text.
 */
package com.belvivia.baoli.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "baoli";

    public static void d(String msg) {
        // A null message is logged as the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (msg instanceof Throwable) {
            Log.e(TAG, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
