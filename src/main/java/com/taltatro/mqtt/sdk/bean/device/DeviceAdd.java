/*
 * Pairs the request that switches a host's add mode with the report that answers it. Publish
 * carries the op command the caller picks, and Recv exposes the status and device id that Gson
 * reads back from the reply.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

/**
 * Opens (01001) or closes (01002) the host's add mode; the host answers with a 01001/01002 report carrying status.
 */
public class DeviceAdd {

    public static class Publish extends DataPublish {
        /**
         * Neither constructor sets deviceType or zoneId, so both stay null unless setDeviceType or
         * setZoneId is called before sending.
         */
        @SerializedName("device_type")
        private String deviceType;
        @SerializedName("zone_id")
        private String zoneId;

        /**
         * Fixes op code "x", subtype "zigbee" and type "app"; opCmd alone picks the action, for
         * example "01001" to open.
         */
        public Publish(String userId, String hostId, String opCmd) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd(opCmd);
            setOpCode("x");
            setSubtype("zigbee");
            setType("app");
        }

        /**
         * Works like the three-argument form, but the caller picks type and subtype instead of the
         * fixed "app" and "zigbee".
         */
        public Publish(String userId, String hostId, String opCmd, String type, String subtype) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd(opCmd);
            setOpCode("x");
            setSubtype(subtype);
            setType(type);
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
        private String status;
        @SerializedName("device_id")
        private String deviceId;

        public String getStatus() {
            return status;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }
}
