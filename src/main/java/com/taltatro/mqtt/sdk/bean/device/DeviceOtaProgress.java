/*
 * Queries progress for one device and reads the answer. Publish sends op command "0101F" with op
 * code "r" for a device given by id, type and zone. Recv exposes the percent and status the host
 * returns, all as strings.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class DeviceOtaProgress {

    public static class Publish extends DataPublish {
        @SerializedName("device_id")
        private String deviceId;
        @SerializedName("device_type")
        private String deviceType;
        @SerializedName("zone_id")
        private String zoneId;

        /**
         * Only the user and host ids and the three device values come from the caller; every other
         * routing value is fixed.
         */
        public Publish(String userId, String hostId, String deviceId, String deviceType, String zoneId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("0101F");
            setOpCode("r");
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

    public static class Recv extends DataRecv {
        /**
         * Gson reads the device id from the reply's id key, not from device_id as in the request.
         */
        @SerializedName("id")
        private String deviceId;
        /**
         * The percent arrives as a string and is not parsed here, so a caller converting it must
         * handle non-numeric text.
         */
        private String percent;
        private String status;

        public String getDeviceId() {
            return deviceId;
        }

        public String getPercent() {
            return percent;
        }

        public String getStatus() {
            return status;
        }
    }
}
