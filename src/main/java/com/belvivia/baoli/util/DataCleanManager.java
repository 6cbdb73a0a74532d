package com.belvivia.baoli.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Measures and clears the app's cache directories (internal and external) for the settings
 * screen.
 */
public class DataCleanManager {

    /**
     * The size of both cache directories in megabytes, for example "0.00M" when they are empty.
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
    }

    /**
     * Deletes the files in both cache directories and keeps the directories themselves.
     */
    public static void clearAllCache(Context context) {
        FileUtils.clearFile(context.getCacheDir());
        FileUtils.clearFile(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
