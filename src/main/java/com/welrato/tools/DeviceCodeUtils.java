/*
 * Resolves a device identifier in tiers: the telephony device ID if READ_PHONE_STATE is granted,
 * then ANDROID_ID, then the ID saved in UserData, and finally a newly generated random one that is
 * saved.
 */
package com.welrato.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welrato.data.UserData;

/**
 * 获取设备标识符 IMEI
 */
public final class DeviceCodeUtils {

	public  static String getDeviceCode(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		boolean hasExternalStoragePermission = context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
		String deviceCode = "";

		if (hasExternalStoragePermission) {
			CustomLog.d("hasExternalStoragePermission = true");
			try {
				// getDeviceId can still throw SecurityException; resetting to empty lets the
				// ANDROID_ID fallback run.
				deviceCode = tm.getDeviceId();
			} catch (SecurityException e) {
				deviceCode = "";
			}
		}
		if (TextUtils.isEmpty(deviceCode)) {
			deviceCode = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		if (!TextUtils.isEmpty(deviceCode)) {
			// A found ID overwrites the stored one.
			UserData.saveDeviceId(deviceCode);
		} else {
			deviceCode = UserData.getDeviceId();
			if(TextUtils.isEmpty(deviceCode)) {
				// 生成随机的九位数标识
				deviceCode = "welrato" + (int)((Math.random() * 9 + 1) * 100000000);
				UserData.saveDeviceId(deviceCode);
			}
		}

		LogWriter.write("deviceCode:" + deviceCode);
		return deviceCode;
	}
}
