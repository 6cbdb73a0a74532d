package com.taltatro.mqtt.sdk;

import static com.taltatro.mqtt.sdk.Sdk.HOST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltatro.mqtt.sdk.api.DeviceApi;
import com.taltatro.mqtt.sdk.api.HostApi;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;
import com.taltatro.mqtt.sdk.bean.host.HostLogin;
import com.taltatro.service.JavaMqttService;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;

/** What MessageParser does with a failing errcode, no reply, and a reply that does not parse. */
public class ParserErrorPathsTest {
    @BeforeClass
    public static void connect() throws Exception {
        Sdk.connect(Executors.newSingleThreadExecutor()::execute, JavaMqttService::new, Sdk::pause);
    }

    @Test
    public void failingErrcodeReachesOnFailure() {
        Sdk.Result<HostLogin.Recv> login = Sdk.call(cb -> HostApi.login(HOST, "wrong", cb));
        assertFalse(login.success);
        assertEquals("10002", login.errorCode);
    }

    @Test
    public void noReplyAndUnparseableReplyTimeOut() throws Exception {
        // A host that answers every request with a reply whose data is not an object.
        MqttClient broken = new MqttClient("tcp://" + Sdk.host() + ":1885", "broken-host", new MemoryPersistence());
        broken.connect();
        broken.subscribe("BROKEN0001", (topic, message) -> {
            JsonObject request = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
            String reply = "{\"head\":{\"cmd\":\"1010\",\"time_stamp\":\"" + request.getAsJsonObject("head").get("time_stamp").getAsString()
                    + "\"},\"body\":{\"attributes\":[{\"status\":{\"errcode\":\"0\"}}],\"datas\":[\"devices\"]}}";
            new Thread(() -> {
                try {
                    broken.publish("admin", reply.getBytes(StandardCharsets.UTF_8), 1, false);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }).start();
        });
        CompletableFuture<Sdk.Result<DeviceList.Recv>> unparseable = CompletableFuture.supplyAsync(
                () -> Sdk.call(cb -> DeviceApi.getDeviceList("BROKEN0001", cb)));
        Sdk.Result<DeviceList.Recv> silent = Sdk.call(cb -> DeviceApi.getDeviceList("SILENT0001", cb));
        assertEquals("-30001", silent.errorCode);
        assertEquals("-30001", unparseable.get().errorCode);
        broken.disconnect();
    }
}
