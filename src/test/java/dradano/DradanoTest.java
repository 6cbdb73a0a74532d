/*
 * Tests the Dradano client against the stub broker: one case connects, subscribes, publishes to
 * its own topic, receives the message and disconnects; the other connects where nothing listens.
 * Every callback event becomes a string in one queue, and each step polls it for up to 10 seconds
 * in the order the events are expected.
 */
package dradano;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.Test;
import stubs.broker.Broker;

public class DradanoTest {
    private final String host = System.getProperty("stub.host", "127.0.0.1");
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Errors are prefixed "error: ", messages become topic, space, payload, and status strings go
     * in as they are.
     */
    private final DradaNoCallback callback = new DradaNoCallback() {
        public void onError(String msg) { events.add("error: " + msg); }
        public void onMessage(String topic, byte[] payload, long msgId, boolean dup, byte qos) { events.add(topic + " " + new String(payload, UTF_8)); }
        public void onStatus(String msg) { events.add(msg); }
    };

    /**
     * Binds port 0 on the test host to get a free port, then closes the socket so nothing listens
     * there.
     */
    private int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName(host))) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void connectSubscribePublishReceiveDisconnect() throws Exception {
        Broker.start(host);
        String uri = "tcp://" + host + ":" + Broker.PORT;
        DradaNoObj client = Dradano.connect(uri, "dradano-test", callback);
        assertEquals(Dradano.Connected, events.poll(10, SECONDS));
        assertTrue(client.isConnected());
        // A second connect with the same client id is reported as Existed.
        Dradano.connect(uri, "dradano-test", callback);
        assertEquals(Dradano.Existed, events.poll(10, SECONDS));
        assertTrue(client.subscribe("dradano/test", (byte) 1));
        assertTrue(client.publish("dradano/test", "hello".getBytes(UTF_8), (byte) 1));
        // The client is subscribed to the topic it publishes on, so its own message comes back
        // through onMessage.
        assertEquals("dradano/test hello", events.poll(10, SECONDS));
        assertTrue(client.unSubscribe("dradano/test"));
        client.disconnect();
        assertEquals(Dradano.Disconnected, events.poll(10, SECONDS));
        assertFalse(client.isConnected());
    }

    @Test
    public void noBrokerIsAnError() throws Exception {
        DradaNoObj client = Dradano.connect(host + ":" + freePort(), "dradano-nobroker", callback);
        // With no broker the first event is an error, and the client stays disconnected.
        assertTrue(events.poll(10, SECONDS).startsWith("error: "));
        assertFalse(client.isConnected());
        client.disconnect();
    }
}
