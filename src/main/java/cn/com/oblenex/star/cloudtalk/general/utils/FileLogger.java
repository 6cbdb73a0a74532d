/*
 * Appends log lines to log.txt in a Log folder on external storage, off the caller's thread. The
 * constructor, run once through the lazy getInstance, leaves the file empty; log prefixes each
 * message with the calling class and method, read from the stack, and queues a LogWriteTask on one
 * single-thread executor. Tasks share the instance's buffer and write it out only once it passes
 * 50000 characters. A file over 10 MB is emptied instead, and the message that found it too large
 * is not kept.
 */
package cn.com.oblenex.star.cloudtalk.general.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志工具
 *
 */

public class FileLogger {
    private static ExecutorService executor;
    /**
     * Built once at class load from the external storage root; the trailing slash lets file names
     * be appended directly.
     */
    private static final String logDir = Environment
            .getExternalStorageDirectory().getPath() + "/Log/";
    private volatile static FileLogger instance;
    private static LogWriteTask writeTask;
    /**
     * Used only in run, which always executes on the one executor thread.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes, checked against the file length before each append.
     */
    private final int maxFileSize = 1024 * 1024 * 10; // 10m
    /**
     * Counted in characters; until the buffer passes this length its lines exist only in memory.
     */
    private final int maxBufferLength = 50000;
    private StringBuffer buffer = new StringBuffer();

    /**
     * Any earlier log.txt is deleted and recreated, so the log starts empty each time the
     * singleton is first built in a process.
     */
    private FileLogger() {
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File logfile = new File(logDir + "log.txt");
        try {
            if (!logfile.exists()) {
                logfile.createNewFile();
            } else {
                logfile.delete();
                logfile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking; instance is volatile so another thread never sees a half-built
     * object.
     */
    public static FileLogger getInstance() {
        if (FileLogger.instance == null) {
            synchronized (FileLogger.class) {
                if (FileLogger.instance == null) {
                    FileLogger.instance = new FileLogger();
                }
            }
        }
        return FileLogger.instance;
    }

    /**
     * Synchronized so the lazy executor creation cannot race; the single-thread executor runs
     * tasks in call order.
     */
    public synchronized void log(String tag, String msg) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        // Each call builds a new task, so a queued task keeps its own tag and message after
        // writeTask is reassigned.
        writeTask = new LogWriteTask();
        writeTask.setContent(tag, buildMessage(msg));
        executor.execute(writeTask);
    }

    private static String buildMessage(String msg) {
        // frame 3 is the code that called the DebugLog method
        StackTraceElement callerStack = new Throwable().getStackTrace()[3];

        String fullClassName = callerStack.getClassName();
        // For a caller com.a.Foo in method bar this keeps "Foo" and gives "Foo.bar(): msg"; a
        // class with no dot gives index -1 + 1 = 0, the whole name.
        String className = fullClassName.substring(fullClassName
                .lastIndexOf(".") + 1);
        String methodName = callerStack.getMethodName();

        return className + "." + methodName + "(): " + msg;
    }

    private class LogWriteTask implements Runnable {
        private String tag;
        private String message;

        public void setContent(String tag, String message) {
            this.tag = tag;
            this.message = message;
        }

        @Override
        public void run() {
            File file = new File(logDir + "log.txt");
            // If the file has disappeared since the constructor ran, the message is dropped and
            // only a Logcat note is left.
            if (!file.isFile()) {
                Log.d("SaveLogUtil", "Log File not exist!");
                return;
            }

            FileWriter fw = null;
            BufferedWriter bw;

            try {
                // Opening without append and writing "" truncates the file to zero length; the
                // buffer is left untouched and goes out with a later flush.
                if (file.length() > maxFileSize) {
                    fw = new FileWriter(file, false);
                    fw.write("");
                    fw.flush();
                    fw.close();

                } else {
                    // Produces "yyyy-MM-dd HH:mm:ss:tag:Class.method(): msg" plus a newline;
                    // java.sql.Date works here because it extends java.util.Date.
                    message = dateFormat
                            .format(new Date(System.currentTimeMillis()))
                            + ":" + tag + ":" + message + "\n";
                    buffer.append(message);

                    // The buffer is cleared only after a write that did not throw.
                    if (buffer.length() > maxBufferLength) {
                        fw = new FileWriter(file, true);
                        bw = new BufferedWriter(fw);
                        bw.write(buffer.toString());
                        bw.flush();
                        bw.close();
                        buffer.setLength(0);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Also closes the writer on the exception path.
                if (fw != null) {
                    try {
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
