/*
 * A process-wide singleton that owns the main MQTT service, one service per host id, and the
 * settings and session ids used when building messages. Connecting a service adds the given state
 * listener, calls init and then connect, and routes every message that service receives to the
 * shared MessageParser. subscribeAuto, unsubscribeAuto and publishAuto use the host's service when
 * one is registered and otherwise fall back to the main service. The one exception is publishAuto,
 * which sends cloud-topic messages through the main service even when the host has a service.
 * getOs, getUserId and getCompany throw until their setters have been called.
 */
package com.taltatro.mqtt.sdk;

import com.taltatro.mqtt.sdk.api.UdpApi;
import com.taltatro.mqtt.sdk.cache.LruCache;
import com.taltatro.mqtt.sdk.callback.IMqttMessageThreadHandler;
import com.taltatro.mqtt.sdk.callback.OnMessageArrivedListener;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;
import com.taltatro.mqtt.sdk.callback.OnMqttStateChangedListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;

public final class TaltatroMqtt {
    private final String LMIOT_CLOUD_MSG_TOPIC = "Server001";
    private final String SDK_VERSION = "1.0.1.1";
    private String mCloudSessionId = "";
    private String mCompany;
    /**
     * Holds at most 30 callback Types, keyed by class text; BaseApi.getCallbackType fills it.
     */
    private final LruCache<String, Type> mCallbackTypeCacheMap = new LruCache<>(30);
    /**
     * publishAuto compares topics with this value to decide whether a message goes through the
     * main service.
     */
    private String mCustomCloudTopic = this.LMIOT_CLOUD_MSG_TOPIC;
    private final int MQTT_QOS_DEFAULT = 0;
    private boolean isDebug = false;
    private final MessageParser mMessageParser = MessageParser.InstanceHolder.INSTANCE;
    /**
     * A no-op result listener for every publish, so publish successes and failures are not
     * reported to anyone.
     */
    private final OnMqttActionListener mOnMqttActionListener = new OnMqttActionListener() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(Throwable cause) {
        }
    };
    private IMqttMessageThreadHandler mMqttMessageThreadHandler;
    private IMqttService mMainMqttService = null;
    private String mMainMqttServerIp = "";
    private String mMainHostId = "";
    /**
     * Both maps are keyed by host id; a host service is found here before the main service is
     * tried.
     */
    private final HashMap<String, IMqttService> mHostMqttServiceMap = new HashMap<>();
    private final HashMap<String, String> mHostSessionIdMap = new HashMap<>();
    /**
     * Both timestamps start at 0 and are only stored and returned by this class.
     */
    private long mLastTimeLoginHostTimeStamp = 0;
    private long mLastTimeRegisterHostTimeStamp = 0;
    private String mOs;
    private String mUserId;

    /**
     * JVM class initialization creates the instance exactly once, on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final TaltatroMqtt INSTANCE = new TaltatroMqtt();
    }

    private TaltatroMqtt() {
        System.out.println("Taltatro MQTT version -> " + getSdkVersion());
    }

    public static TaltatroMqtt getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Accepts a service only while the main IP is empty; a second call before disconnectMainServer
     * just logs a warning. The listener is added before init and connect so it is registered for
     * the states they report.
     */
    public final void connectMainServer(IMqttService service, OnMqttStateChangedListener listener) {
        String newServiceIp = service.getServerIp();
        if (this.mMainMqttServerIp != null && this.mMainMqttServerIp.isEmpty()) {
            this.mMainMqttServerIp = newServiceIp;
            this.mMainMqttService = service;
            if (listener != null) {
                service.addOnStateChangedListener(listener);
            }
            service.init();
            service.connect();
            service.addOnMessageArrivedListener(new OnMessageArrivedListener() {
                @Override
                public final void onMessageArrived(String host, String topic, String content) {
                    TaltatroMqtt.this.mMessageParser.handleMessage(host, topic, content);
                }
            });
            return;
        }
        LogUtils2.warning("The " + newServiceIp + " service was connected! Return!");
    }

    /**
     * Resetting the IP to empty is what lets connectMainServer accept a new main service.
     */
    public final void disconnectMainServer() {
        if (this.mMainMqttService != null) {
            this.mMainMqttService.destroy();
            this.mMainMqttService = null;
        }
        this.mMainMqttServerIp = "";
    }

    public final IMqttService getMainService() {
        return this.mMainMqttService;
    }

    /**
     * A host that already has a service keeps it; the new service is neither stored nor connected.
     */
    public final void connectHostServer(IMqttService service, String host, OnMqttStateChangedListener listener) {
        if (hasHostMqttService(host)) {
            LogUtils2.warning("The " + host + " service was connected! Return!");
            return;
        }
        this.mHostMqttServiceMap.put(host, service);
        if (listener != null) {
            service.addOnStateChangedListener(listener);
        }
        service.init();
        service.connect();
        service.addOnMessageArrivedListener(new OnMessageArrivedListener() {
            @Override
            public final void onMessageArrived(String host, String topic, String content) {
                TaltatroMqtt.this.mMessageParser.handleMessage(host, topic, content);
            }
        });
    }

    /**
     * Destroys the service before dropping it, so its retry executor stops; unknown hosts are
     * ignored.
     */
    public final void disconnectHostServer(String host) {
        if (hasHostMqttService(host)) {
            this.mHostMqttServiceMap.get(host).destroy();
            this.mHostMqttServiceMap.remove(host);
        }
    }

    public final void disconnectAllHostServer() {
        for (IMqttService service : this.mHostMqttServiceMap.values()) {
            service.destroy();
        }
        this.mHostMqttServiceMap.clear();
    }

    public final boolean hasHostMqttService(String host) {
        return this.mHostMqttServiceMap.containsKey(host);
    }

    public final IMqttService getHostMqttService(String host) {
        return this.mHostMqttServiceMap.get(host);
    }

    /**
     * Moves the subscription from the old host's "<id>mqtt" topic to the new one, each through
     * subscribeAuto routing; for hostid "H1" the topic is "H1mqtt". A null hostid only
     * unsubscribes the old topic.
     */
    public final void setMainHost(String hostid) {
        if (this.mMainHostId != null && !this.mMainHostId.isEmpty()) {
            unsubscribeAuto(this.mMainHostId, this.mMainHostId + "mqtt", null);
        }
        this.mMainHostId = hostid;
        if (this.mMainHostId != null) {
            subscribeAuto(this.mMainHostId, this.mMainHostId + "mqtt", null);
            if (UdpApi.isMonitor()) {
                UdpApi.judgeIfMainHost(this.mMainHostId, getInstance().getHostMqttService(this.mMainHostId));
            }
        }
    }

    public final String getMainHostId() {
        return this.mMainHostId;
    }

    public final String getCloudSessionId() {
        return this.mCloudSessionId;
    }

    public final void setCloudSessionId(String sessionId) {
        this.mCloudSessionId = sessionId;
    }

    final void setHostSessionId(String host, String sessionId) {
        this.mHostSessionIdMap.put(host, sessionId);
    }

    /**
     * Unknown hosts yield "", the same value that publish uses for commands sent without a session
     * id.
     */
    public final String getHostSessionId(String host) {
        if (this.mHostSessionIdMap.containsKey(host)) {
            return this.mHostSessionIdMap.get(host);
        }
        return "";
    }

    public final void subscribe(IMqttService service, String topic, OnMqttActionListener listener) {
        service.subscribe(topic, getMqttQos(), listener);
    }

    /**
     * If neither a host service nor a main service exists, the listener, when given, receives an
     * IllegalArgumentException synchronously instead of a broker result.
     */
    public final void subscribeAuto(String host, String topic, OnMqttActionListener listener) {
        if (hasHostMqttService(host)) {
            subscribe(this.mHostMqttServiceMap.get(host), topic, listener);
        } else if (this.mMainMqttService != null) {
            subscribe(this.mMainMqttService, topic, listener);
        } else {
            String errorMsg = "[subscribeAuto] Has no main mqtt service or " + host + " host mqtt service!";
            LogUtils2.warning(errorMsg);
            if (listener != null) {
                listener.onFailure(new IllegalArgumentException(errorMsg));
            }
        }
    }

    public final void unsubscribe(IMqttService service, String topic, OnMqttActionListener listener) {
        service.unsubscribe(topic, listener);
    }

    public final void unsubscribeAuto(String host, String topic, OnMqttActionListener listener) {
        if (hasHostMqttService(host)) {
            this.mHostMqttServiceMap.get(host).unsubscribe(topic, listener);
        } else if (this.mMainMqttService != null) {
            this.mMainMqttService.unsubscribe(topic, listener);
        } else {
            String errorMsg = "[unsubscribeAuto] Has no main mqtt service or " + host + " host mqtt service!";
            LogUtils2.warning(errorMsg);
            if (listener != null) {
                listener.onFailure(new IllegalArgumentException(errorMsg));
            }
        }
    }

    /**
     * Logs the message with the service's server IP before handing it to the service.
     */
    public final void publish(IMqttService service, String topic, String msg) {
        String host = service.getServerIp();
        logIpAndTopicMessage(host, topic, msg, true);
        service.publish(topic, msg, getMqttQos(), this.mOnMqttActionListener);
    }

    /**
     * There are three cases. With no host service, the message goes through the main service if
     * one exists, and otherwise only a warning is logged. With a host service, it goes through
     * that host service unless the topic equals the custom cloud topic and a main service exists,
     * in which case it goes through the main service. Logging happens only when the chosen IP is
     * non-empty.
     */
    public final void publishAuto(String host, String topic, String msg) {
        String str;
        if (!hasHostMqttService(host) && this.mMainMqttService != null) {
            str = this.mMainMqttServerIp;
            this.mMainMqttService.publish(topic, msg, getMqttQos(), this.mOnMqttActionListener);
        } else if (!hasHostMqttService(host) || !this.mCustomCloudTopic.equals(topic) || this.mMainMqttService == null) {
            if (hasHostMqttService(host)) {
                IMqttService service = this.mHostMqttServiceMap.get(host);
                str = service.getServerIp();
                service.publish(topic, msg, getMqttQos(), this.mOnMqttActionListener);
            } else {
                LogUtils2.warning("[publishAuto] Has no main mqtt service or " + host + " host mqtt service!");
                str = null;
            }
        } else {
            // Cloud topic messages go through the main service even when a host service exists.
            str = this.mMainMqttServerIp;
            this.mMainMqttService.publish(topic, msg, getMqttQos(), this.mOnMqttActionListener);
        }
        if (str != null && !str.isEmpty()) {
            logIpAndTopicMessage(str, topic, msg, true);
        }
    }

    final void logIpAndTopicMessage(String ip, String topic, String message, boolean isPublish) {
        LogUtils2.info("ip:" + ip + " topic:" + topic + (isPublish ? " PUBLISH" : " RECV") + " ----------------->\n" + LogUtils2.formatJson(message));
    }

    public final void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    final String getCustomCloudTopic() {
        return this.mCustomCloudTopic;
    }

    public final void setCustomCloudTopic(String customCloudTopic) {
        this.mCustomCloudTopic = customCloudTopic;
    }

    /**
     * Throws IllegalArgumentException when no company, or an empty one, has been set.
     */
    public final String getCompany() {
        if (this.mCompany == null || this.mCompany.isEmpty()) {
            throw new IllegalArgumentException("Company 不能为空");
        }
        return this.mCompany;
    }

    public final void setCompany(String company) {
        this.mCompany = company;
    }

    /**
     * Throws IllegalArgumentException when no user id, or an empty one, has been set;
     * autoSubscribeUserId in IMqttService depends on this value.
     */
    public final String getUserId() {
        if (this.mUserId == null || this.mUserId.isEmpty()) {
            throw new IllegalArgumentException("UserId 不能为空");
        }
        return this.mUserId;
    }

    public final void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * Throws IllegalArgumentException when no OS, or an empty one, has been set; BaseApi.publish
     * reads it for every message that does not pass its own OS.
     */
    final String getOs() {
        if (this.mOs == null || this.mOs.isEmpty()) {
            throw new IllegalArgumentException("OS 不能为空");
        }
        return this.mOs;
    }

    public final void setOs(String os) {
        this.mOs = os;
    }

    /**
     * Always 0, the QoS used for every subscribe and publish here.
     */
    public final int getMqttQos() {
        return 0;
    }

    public final IMqttMessageThreadHandler getMqttMessageThreadHandler() {
        return this.mMqttMessageThreadHandler;
    }

    public final void setMqttMessageThreadHandler(IMqttMessageThreadHandler mqttMessageThreadHandler) {
        this.mMqttMessageThreadHandler = mqttMessageThreadHandler;
    }

    final MessageParser getMessageParser() {
        return this.mMessageParser;
    }

    public final LruCache<String, Type> getCallbackTypeCacheMap() {
        return this.mCallbackTypeCacheMap;
    }

    public final String getSdkVersion() {
        return "1.0.1.1";
    }

    /**
     * Returns true if "<prefix>/<json file name>" already exists. Otherwise it returns whether
     * loading the config from assets succeeded.
     */
    public final boolean initDeviceTypeUtils(String jsonFilePathPrefix) {
        DeviceTypeUtils.getInstant().setJsonFilePathPrefix(jsonFilePathPrefix);
        if (new File(jsonFilePathPrefix + "/" + DeviceTypeUtils.getInstant().getJsonFileName()).exists()) {
            return true;
        }
        return DeviceTypeUtils.getInstant().loadConfigFromAssetsFileWithResult();
    }

    public final long getLastTimeRegisterHostTimeStamp() {
        return this.mLastTimeRegisterHostTimeStamp;
    }

    public final void setLastTimeRegisterHostTimeStamp(long registerTimeStamp) {
        this.mLastTimeRegisterHostTimeStamp = registerTimeStamp;
    }

    public final long getLastTimeLoginHostTimeStamp() {
        return this.mLastTimeLoginHostTimeStamp;
    }

    public final void setLastTimeLoginHostTimeStamp(long loginTimeStamp) {
        this.mLastTimeLoginHostTimeStamp = loginTimeStamp;
    }

    /**
     * Written as the client type into the Info attribute of every message that
     * BaseApi.createMessage builds.
     */
    final String getType() {
        return "app";
    }
}
