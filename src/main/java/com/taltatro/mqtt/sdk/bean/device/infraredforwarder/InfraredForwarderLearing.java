/*
 * Pairs a request with its reply for key learning on an infrared forwarder. Publish carries the
 * target device, zone, type and key, and Recv reads back the key the repeater reports. Publish
 * fixes its header in the constructor, so callers only fill the body through setters before
 * sending. Recv has getters only, so its values come from the parsed reply.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

/**
 * Starts (open_study) or stops (close_study) learning a key; the repeater answers with a 0100E report.
 */
public class InfraredForwarderLearing {

    public static class Publish extends DataPublish {
        @SerializedName("device_id")
        private String deviceId;
        @SerializedName("device_type")
        private String deviceType;
        @SerializedName("zone_id")
        private String zoneId;
        @SerializedName("type_id")
        private String typeId;
        @SerializedName("key_id")
        private String keyId;
        @SerializedName("key_name")
        private String keyName;
        /**
         * Held as state in Java but written under the onoff key; setState is the only way to fill
         * it.
         */
        @SerializedName("onoff")
        private String state;

        /**
         * Only user and host come in here. Config is blank, the command is 0100E and the op code
         * is x. Every body field stays null until its setter is called.
         */
        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("0100E");
            setOpCode("x");
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Has no SerializedName, so it reads the reply's onoff key by its Java field name, while
         * the other fields map snake_case keys.
         */
        private String onoff;
        @SerializedName("device_id")
        private String deviceId;
        @SerializedName("type_id")
        private String typeId;
        @SerializedName("key_id")
        private String keyId;
        @SerializedName("key_name")
        private String keyName;

        public String getOnoff() {
            return onoff;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getKeyId() {
            return keyId;
        }

        public String getKeyName() {
            return keyName;
        }
    }
}
