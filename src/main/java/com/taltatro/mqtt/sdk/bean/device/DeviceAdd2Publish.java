/*
 * Builds the outgoing request that sends a device configuration to a host. The constructor fills
 * the inherited DataPublish fields with the caller's user, host and config string and with fixed
 * header values. The config argument is a String, not a Config object, so a caller who uses Config
 * must turn it into text first and pass that text in. Config gives most keys a default, so a
 * Config with only a few setters called still writes those defaulted keys.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class DeviceAdd2Publish extends DataPublish {


    /**
     * Only userId, hostId and config vary. The command 10012, opcode bw, subtype lmiot-config and
     * type config are fixed, so this class can express only this one command.
     */
    public DeviceAdd2Publish(String userId, String hostId, String config) {
        setUserId(userId);
        setHostId(hostId);
        setConfig(config);
        setOpCmd("10012");
        setOpCode("bw");
        setSubtype("lmiot-config");
        setType("config");
    }


    /**
     * The constructor does not reference this class, which is a separate shape for the config
     * text. deviceId, mac, deviceType and deviceName have no initializer and stay null until set,
     * and Gson by default leaves null fields out of the JSON. The defaulted fields are written
     * unless a setter puts null into them.
     */
    public static class Config {

        @SerializedName("onoffline")
        private String onOffLine = "online";

        @SerializedName("model_id")
        private String modelId = "";

        @SerializedName("device_id")
        private String deviceId;

        private String mac;

        private String ep = "";

        /**
         * Written as zone_id, while the record received in DeviceAdd2HostRecv is read from
         * zone_code, so the two classes use different keys.
         */
        @SerializedName("zone_id")
        private String zoneId = "";

        @SerializedName("commun_mode")
        private String communicationMode = "wifi";

        @SerializedName("onoffnet")
        private String onOffNet = "onnet";

        @SerializedName("device_type")
        private String deviceType;

        @SerializedName("device_name")
        private String deviceName;

        @SerializedName("manufacturer_name")
        private String manufacturerName = "";

        private String status="";

        private String remark="";

        public String getOnOffLine() {
            return onOffLine;
        }

        public void setOnOffLine(String onOffLine) {
            this.onOffLine = onOffLine;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getEp() {
            return ep;
        }

        public void setEp(String ep) {
            this.ep = ep;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public String getCommunicationMode() {
            return communicationMode;
        }

        public void setCommunicationMode(String communicationMode) {
            this.communicationMode = communicationMode;
        }

        public String getOnOffNet() {
            return onOffNet;
        }

        public void setOnOffNet(String onOffNet) {
            this.onOffNet = onOffNet;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getManufacturerName() {
            return manufacturerName;
        }

        public void setManufacturerName(String manufacturerName) {
            this.manufacturerName = manufacturerName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

}
