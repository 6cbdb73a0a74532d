package com.welrato.tools;

import android.app.ActivityThread;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * com.welrato's log file: appends each line, with its time, to welrato_log.txt in the application's files directory.
 */
public final class LogWriter {
	private LogWriter() {
	}

	public static synchronized void write(String msg) {
		File file = new File(ActivityThread.currentApplication().getFilesDir(), "welrato_log.txt");
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
		try (FileWriter writer = new FileWriter(file, true)) {
			writer.write(time + " " + msg + "\n");
		} catch (IOException e) {
			CustomLog.d("LogWriter: " + e);
		}
	}
}
