/*
 * Sends a host a broker IP and port under mqtt_ip and mqtt_port, as a system request on command
 * 30001 with op code w and the lmiot-system subtype.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostMqttUrl {

    public static class Publish extends DataPublish {
        @SerializedName("mqtt_ip")
        private String mqttIp;
        /**
         * The port is a String, so pass it as text, for example "1883", not as a number.
         */
        @SerializedName("mqtt_port")
        private String mqttPort;

        public Publish(String hostId, String mqttIp, String mqttPort) {
            setHostId(hostId);
            setOpCmd("30001");
            setConfig("");
            setOpCode("w");
            setSubtype("lmiot-system");
            setType("system");
            this.mqttIp = mqttIp;
            this.mqttPort = mqttPort;
        }

        public String getMqttIp() {
            return mqttIp;
        }

        public void setMqttIp(String mqttIp) {
            this.mqttIp = mqttIp;
        }

        public String getMqttPort() {
            return mqttPort;
        }

        public void setMqttPort(String mqttPort) {
            this.mqttPort = mqttPort;
        }
    }
}
