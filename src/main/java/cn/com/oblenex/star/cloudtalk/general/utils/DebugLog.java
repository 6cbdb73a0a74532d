/*
 * Static logger that sends a message to Android's Log under the caller's tag and, when
 * fileLogEnabled is set, also to FileLogger with a one-letter level code in place of the tag; each
 * method prints only when its level constant is greater than logLevel.
 */
package cn.com.oblenex.star.cloudtalk.general.utils;

import android.util.Log;

/**
 * 日志管理工具
 *
 */

public class DebugLog {
    /**
     * Levels rise from verbose 0 to assert 5, and each method compares its own constant with
     * logLevel.
     */
    private static int verboseLevel = 0;
    private static int debugLevel = 1;
    private static int infoLevel = 2;
    private static int warnLevel = 3;
    private static int errorLevel = 4;
    private static int assertLevel = 5;
    // only levels above this one are output
    private static int logLevel = 6;
    /**
     * Defaults to false, so nothing goes to the file unless it is set.
     */
    private static boolean fileLogEnabled;
    public static void verbose(String tag, String message) {
        // With logLevel at 6, no level here (0 to 5) passes this test, so nothing is output; at
        // logLevel 0, debug (1) and above would pass but verbose (0) still would not.
        if (verboseLevel > logLevel) {
            if (fileLogEnabled) {
                // FileLogger.log must be called straight from these methods, because buildMessage
                // takes stack frame 3 as the caller and an extra wrapper would shift it.
                FileLogger.getInstance().log("v", message);
            }
            Log.v(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (debugLevel > logLevel) {
            Log.d(tag, message);

            if (fileLogEnabled) {
                FileLogger.getInstance().log("d", message);
            }
        }
    }

    public static void info(String tag, String message) {
        if (infoLevel > logLevel) {
            Log.i(tag, message);

            if (fileLogEnabled) {
                FileLogger.getInstance().log("i", message);
            }
        }
    }

    public static void warn(String tag, String message) {
        if (warnLevel > logLevel) {
            Log.w(tag, message);

            if (fileLogEnabled) {
                FileLogger.getInstance().log("w", message);
            }
        }
    }

    public static void error(String tag, String message) {
        if (errorLevel > logLevel) {
            Log.e(tag, message);
            if (fileLogEnabled) {
                FileLogger.getInstance().log("e", message);
            }
        }
    }
}
