package com.welrato.tools;

import android.util.Log;

/**
 * com.welrato's debug log (logcat, tag "welrato").
 */
public final class CustomLog {
	private static final String TAG = "welrato";

	private CustomLog() {
	}

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
