package com.belvivia.baoli.util;

import android.os.Environment;

import java.io.File;

/**
 * Where the intercom screens keep their files on the shared storage: the QR image, and the
 * screenshots and recordings of a call.
 */
public class AbbFileUtils {

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * The folder of that name on the shared storage, made if missing.
     */
    public static String getSDCardPathStr(String name) {
        File dir = new File(getSDCardPath(), name);
        dir.mkdirs();
        return dir.getPath();
    }

    public static String getPhotoFilePath() {
        return getSDCardPathStr("photo");
    }

    public static String getVideoFilePath() {
        return getSDCardPathStr("video");
    }
}
