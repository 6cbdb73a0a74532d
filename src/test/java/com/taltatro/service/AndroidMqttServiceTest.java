/*
 * Runs the SDK on Robolectric, with AndroidMqttService reaching the broker through Paho's Android
 * MqttService, which is created and bound by hand. Messages are posted to the main looper, so
 * every wait goes through step() to drain it. The case connects and logs in, lists devices, then
 * disconnects and waits for the destroyed state.
 */
package com.taltatro.service;

import static com.taltatro.mqtt.sdk.Sdk.HOST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.taltatro.mqtt.sdk.Sdk;
import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.api.DeviceApi;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK on Android: AndroidMqttService through Paho's MqttService, bound as Android binds it. */
@RunWith(RobolectricTestRunner.class)
public class AndroidMqttServiceTest {
    private static void step() {
        // Queued main-looper tasks run only when the looper is idled, so the SDK's callbacks reach
        // the test only here.
        shadowOf(Looper.getMainLooper()).idle();
        Sdk.pause();
    }

    @Test
    public void connectsLogsInAnswersAndReportsItsDestruction() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MqttService service = Robolectric.buildService(MqttService.class).create().get();
        // Binding to MqttService now returns this instance's binder, as the system would on a
        // device.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));
        Sdk.connect(new Handler(Looper.getMainLooper())::post, option -> new AndroidMqttService(app, option),
                AndroidMqttServiceTest::step);

        Sdk.Result<DeviceList.Recv> devices = Sdk.call(cb -> DeviceApi.getDeviceList(HOST, cb), AndroidMqttServiceTest::step);
        assertEquals("0", devices.errorCode);
        assertTrue(devices.recv.getConfig().size() >= 5);

        // Cleared so only a state raised by this disconnect can satisfy the loop.
        Sdk.STATES.clear();
        TaltatroMqtt.getInstance().disconnectMainServer();
        // At most 100 steps of at least 20 ms each before giving up on 20010.
        for (int i = 0; i < 100 && !Sdk.STATES.contains(20010); i++) {
            step();
        }
        assertTrue("destroyed state reaches the listener: " + Sdk.STATES, Sdk.STATES.contains(20010));
    }
}
