/*
 * Resolves per-app storage directories, copies, deletes and filters files, and sends a file to a
 * server as a multipart upload. getCacheDirectory asks getExternalCacheDirectory first and falls
 * back to getInternalCacheDirectory only when that returns null, which happens only when external
 * storage is not mounted. Every directory getter creates the folder if it is missing, but still
 * returns it when creation fails and only logs the failure. The clearing and deleting methods
 * recurse through directory trees, and clearFile hands each single delete to deleteFile(File).
 * Errors in copying, clearing and uploading are printed and swallowed rather than passed to the
 * caller.
 */
package com.belvivia.baoli.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * 获取缓存目录的 路径
     *
     * @param context
     * @return
     */
    public static String getCacheDirectoryPath(Context context) {
        // With no type this is the app's cache folder on external storage, or the internal cache
        // folder when external storage is not mounted.
        return getCacheDirectory(context, null).getPath();
    }

    /**
     * 获取缓存的目录
     *
     * @param context
     * @return
     */
    public static File getCacheDirectory(Context context) {
        return getCacheDirectory(context, null);
    }

    /**
     * 获取缓存的目录
     *
     * @param context
     * @param type
     * @return
     */
    public static File getCacheDirectory(Context context, String type) {
        // Non-null on both paths, because the external getter returns null only when storage is
        // unmounted and the internal getter always builds a File.
        File appCacheDir = getExternalCacheDirectory(context, type);
        if (appCacheDir == null) {
            appCacheDir = getInternalCacheDirectory(context, type);
        }
        /**
         * 创建文件夹
         */
        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            // mkdirs runs only when the folder is missing; a failure is only logged and the File
            // is still returned, so a later write into it can still fail.
            Log.d(TAG, "getCacheDirectory fail ,the reason is make directory fail !");
        }
        return appCacheDir;
    }

    /**
     * 获取SD卡缓存目录
     *
     * @param context
     * @param type
     * @return
     */
    public static File getExternalCacheDirectory(Context context, String type) {
        File appCacheDir = null;
        // 候选的 SD 卡
        String externalStorageState = Environment.getExternalStorageState();
        // Any state other than mounted, read-only included, skips external storage and returns
        // null, which makes getCacheDirectory fall back to internal storage.
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
            if (TextUtils.isEmpty(type)) {
                // 应用程序的外部存储目录上检索缓存点,可能返回 null
                appCacheDir = context.getExternalCacheDir();
            } else {
                // A non-empty type selects a named subfolder of the app's external files area, not
                // of its cache area.
                appCacheDir = context.getExternalFilesDir(type);
            }
            // When the platform call yields null, the path is built by hand under the storage
            // root; for example, type "images" gives Android/data/<package>/cache/images, and with
            // no type the path ends in cache/.
            if (appCacheDir == null) {
                // sd 卡 根据包名缓存目录
                String cacheDirPath = "Android/data/" + context.getPackageName() + "/cache/" + (TextUtils.isEmpty(type) ? "" : type);
                appCacheDir = new File(Environment.getExternalStorageDirectory(), cacheDirPath);
            }
            /**
             * 文件夹不存在时创建,失败则记录日志
             */
            if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                Log.e(TAG, "getExternalDirectory fail ,the reason is make directory fail !");
            }
        } else {
            Log.e(TAG, "getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }
        // Null only when storage is not mounted; otherwise a File is returned even if mkdirs
        // failed.
        return appCacheDir;
    }


    /**
     * 获取手机 系统缓存目录
     *
     * @param context
     * @param type
     * @return
     */
    public static File getInternalCacheDirectory(Context context, String type) {
        File appCacheDir;
        // 设置 存储的目录
        if (TextUtils.isEmpty(type)) {
            // 对应的路径 /data/data/<application package>/cache
            appCacheDir = context.getCacheDir();
        } else {
            // A typed folder goes under the app's private files folder as files/<type>, beside the
            // app's other stored files, not under its cache folder.
            appCacheDir = new File(context.getFilesDir(), type);
        }
        /**
         * 存储路径 不存在 直接创建
         */
        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Log.e("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !");
        }
        return appCacheDir;
    }


    /**
     * 将文件复制到新文件
     *
     * @param source 源文件
     * @param target 目标文件
     */
    public static void copy(File source, File target) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Opening the output stream creates or truncates target, so existing content is
            // overwritten; any failure is only printed, and target may be left partly written.
            fileInputStream = new FileInputStream(source);
            fileOutputStream = new FileOutputStream(target);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns -1 at end of file.
            while ((length = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除文件
     *
     * @param file 指定文件
     *             清空指定目录中文件
     */
    public static void clearFile(File file) {
        // The default keeps directories, so only the regular files anywhere under the tree are
        // removed.
        clearFile(file, false);
    }


    /**
     * 删除文件
     *
     * @param file 指定文件
     *             清空指定目录中文件
     */
    public static void clearFile(File file, boolean isDeleteFile) {
        try {
            // Depth-first: children are cleared before the folder itself, so with isDeleteFile
            // true the folder is already empty when it is deleted; with false every subfolder
            // survives, e.g. clearing a with a/b/c.txt leaves a and a/b.
            if (file.isDirectory()) {
                File[] fileLst = file.listFiles();
                // listFiles returns null when the folder cannot be read; such a folder is skipped,
                // not treated as an error.
                if (fileLst != null) {
                    for (File flie : fileLst) {
                        clearFile(flie, isDeleteFile);
                    }
                }
                if (isDeleteFile) {
                    deleteFile(file);
                }
            } else {
                // A plain file is deleted whatever isDeleteFile says; a path that does not exist
                // is a no-op.
                if (file.exists()) {
                    deleteFile(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除文件 的具体的 方法
     *
     * @param file 指定文件
     */
    public static void deleteFile(File file) {
        // The result is only logged; a directory that still has children is not removed.
        boolean delete = file.delete();
        Log.d(TAG, "clearFile" + delete);
    }


    /**
     * 递归删除文件或文件夹
     *
     * @param directoryPath 文件的路径
     */
    public static void deleteFile(String directoryPath) {
        // Takes a path string and recurses by building each child path as parent + separator +
        // name, deleting files first and folders last.
        File directoryFile = new File(directoryPath);
        if (!directoryFile.exists()) {
            return;
        }
        if (directoryFile.isFile()) {
            directoryFile.delete();
            return;
        }
        String[] filePathLst = directoryFile.list();
        // A null listing is treated as empty, so the delete of the folder itself is still
        // attempted.
        if (filePathLst == null) {
            filePathLst = new String[0];
        }
        for (String childFilePath : filePathLst) {
            String childFullPath = directoryPath + File.separator + childFilePath;
            deleteFile(childFullPath);
        }
        directoryFile.delete();// 子项已删除,再删除文件夹本身
    }


    /**
     * 获得图片文件的集合
     *
     * @param folder
     * @return
     */
    public static List<File> getImageFile(File folder) {
        List<File> list = new ArrayList<File>();
        // Only direct children are checked, so subfolders are not searched; a null listing gives
        // an empty list.
        File[] files = folder.listFiles(); // 获得图片文件夹下所有文件
        if (files != null) {
            for (File file : files) {
                String filePath = file.getPath();
                if (checkIsImageFile(filePath)) {
                    list.add(file);
                }
            }
        }
        return list;
    }


    /**
     * 校验 是不是 图片文件类型
     *
     * @param filePath
     * @return
     */
    public static boolean checkIsImageFile(String filePath) {
        String SUFFIX_JPEG = "jpeg";
        String SUFFIX_JPG = "jpg";
        String SUFFIX_PNG = "png";
        String SUFFIX_GIF = "gif";
        String SUFFIX_BMP = "bmp";
        boolean isImageFile = false;
        // Takes the text after the last dot; with no dot, lastIndexOf gives -1 and the whole path
        // is compared, e.g. "photo.JPG" gives "jpg", which matches, while "pic.jpg.zip" gives
        // "zip", which does not.
        String tmp = filePath.substring(filePath.lastIndexOf(".") + 1);
        tmp = tmp.toLowerCase();
        if (tmp.equals(SUFFIX_JPG) || tmp.equals(SUFFIX_PNG) || tmp.equals(SUFFIX_GIF) || tmp.equals(SUFFIX_JPEG) || tmp.equals(SUFFIX_BMP)) {
            isImageFile = true;
        }
        return isImageFile;
    }

    /**
     * 上传文件
     * @param file
     * @param requestUrl
     */
    public static void uploadFile(File file, String requestUrl,Callback callback) {
        try {
            // A new client is built on every upload, each with its own connection pool and
            // dispatcher.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
            RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            // A single form part named "file" carries the file's own name, so the server must read
            // that field.
            multipartBuilder.addFormDataPart("file", file.getName(), imgBody);
            multipartBuilder.setType(MultipartBody.FORM);
            MultipartBody multipartBody = multipartBuilder.build();

            Request request = new Request.Builder()
                    .url(requestUrl).post(multipartBody).build();

            // enqueue returns at once and the callback runs on an OkHttp worker thread, not the UI
            // thread; an exception thrown while building the request, such as one for an invalid
            // URL, is only printed and the callback is never called.
            okHttpClient.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
