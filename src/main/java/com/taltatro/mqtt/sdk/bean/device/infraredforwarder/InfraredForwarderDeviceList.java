/*
 * Request and reply beans for fetching the devices attached to an infrared forwarder. Publish
 * carries the forwarder's device_id in a config-type request with opCmd "10041" and opCode "r".
 * Recv reads the reply's "config" key as a list of InfraredDevice.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

public class InfraredForwarderDeviceList {

    public static class Publish extends DataPublish {
        @SerializedName("device_id")
        private String deviceId;

        /**
         * Only deviceId varies; every other header field is fixed, and config is sent as ""
         * because the reply returns the list under that same key.
         */
        public Publish(String userId, String hostId, String deviceId) {
            this.deviceId = deviceId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10041");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Typed as a list, so the reply's "config" must be a JSON array for Gson to parse it; if
         * the key is absent, the field stays null rather than becoming an empty list.
         */
        private List<InfraredDevice> config;

        public List<InfraredDevice> getConfig() {
            return config;
        }

        public void setConfig(List<InfraredDevice> config) {
            this.config = config;
        }
    }
}
