package com.welrato.data;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * What com.welrato keeps on the device: the device id, in the SharedPreferences file "welrato".
 */
public final class UserData {
	private static final String KEY_DEVICE_ID = "deviceId";

	private UserData() {
	}

	public static void saveDeviceId(String deviceId) {
		prefs().edit().putString(KEY_DEVICE_ID, deviceId).apply();
	}

	public static String getDeviceId() {
		return prefs().getString(KEY_DEVICE_ID, "");
	}

	// Callers hand no Context: the running application's.
	private static SharedPreferences prefs() {
		return ActivityThread.currentApplication().getSharedPreferences("welrato", Context.MODE_PRIVATE);
	}
}
