/*
 * Reads and writes string, int and boolean values in one SharedPreferences file. init must run
 * before any get or put, since each goes through the static sp field.
 */
package com.belvivia.baoli.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences file, opened once by MyApplication (SpUtil.init(this, "config")).
 */
public class SpUtil {

    /**
     * Stays null until init runs; a get or put before then throws NullPointerException.
     */
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        // The application context is taken, so this static field holds no activity.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background; a get right after already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
