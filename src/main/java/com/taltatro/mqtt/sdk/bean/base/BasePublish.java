/*
 * Envelope type that Gson turns into and out of the JSON frame; head holds routing and correlation
 * values, and body holds the attribute list and the data list.
 */
package com.taltatro.mqtt.sdk.bean.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The frame of every message: {"head":{...},"body":{"attributes":[...],"datas":[...]}}. Replies
 * use the same frame, and MessageParser reads head.cmd, head.time_stamp,
 * body.attributes[0].status.errcode and body.datas[0].
 */
public class BasePublish {
    private Head head;
    private Body body;

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Head's fields are all strings and none has a default, so any field a caller leaves unset is
     * null and dropped under Gson's default serialization.
     */
    public static class Head {
        private String cmd;
        @SerializedName("session_id")
        private String sessionId;
        private String version;
        /**
         * The request id: a reply carries the request's time_stamp back.
         */
        @SerializedName("time_stamp")
        private String timeStamp;
        private String uuid;
        private String topic;

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }

    public static class Body {
        /**
         * A Status, then an Info.
         */
        private List attributes;
        /**
         * data is declared as List<Object>. When writing, Gson uses each element's runtime type,
         * so a DataPublish subclass put here is written with all its fields. When reading, objects
         * come back as generic maps, which must be converted to a typed class such as a Recv.
         */
        @SerializedName("datas")
        private List<Object> data;

        /**
         * Elements parsed from JSON are generic maps, not Status or Info objects, because the list
         * has no element type.
         */
        public List getAttributes() {
            return attributes;
        }

        public void setAttributes(List attributes) {
            this.attributes = attributes;
        }

        public List<Object> getData() {
            return data;
        }

        public void setData(List<Object> data) {
            this.data = data;
        }
    }
}
