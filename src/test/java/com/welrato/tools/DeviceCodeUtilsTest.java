/*
 * Checks which id DeviceCodeUtils.getDeviceCode returns on Robolectric: the IMEI once
 * READ_PHONE_STATE is granted, android_id without it, and a saved generated id when neither is
 * available.
 */
package com.welrato.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceCodeUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each case starts with this IMEI on the telephony shadow.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
    }

    @Test
    public void imeiWithPhonePermissionElseAndroidId() {
        // Android reads android_id through Settings.System from Settings.Secure; Robolectric keeps the two apart.
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("a1b2c3d4e5f60718", DeviceCodeUtils.getDeviceCode(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("356938035643809", DeviceCodeUtils.getDeviceCode(app));
    }

    @Test
    public void savedIdWhereTheDeviceGivesNone() {
        // Neither android_id nor the permission is set here, so the result is a generated id of
        // welrato and nine digits.
        String id = DeviceCodeUtils.getDeviceCode(app);
        assertTrue(id, id.matches("welrato\\d{9}"));
        // A second call returning the same id shows it was stored, not generated anew.
        assertEquals(id, DeviceCodeUtils.getDeviceCode(app));
    }
}
