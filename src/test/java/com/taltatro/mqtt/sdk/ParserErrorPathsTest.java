package com.taltatro.mqtt.sdk;

import static com.taltatro.mqtt.sdk.Sdk.HOST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltatro.mqtt.sdk.api.DeviceApi;
import com.taltatro.mqtt.sdk.api.HostApi;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;
import com.taltatro.mqtt.sdk.bean.host.HostLogin;
import com.taltatro.mqtt.sdk.bean.host.HostUserList;
import com.taltatro.service.JavaMqttService;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;

/** What MessageParser does with a failing errcode, no reply, a reply that does not parse, and a reply without its list. */
public class ParserErrorPathsTest {
    @BeforeClass
    public static void connect() throws Exception {
        // The executor's single thread runs the SDK's message handling; Sdk.connect returns at
        // once if an earlier class in this class loader already connected.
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
        MqttClient broken = host("BROKEN0001", "1010", "[\"devices\"]");
        // Started on another thread so this wait and the silent host's wait run side by side; both
        // end only at the SDK's timeout, so they overlap instead of adding up.
        CompletableFuture<Sdk.Result<DeviceList.Recv>> unparseable = CompletableFuture.supplyAsync(
                () -> Sdk.call(cb -> DeviceApi.getDeviceList("BROKEN0001", cb)));
        // No client subscribes to SILENT0001, so -30001 here is what the SDK gives when no reply
        // comes.
        Sdk.Result<DeviceList.Recv> silent = Sdk.call(cb -> DeviceApi.getDeviceList("SILENT0001", cb));
        assertEquals("-30001", silent.errorCode);
        assertEquals("-30001", unparseable.get().errorCode);
        broken.disconnect();
    }

    @Test
    public void successWithoutAUserListStillReachesTheCaller() throws Exception {
        MqttClient empty = host("EMPTY0001", "1019", "[{}]");
        Sdk.Result<HostUserList.Recv> users = Sdk.call(cb -> HostApi.getUserList("EMPTY0001", cb));
        assertTrue(users.success);
        empty.disconnect();
    }

    /** A host that answers every request with errcode 0 and the given data. */
    private static MqttClient host(String hostId, String cmd, String datas) throws Exception {
        // Same broker and port that Sdk.connect gives the SDK; the client id is the host id.
        MqttClient host = new MqttClient("tcp://" + Sdk.host() + ":1885", hostId, new MemoryPersistence());
        host.connect();
        host.subscribe(hostId, (topic, message) -> {
            JsonObject request = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
            String reply = "{\"head\":{\"cmd\":\"" + cmd + "\",\"time_stamp\":\"" + request.getAsJsonObject("head").get("time_stamp").getAsString()
                    + "\"},\"body\":{\"attributes\":[{\"status\":{\"errcode\":\"0\"}}],\"datas\":" + datas + "}}";
            // Paho's blocking publish cannot complete while this callback holds the receiving
            // thread, so the reply goes out from a new thread.
            new Thread(() -> {
                try {
                    host.publish("admin", reply.getBytes(StandardCharsets.UTF_8), 1, false);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }).start();
        });
        return host;
    }
}
