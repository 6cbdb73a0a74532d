/*
 * Static helpers that API classes share for building and sending command messages and for
 * registering their reply callbacks. publish picks the target topic and session id from the host
 * id and draws a random non-negative message id. createMessage wraps the command and arguments
 * into a BasePublish JSON, which publish hands to TaltatroMqtt.publishAuto. The returned id is
 * what callers pass to addCallback, which registers with the MessageParser, and later to
 * removeCallback. Settings such as OS, user id, company and session ids are read from and written
 * to the TaltatroMqtt singleton.
 */
package com.taltatro.mqtt.sdk;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.taltatro.mqtt.sdk.bean.base.BasePublish;
import com.taltatro.mqtt.sdk.bean.base.Info;
import com.taltatro.mqtt.sdk.bean.base.Status;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class BaseApi {
    /**
     * Registers the callback with the shared MessageParser under the message id with a 10000 ms
     * timeout. It returns the id unchanged so the call can wrap the id that publish returned.
     */
    protected static long addCallback(int key, long msgId, IBaseCallback<?> callback, Type type) {
        TaltatroMqtt.getInstance().getMessageParser().register(key, msgId, 10000L, callback, type);
        return msgId;
    }

    protected static long addCallback(int key, long msgId, long timeOut, IBaseCallback<?> callback, Type type) {
        TaltatroMqtt.getInstance().getMessageParser().register(key, msgId, timeOut, callback, type);
        return msgId;
    }

    /**
     * Both the MessageParser and the MqttReportDispatcher are keyed by the decimal text of the id,
     * so 42 is removed as "42".
     */
    public static void removeCallback(long msgId) {
        String idStr = String.valueOf(msgId);
        MessageParser.InstanceHolder.INSTANCE.cancel(idStr);
        MqttReportDispatcher.getInstance().clearCallback(idStr);
    }

    /**
     * An empty host id makes the message go to the custom cloud topic with the cloud session id.
     */
    protected static long publish(String cmd, Object... args) {
        return publish("", cmd, args);
    }

    protected static long publish(String hostId, String cmd, Object... args) {
        return publish(hostId, TaltatroMqtt.getInstance().getOs(), cmd, args);
    }

    protected static long publish(String hostId, String os, String cmd, Object... args) {
        String topic;
        String sessionId;
        // A non-empty host id is both the topic and the key for that host's session id; null or
        // empty selects the cloud topic and the cloud session id.
        if (hostId != null && !hostId.isEmpty()) {
            sessionId = getHostSessionId(hostId);
            topic = hostId;
        } else {
            topic = TaltatroMqtt.getInstance().getCustomCloudTopic();
            sessionId = getCloudSessionId();
        }
        // These commands are sent without a session id.
        if ("3001".equals(cmd) || "3002".equals(cmd) || "1002".equals(cmd) || "1001".equals(cmd)) {
            sessionId = "";
        }
        // Masking with Long.MAX_VALUE clears the sign bit, so the id is never negative; for
        // example, high bits 0x8000000000000001 become 1.
        long msgId = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
        // publishAuto chooses between the host's service and the main service from hostId and
        // topic.
        TaltatroMqtt.getInstance().publishAuto(hostId, topic, createMessage(msgId, topic, os, cmd, sessionId, args));
        return msgId;
    }

    /**
     * The head carries the command, the session id and the message id as its timestamp, and it
     * carries the target topic only when a custom cloud topic is set. The body's attributes hold a
     * Status with an empty bean and an Info with the OS and client type, and its data holds args
     * in order.
     */
    protected static String createMessage(long msgId, String topic, String os, String cmd, String sessionId, Object... args) {
        BasePublish basePublish = new BasePublish();
        BasePublish.Head head = new BasePublish.Head();
        head.setCmd(cmd);
        head.setSessionId(sessionId);
        head.setVersion("255564354534535-345234-452345");
        head.setTimeStamp(String.valueOf(msgId));
        head.setUuid("");
        String cloudTopic = TaltatroMqtt.getInstance().getCustomCloudTopic();
        if (cloudTopic != null && !cloudTopic.isEmpty()) {
            head.setTopic(topic);
        }
        basePublish.setHead(head);
        BasePublish.Body body = new BasePublish.Body();
        Status status = new Status();
        Status.StatusBean statusBean = new Status.StatusBean();
        status.setStatus(statusBean);
        Info info = new Info();
        Info.InfoBean infoBean = new Info.InfoBean();
        infoBean.setOs(os);
        infoBean.setType(TaltatroMqtt.getInstance().getType());
        info.setInfo(infoBean);
        List attributes = new ArrayList<>();
        attributes.add(status);
        attributes.add(info);
        body.setAttributes(attributes);
        // Copies args into an ArrayList, so the body holds its own growable list rather than the
        // fixed-size view from Arrays.asList.
        body.setData(new ArrayList<>(Arrays.asList(args)));
        basePublish.setBody(body);
        return toJson(basePublish);
    }

    protected static String createMessage(long msgId, String topic, String cmd, String sessionId, Object... args) {
        return createMessage(msgId, topic, TaltatroMqtt.getInstance().getOs(), cmd, sessionId, args);
    }

    protected static String toJson(Object src) {
        return GsonHelper.GsonHolder.INSTANCE.toJson(src);
    }

    protected static JsonElement toJsonTree(Object src) {
        return GsonHelper.GsonHolder.INSTANCE.toJsonTree(src);
    }

    private static String getCloudSessionId() {
        return TaltatroMqtt.getInstance().getCloudSessionId();
    }

    protected static void setCloudSessionId(String sessionId) {
        TaltatroMqtt.getInstance().setCloudSessionId(sessionId);
    }

    protected static void setHostSessionId(String hostId, String sessionId) {
        TaltatroMqtt.getInstance().setHostSessionId(hostId, sessionId);
    }

    private static String getHostSessionId(String hostId) {
        return TaltatroMqtt.getInstance().getHostSessionId(hostId);
    }

    protected static String getUserId() {
        return TaltatroMqtt.getInstance().getUserId();
    }

    protected static String getCompany() {
        return TaltatroMqtt.getInstance().getCompany();
    }

    /**
     * Keys the singleton's 30-entry LRU map by the class's toString, such as "class Foo". On a
     * miss it builds the Type with TypeToken and stores it, so later calls for the same class
     * reuse it.
     */
    protected static <T> Type getCallbackType(Class<T> tClass) {
        Type type = TaltatroMqtt.getInstance().getCallbackTypeCacheMap().get(tClass.toString());
        if (type == null) {
            type = TypeToken.get(tClass).getType();
            TaltatroMqtt.getInstance().getCallbackTypeCacheMap().put(tClass.toString(), type);
        }
        return type;
    }

    protected static String getCurrentTime() {
        return getCurrentTime(new Date());
    }

    protected static String getCurrentTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * Math.random is below 1.0 and the cast truncates, so the result is the text of an int from 0
     * to 9999.
     */
    protected static String getRandomSeq() {
        return String.valueOf((int) (Math.random() * 10000.0d));
    }

    protected static String getAddDeviceType(String addDeviceMode) {
        return DeviceTypeUtils.getInstant().getAddDeviceType(addDeviceMode);
    }

    /**
     * Falls back to "zigbee" when the lookup returns null or empty, or throws any Exception.
     */
    protected static String getModeSubtype(String mode) {
        try {
            String subType = DeviceTypeUtils.getInstant().getModeSubtype(mode);
            if (subType != null && !subType.isEmpty()) {
                return subType;
            }
            return "zigbee";
        } catch (Exception e) {
            return "zigbee";
        }
    }

    /**
     * Ignores mode and always returns "app".
     */
    protected static String getModeType(String mode) {
        return "app";
    }
}
