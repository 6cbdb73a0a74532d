package com.taltatro.mqtt.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taltatro.mqtt.sdk.api.HostApi;
import com.taltatro.mqtt.sdk.bean.host.HostLogin;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.callback.IMqttMessageThreadHandler;

import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import stubs.gateway.Gateway;

/** Test helper: starts the SDK as BasControlUtil does, connects, logs in to the stand-in gateway. */
public final class Sdk {
    public static final String HOST = Gateway.HOST_ID;
    public static final BlockingQueue<Integer> STATES = new LinkedBlockingQueue<>();
    private static boolean sConnected;

    /** A request's outcome: recv on success, errorCode either way. */
    public static final class Result<T> {
        public boolean success;
        public T recv;
        public String errorCode;
    }

    public static String host() {
        return System.getProperty("stub.host", "127.0.0.1");
    }

    /** Sets the SDK up on the given message thread and connects the service once; then logs in. */
    public static synchronized void connect(IMqttMessageThreadHandler handler, Function<ConnectOption, IMqttService> service,
                                            Runnable waitStep) throws Exception {
        if (sConnected) {
            return;
        }
        // LAN discovery goes to this host, not to the multicast group.
        System.setProperty("taltatro.udp.host", host());
        // The plain JVM has no app settings, so only the SDK's stand-ins (Stubs.startAll sets the app's host too).
        Gateway.start(host());
        TaltatroMqtt mqtt = TaltatroMqtt.getInstance();
        mqtt.setUserId("admin");
        mqtt.setCompany("maichi");
        mqtt.setOs("test");
        mqtt.setMqttMessageThreadHandler(handler);
        mqtt.initDeviceTypeUtils(Files.createTempDirectory("mqtt").toString());
        ConnectOption option = new ConnectOption();
        option.setServerUri(host() + ":1885");
        option.setUserName("app");
        option.setPassword("app");
        // Another test in the same class loader may have connected the app's own service.
        mqtt.disconnectMainServer();
        mqtt.connectMainServer(service.apply(option), (ip, state, cause) -> STATES.add(state));
        long end = System.currentTimeMillis() + 15000;
        while (!STATES.contains(20011) && System.currentTimeMillis() < end) {
            waitStep.run();
        }
        assertTrue("user id subscribed: " + STATES, STATES.contains(20011));
        Result<HostLogin.Recv> login = call(cb -> HostApi.login(HOST, "123456", cb), waitStep);
        assertEquals("00000", login.errorCode);
        mqtt.setMainHost(login.recv.getHostId());
        sConnected = true;
    }

    /** Sends a request through the given call and waits for its callback. */
    public static <T> Result<T> call(Function<IBaseCallback<T>, Long> request, Runnable waitStep) {
        BlockingQueue<Result<T>> done = new LinkedBlockingQueue<>();
        request.apply(new IBaseCallback<T>() {
            @Override
            public void onSuccess(T t, int callBackMark, String errorCode) {
                Result<T> result = new Result<>();
                result.success = true;
                result.recv = t;
                result.errorCode = errorCode;
                done.add(result);
            }

            @Override
            public void onFailure(int callBackMark, String errorCode) {
                Result<T> result = new Result<>();
                result.errorCode = errorCode;
                done.add(result);
            }
        });
        long end = System.currentTimeMillis() + 25000;
        while (done.isEmpty() && System.currentTimeMillis() < end) {
            waitStep.run();
        }
        Result<T> result = done.poll();
        assertTrue("no callback", result != null);
        return result;
    }

    public static <T> Result<T> call(Function<IBaseCallback<T>, Long> request) {
        return call(request, Sdk::pause);
    }

    /** Sends a request whose result type is String and tells whether it succeeded. */
    public static boolean ok(Function<IBaseCallback<String>, Long> request) {
        return call(request).success;
    }

    /** Waits for a pushed report that the listener put in the queue. */
    public static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
        T item = queue.poll(10, TimeUnit.SECONDS);
        assertTrue("no report", item != null);
        return item;
    }

    public static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
