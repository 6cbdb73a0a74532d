/*
 * Builds one fixed request to the host about a single zigbee device, op command "0100F" with op
 * code "w". It carries the device's id, type and zone alongside the inherited routing fields.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class DeviceDate {

    public static class Publish extends DataPublish {
        @SerializedName("device_id")
        private String deviceId;
        @SerializedName("device_type")
        private String deviceType;
        @SerializedName("zone_id")
        private String zoneId;

        /**
         * Every routing value except the user and host ids is fixed here. The three device values
         * are stored as given, with no check for null or empty.
         */
        public Publish(String userId, String hostId, String deviceId, String deviceType, String zoneId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("0100F");
            setOpCode("w");
            setSubtype("lmiot-zigbee");
            setType("app");
            this.deviceId = deviceId;
            this.deviceType = deviceType;
            this.zoneId = zoneId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }
}
