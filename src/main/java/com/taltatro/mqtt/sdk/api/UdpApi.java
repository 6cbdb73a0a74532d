/*
 * Finds MQTT hosts on the local network over UDP (multicast unless the host property names a
 * single machine) and opens a direct MQTT connection to each one it finds. `sendUdpMsg` queues
 * outgoing datagrams on one shared single-thread executor. `UdpReceiverThread`, started by
 * `initUpd`, hands every host announcement to `MqttReportDispatcher`. While monitoring is on,
 * `MonitorUdpFindHostThread` sends a search every 10 s and `MonitorUdpSearchHostThread` turns each
 * reply into a `monitorFindHost` call. That call builds a service through the provider set with
 * `setMqttServiceProvider` and records the host id in `lanHostIds`. Connection state events then
 * either move subscriptions onto the LAN connection or disconnect the host, and every user
 * callback is posted to the MQTT message thread.
 */
package com.taltatro.mqtt.sdk.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.ConnectOption;
import com.taltatro.mqtt.sdk.IMqttService;
import com.taltatro.mqtt.sdk.IMqttServiceProvider;
import com.taltatro.mqtt.sdk.MqttReportDispatcher;
import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.bean.udp.UDPFind;
import com.taltatro.mqtt.sdk.bean.udp.UdpJsonMessageParseResult;
import com.taltatro.mqtt.sdk.callback.OnMqttStateChangedListener;
import com.taltatro.mqtt.sdk.thread.StoppableThread;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用于处理局域网搜索主机相关的 Api
 * <p>
 * 局域网内主机连接优先, 如果局域网内搜索到主机, 就自动在局域网内建立连接
 **/
public final class UdpApi extends BaseApi {
    /**
     * 用于 Udp 的组播默认 ip. The system property "taltatro.udp.host" replaces it with one machine's
     * address (unicast: no group is joined).
     */
    public static final String DEFAULT_IP = System.getProperty("taltatro.udp.host", "239.239.100.100");
    /** 用于 Udp 的组播默认端口 */
    public static final int DEFAULT_PORT = 5432;

    /** 用于发送局域网消息的线程池 */
    private static ExecutorService mUdpSendMessageExecutor;
    /** Udp 接收线程 */
    private static UdpReceiverThread sUdpReceiverThread;

    /** 局域网内建立 Mqtt 连接的主机 id 集合 */
    private static final Set<String> lanHostIds = Collections.synchronizedSet(new HashSet<>());

    /** 是否启动连接监听 */
    private static boolean sIsMonitor;
    /** 监听局域网内主机状态(udp)的线程 */
    private static MonitorUdpSearchHostThread sMonitorUdpSearchHostThread = null;
    /** 监听局域网内主机状态(udp)的搜索主机线程 */
    private static MonitorUdpFindHostThread sMonitorUdpFindHostThread = null;
    /** 提供局域网内建立 Mqtt 连接的回调 */
    private static MonitorCallback sMonitorCallback = null;
    /** 为局域网内连接的主机提供 Mqtt */
    private static IMqttServiceProvider sMqttServiceProvider = null;

    /**
     * 初始化当前类, 可在应用启动后使用
     */
    public static void initUpd() {
        // Each call starts a new receiver and overwrites this field, so `destroyUdp` can only stop
        // the thread started most recently; pair each call with `destroyUdp`.
        sUdpReceiverThread = new UdpReceiverThread();
        sUdpReceiverThread.start();
    }

    /**
     * 在 Udp 不再使用时, 停止线程工作
     */
    public static void destroyUdp() {
        // Interrupting closes the socket on the message thread, which unblocks the pending
        // `receive`. The field is cleared so a later `initUpd` starts a new thread; if the thread
        // is already interrupted, the field is left as is.
        if (sUdpReceiverThread != null && !sUdpReceiverThread.isInterrupted()) {
            sUdpReceiverThread.interrupt();
            sUdpReceiverThread = null;
        }
    }

    /**
     * 发送 Udp 局域网消息
     * 使用默认的 IP 和 端口发送
     * @param msgString 消息体
     */
    public static void sendUdpMsg(String msgString) {
        // Delegates with `DEFAULT_IP` and `DEFAULT_PORT`, so these messages reach the same address
        // and port the receiver threads listen on.
        sendUdpMsg(msgString, DEFAULT_IP, DEFAULT_PORT);
    }

    /**
     * 发送 Udp 局域网消息
     * @param msgString 消息体
     * @param ip IP 地址
     * @param port 端口
     */
    public static void sendUdpMsg(final String msgString, final String ip, final int port) {
        // The executor is created lazily under the class lock, so two first callers racing here
        // share one executor. Its single thread sends messages one at a time, in the order they
        // were submitted.
        synchronized (UdpApi.class) {
            if (mUdpSendMessageExecutor == null) {
                mUdpSendMessageExecutor = Executors.newSingleThreadExecutor();
            }
        }
        mUdpSendMessageExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A new socket is opened and closed for every message, bound to the same port it
                // sends to.
                MulticastSocket multicastSocket = null;
                try {
                    InetAddress inetAddress = InetAddress.getByName(ip);
                    multicastSocket = new MulticastSocket(port);
                    // A TTL of 1 stops routers from forwarding the datagram, so it stays on the
                    // local network.
                    multicastSocket.setTimeToLive(1);
                    if (inetAddress.isMulticastAddress()) {
                        multicastSocket.joinGroup(inetAddress);
                    }

                    // `getBytes()` encodes with the platform default charset; the receivers decode
                    // with `new String(...)`, which also uses the default, so both ends rely on
                    // the same default.
                    byte[] buffer = msgString.getBytes();
                    DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length, inetAddress, port);
                    multicastSocket.send(datagramPacket);
                } catch (Exception e) {
                    // Failures such as an unresolvable `ip` or a port bind error are swallowed;
                    // the stack trace is printed only in debug mode and the message is lost.
                    if (TaltatroMqtt.getInstance().isDebug()) {
                        e.printStackTrace();
                    }
                } finally {
                    if (multicastSocket != null) {
                        multicastSocket.close();
                    }
                }
            }
        });
    }

    /**
     * 解析 Udp 消息体
     * @param msg 消息体
     * @return 返回解析结果
     */
    private static UdpJsonMessageParseResult parseUdpJsonMessage(final String msg) {
        // Expects `{"head":{"cmd":...},"body":{"datas":[{...}, ...]}}`. A missing key, a wrong
        // type or an empty `datas` array throws, and the receive loops catch that for each
        // message.
        final JsonObject responseObject = JsonParser.parseString(msg).getAsJsonObject();
        // head
        final String cmd = responseObject.getAsJsonObject("head").get("cmd").getAsString();
        // body
        final JsonArray datas = responseObject.getAsJsonObject("body").getAsJsonArray("datas");
        // Only the first element of `datas` is kept; any further elements are ignored.
        JsonObject jsonObject = datas.get(0).getAsJsonObject();
        return new UdpJsonMessageParseResult(cmd, jsonObject);
    }

    /**
     * 是否为监听局域网状态
     * @return true -> 监听, false -> 未监听
     */
    public static boolean isMonitor() {
        return sIsMonitor;
    }

    /**
     * 获取当前建立 Mqtt 连接的主机 id
     * @return 返回主机 id
     */
    public static Set<String> getLanHostIds() {
        // Returns the live synchronized set itself, so callers see later additions and removals
        // and must lock on it while iterating.
        return lanHostIds;
    }

    /**
     * 设置监听的状态回调
     * @param monitorCallback 监听的状态回调
     */
    public static void setMonitorCallback(MonitorCallback monitorCallback) {
        sMonitorCallback = monitorCallback;
    }

    /**
     * 设置创建 Mqtt 的来源
     * @param mqttServiceProvider 为局域网内连接的主机提供 Mqtt
     */
    public static void setMqttServiceProvider(IMqttServiceProvider mqttServiceProvider) {
        sMqttServiceProvider = mqttServiceProvider;
    }

    /**
     * 设置监听网络
     * @param isLan true -> 仅在局域网内, false -> 云端
     */
    public static void monitorNetworkWithNetworkType(final boolean isLan) {
        // Asking for the current state again does nothing, so repeated calls never start duplicate
        // threads or fire the callback twice.
        if (isLan == isMonitor()) {
            return;
        }
        // Turning on starts the reply listener and then the 10 s search sender. Turning off stops
        // both and disconnects every LAN host, which also re-subscribes the main host's topics.
        if (isLan) {
            sIsMonitor = true;
            monitorStartLanSearchHost();
            monitorStartSendSearchHostMessage();
        } else {
            sIsMonitor = false;
            monitorStopLanSearchHost();
            monitorStopSendSearchHostMessage();
            disconnectAllLanHostServer();
        }
        // The callback receives the new state on the MQTT message thread, after the threads have
        // been started or stopped.
        if (sMonitorCallback != null) {
            runInMessageThread(new Runnable() {
                @Override
                public void run() {
                    sMonitorCallback.isMonitor(isLan);
                }
            });
        }
    }

    /**
     * 开启接收搜索的主机
     */
    private static void monitorStartLanSearchHost() {
        // Only reached after the state check in `monitorNetworkWithNetworkType`, so one listener
        // runs per monitoring period.
        sMonitorUdpSearchHostThread = new MonitorUdpSearchHostThread();
        sMonitorUdpSearchHostThread.start();
    }

    /**
     * 关闭监听局域网内主机(udp)的线程
     */
    private static void monitorStopLanSearchHost() {
        // `interrupt` closes this thread's socket asynchronously through the message thread
        // handler.
        if (sMonitorUdpSearchHostThread != null && !sMonitorUdpSearchHostThread.isInterrupted()) {
            sMonitorUdpSearchHostThread.interrupt();
            sMonitorUdpSearchHostThread = null;
        }
    }

    /**
     * 开启定时搜索主机
     */
    private static void monitorStartSendSearchHostMessage() {
        // Always creates a new instance, because the previous thread's `Timer` was cancelled in
        // `interrupt` and cannot be scheduled again.
        sMonitorUdpFindHostThread = new MonitorUdpFindHostThread();
        sMonitorUdpFindHostThread.start();
    }

    /**
     * 停止定时搜索主机
     */
    private static void monitorStopSendSearchHostMessage() {
        // `interrupt` cancels both the timer task and the timer, which stops further searches.
        if (sMonitorUdpFindHostThread != null && !sMonitorUdpFindHostThread.isInterrupted()) {
            sMonitorUdpFindHostThread.interrupt();
            sMonitorUdpFindHostThread = null;
        }
    }

    /**
     * 通过 Udp 方式收到主机信号, 开启连接逻辑(线程 MonitorUdpSearchHostThread)
     * 一个主机只连接一次
     * @param body 主机消息
     */
    private static synchronized void monitorFindHost(final JsonObject body) {
        // A reply must carry `id`, `host_mac` and `host_ip`; if any is missing it is ignored.
        // `host_mac` is checked but never read.
        boolean find = body.has("id") && body.has("host_mac") && body.has("host_ip");
        if (!find)
            return;

        // 获取主机 id
        final String hostId = body.get("id").getAsString();

        // A host id already in the set is skipped, so each host gets one connection until
        // `disconnectLanHostServer` removes it. The method is synchronized, so two replies for the
        // same id cannot both pass this check.
        if (lanHostIds.contains(hostId)) {
            return;
        }
        String hostIp = body.get("host_ip").getAsString();

        ConnectOption connectOption = new ConnectOption();
        connectOption.setServerUri(hostIp + ":" + "1883");

        final IMqttService iMqttService = monitorCreateMqttService(connectOption);
        // With no provider set, the host is not added to `lanHostIds`, so the next reply from the
        // same host tries again.
        if (iMqttService == null) {
            System.out.println("未设置 IMqttServiceProvider, 使用 UdpApi.setMqttServiceProvider(IMqttServiceProvider) 设置");
            return;
        }
        // State 20003 moves subscriptions onto this LAN connection. States 20004, 20005 and 20010
        // disconnect the host and remove it from the set, so a later reply can reconnect it. Any
        // other state is ignored.
        TaltatroMqtt.getInstance().connectHostServer(iMqttService, hostId, new OnMqttStateChangedListener() {
            @Override
            public void onStateChanged(String identification, int id, Throwable throwable) {
                if (id == 20003) {
                    judgeIfMainHost(hostId, iMqttService);
                } else if (id == 20004 || id == 20005 || id == 20010) {
                    disconnectLanHostServer(hostId);
                }
            }
        });
        // Added only after the connect request has been made, so a host with no service is never
        // recorded as connected.
        lanHostIds.add(hostId);

        // 回调
        notifyLanHostConnect(hostId);
    }

    /**
     * 判断与会话主机相同时, 需要重新订阅消息
     * @param hostId 应连接的 Id
     * @param innerService Mqtt 操作类
     */
    public static void judgeIfMainHost(String hostId, IMqttService innerService) {
        // 根据是否为会话主机, 做订阅
        String mainHostId = TaltatroMqtt.getInstance().getMainHostId();
        // When `hostId` is the main host, its `hostId + "mqtt"` topic (for example "H1mqtt" for
        // host "H1") and its session topic are unsubscribed on the main service and subscribed on
        // the LAN service. Both services must be non-null for this move. In every case the LAN
        // service also subscribes to the user id topic.
        IMqttService service = TaltatroMqtt.getInstance().getMainService();
        if (hostId.equals(mainHostId)) {
            if (service != null && innerService != null) {
                // 刷新 subscribe
                service.unsubscribe(hostId + "mqtt", null);
                innerService.subscribe(hostId + "mqtt", TaltatroMqtt.getInstance().getMqttQos(), null);

                String sessionId = TaltatroMqtt.getInstance().getHostSessionId(hostId);
                if (sessionId != null && !sessionId.isEmpty()) {
                    service.unsubscribe(sessionId, null);
                    innerService.subscribe(sessionId, TaltatroMqtt.getInstance().getMqttQos(), null);
                }
            }
        }
        // This runs whether or not the host is the main host, so every LAN connection receives
        // messages addressed to the user.
        if (innerService != null) {
            innerService.subscribe(TaltatroMqtt.getInstance().getUserId(), TaltatroMqtt.getInstance().getMqttQos(), null);
        }
    }

    /**
     * 断开"局域网内建立的主机连接", 并且从缓存中移除
     * @param hostId 主机 id
     */
    private static synchronized void disconnectLanHostServer(final String hostId) {
        // Steps run in order: disconnect, drop the id so the host can be found again, notify, then
        // re-subscribe the main host's topics through `subscribeAuto`.
        TaltatroMqtt.getInstance().disconnectHostServer(hostId);
        lanHostIds.remove(hostId);
        notifyLanHostDisconnect(hostId);
        changeSubscriptionServer();
    }

    /**
     * 退出局域网内监听, 断开所有的"局域网内建立的主机连接"
     */
    private static synchronized void disconnectAllLanHostServer() {
        // Each host is disconnected and notified before the set is cleared in one step.
        // `changeSubscriptionServer` runs once after the loop rather than once per host.
        for (String hostId : lanHostIds) {
            TaltatroMqtt.getInstance().disconnectHostServer(hostId);
            notifyLanHostDisconnect(hostId);
        }
        lanHostIds.clear();
        changeSubscriptionServer();
    }

    /**
     * 重新订阅会话主机的消息
     *  暂不管是否存在取消订阅
     */
    public static void changeSubscriptionServer() {
        // Does nothing without a main host id. Otherwise it subscribes the same two topics that
        // `judgeIfMainHost` moves: `mainHostId + "mqtt"` and, if one exists, the session id.
        String mainHostId = TaltatroMqtt.getInstance().getMainHostId();
        if (mainHostId != null && !mainHostId.isEmpty()) {
            TaltatroMqtt.getInstance().subscribeAuto(mainHostId, mainHostId + "mqtt", null);
            String sessionId = TaltatroMqtt.getInstance().getHostSessionId(mainHostId);
            if (sessionId != null && !sessionId.isEmpty()) {
                TaltatroMqtt.getInstance().subscribeAuto(mainHostId, sessionId, null);
            }
        }
    }

    /**
     * 通知局域网内建立 Mqtt 连接
     * @param hostId 建立连接的主机 Id
     */
    private static void notifyLanHostConnect(final String hostId) {
        // Skipped when no callback is set; otherwise the callback runs on the MQTT message thread
        // and not on the UDP listener thread.
        if (sMonitorCallback != null) {
            runInMessageThread(new Runnable() {
                @Override
                public void run() {
                    sMonitorCallback.onLanHostMqttConnect(hostId);
                }
            });
        }
    }

    /**
     * 通知局域网内断开 Mqtt 连接
     * @param hostId 断开连接的主机 Id
     */
    private static void notifyLanHostDisconnect(final String hostId) {
        // Called once per host id, including once for each host during
        // `disconnectAllLanHostServer`.
        if (sMonitorCallback != null) {
            runInMessageThread(new Runnable() {
                @Override
                public void run() {
                    sMonitorCallback.onLanHostMqttDisconnect(hostId);
                }
            });
        }
    }

    /**
     * 创建 MQTT 服务
     * @param connectOption 连接参数
     * @return 返回 MQTT 服务, 可能为 null
     */
    private static IMqttService monitorCreateMqttService(ConnectOption connectOption) {
        // Returns null when no provider is set; `monitorFindHost` checks for that and stops.
        if (sMqttServiceProvider != null) {
            return sMqttServiceProvider.createMqttService(connectOption);
        }
        return null;
    }

    /**
     * 执行该方法的代码会输出到 Mqtt 消息线程中
     * @param runnable 执行的方法
     */
    private static void runInMessageThread(final Runnable runnable) {
        // The wrapper catches any exception the callback throws, so it never reaches the message
        // thread handler; the stack trace is printed only in debug mode.
        TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    if (TaltatroMqtt.getInstance().isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 监听局域网内主机 SDK 初始化状态(以 Udp 的方式)
     */
    static final class MonitorUdpSearchHostThread extends StoppableThread {
        /**
         * Set in `run` on this thread and read in `interrupt` from another thread; both stay null
         * until `run` has created the socket.
         */
        private MulticastSocket multicastSocket = null;
        private InetAddress inetAddress = null;

        @Override
        public final void interrupt() {
            super.interrupt();
            // Closing the socket makes the blocked `receive` throw. The outer catch then ends
            // `run`, and its `finally` closes the socket again.
            if (multicastSocket != null && inetAddress != null) {
                TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Closing the socket ends the receiving.
                            if (inetAddress.isMulticastAddress()) {
                                multicastSocket.leaveGroup(inetAddress);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            multicastSocket.close();
                        }
                    }
                }
                );
            }
        }

        @Override
        public final void run() {
            try {
                // Binds `DEFAULT_PORT` and joins the group only for a multicast address; a unicast
                // `DEFAULT_IP` just listens on the port.
                multicastSocket = new MulticastSocket(DEFAULT_PORT);
                inetAddress = InetAddress.getByName(DEFAULT_IP);
                if (inetAddress.isMulticastAddress()) {
                    multicastSocket.joinGroup(inetAddress);
                }

                // `isStop` comes from `StoppableThread`; each pass blocks in `receive` until a
                // datagram arrives.
                while (!isStop) {
                    // A new 1024-byte buffer is used for each datagram. A longer datagram is cut
                    // to 1024 bytes and is dropped below unless the cut text still ends with "}".
                    byte[] buffer = new byte[1024];
                    DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length, inetAddress, DEFAULT_PORT);

                    multicastSocket.receive(datagramPacket);
                    // Decodes only the bytes actually received, using the platform default
                    // charset.
                    String msg = new String(buffer, 0, datagramPacket.getLength());

                    // 判断是否为 JSON 格式消息
                    if (msg.startsWith("{") && msg.endsWith("}")) {
                        try {
                            final UdpJsonMessageParseResult resultJson = parseUdpJsonMessage(msg);
                            final String cmd = resultJson.getCmd();
                            // Only cmd "0000" or "0002" leads to a connection attempt; every other
                            // cmd is ignored.
                            if ("0000".equals(cmd) || "0002".equals(cmd)) {
                                monitorFindHost(resultJson.getJsonObject());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // Reached on bind or join failures and when `interrupt` closes the socket; the
                // thread then ends.
                e.printStackTrace();
            } finally {
                if (multicastSocket != null) {
                    multicastSocket.close();
                }
            }
        }
    }

    /**
     * 定时在局域网内发送搜索主机消息(以 Udp 的方式)
     */
    static final class MonitorUdpFindHostThread extends StoppableThread {
        /**
         * Each run builds a new search payload with the current user id and sends it under cmd
         * "0002" to the default address, through the shared send executor.
         */
        private final TimerTask timeTask = new TimerTask() {
            @Override
            public void run() {
                // 定时发搜索主机消息, 10秒 钟搜索一下
                UDPFind.Publish udpFindMessage = new UDPFind.Publish(getUserId());
                sendUdpMsg(createMessage(System.currentTimeMillis(), "", "0002","", udpFindMessage));
            }
        };
        /**
         * `new Timer()` runs its own non-daemon thread, and that thread, not this one, does the
         * repeated sends.
         */
        private final Timer timer = new Timer();

        @Override
        public final void interrupt() {
            super.interrupt();
            timeTask.cancel();
            timer.cancel();
        }

        @Override
        public final void run() {
            // The first search goes out at once and then every 10000 ms. `run` returns right after
            // scheduling, while the timer keeps firing until `interrupt` cancels it.
            timer.schedule( timeTask, 0, 10000);
        }
    }

    /**
     * 接收局域网内的 Udp 消息并分发(以 Udp 的方式)
     */
    static final class UdpReceiverThread extends StoppableThread {
        /**
         * Uses the same socket setup and shutdown as `MonitorUdpSearchHostThread`, but passes
         * announcements on rather than connecting to them.
         */
        private MulticastSocket multicastSocket = null;
        private InetAddress inetAddress = null;

        @Override
        public final void interrupt() {
            super.interrupt();
            if (multicastSocket != null && inetAddress != null) {
                TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Closing the socket ends the receiving.
                            if (inetAddress.isMulticastAddress()) {
                                multicastSocket.leaveGroup(inetAddress);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            multicastSocket.close();
                        }
                    }
                }
                );
            }
        }

        @Override
        public final void run() {
            try {
                multicastSocket = new MulticastSocket(DEFAULT_PORT);
                inetAddress = InetAddress.getByName(DEFAULT_IP);
                if (inetAddress.isMulticastAddress()) {
                    multicastSocket.joinGroup(inetAddress);
                }

                // This loop runs from `initUpd` until `destroyUdp`, independent of whether
                // monitoring is on.
                while (!isStop) {
                    byte[] buffer = new byte[1024];
                    DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length, inetAddress, DEFAULT_PORT);
                    multicastSocket.receive(datagramPacket);
                    String msg = new String(buffer, 0, datagramPacket.getLength());

                    // 判断是否为 JSON 格式消息
                    if (msg.startsWith("{") && msg.endsWith("}")) {
                        try {
                            final UdpJsonMessageParseResult resultJson = parseUdpJsonMessage(msg);
                            final String cmd = resultJson.getCmd();
                            if ("0000".equals(cmd) || "0002".equals(cmd)) {
                                // Unlike the monitor listener, this passes the cmd and body on
                                // without checking for `id`, `host_mac` or `host_ip`.
                                MqttReportDispatcher.getInstance().handleUdpFind(cmd, resultJson.getJsonObject());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (multicastSocket != null) {
                    multicastSocket.close();
                }
            }
        }
    }

    /**
     * 监听局域网内建立主机 Mqtt 连接(以 Udp 的方式)
     */
    public interface MonitorCallback {
        /**
         * Called on the message thread with the new state each time
         * `monitorNetworkWithNetworkType` actually changes it.
         */
        void isMonitor(boolean isMonitor);
        /**
         * Called after a host id has been added to `lanHostIds` and its connect request has been
         * made.
         */
        void onLanHostMqttConnect(String hostId);
        /**
         * Called for each host removed, whether it was dropped after a state event or by leaving
         * monitoring.
         */
        void onLanHostMqttDisconnect(String hostId);
    }
}
