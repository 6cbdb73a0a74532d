/*
 * Pairs the request for a host's device list with the reply that carries it. Publish sends command
 * 10012 with opcode r, subtype lmiot-config, type config and an empty config string, and it adds
 * no fields of its own. Recv maps the reply's config key to a list of Device records, each a flat
 * set of String fields bound to snake_case keys. Publish shares command, subtype and type with
 * DeviceAdd2Publish, so among the fixed header values only the opcode differs: r here versus bw
 * there.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

public class DeviceList {


    /**
     * Adds only the device list to the common reply fields it inherits from DataRecv.
     */
    public static class Recv extends DataRecv{

        /**
         * Gson fills this from the reply's config key, and it stays null when that key is missing,
         * so check for null before iterating.
         */
        private List<Device> config;


        public List<Device> getConfig() {
            return config;
        }

        public void setConfig(List<Device> config) {
            this.config = config;
        }

        /**
         * One entry of the config array. Every field is a String, so rssi, version numbers and
         * similar values arrive as text and must be parsed by callers. Keys not declared here are
         * dropped when Gson reads the entry.
         */
        public static class Device {

            @SerializedName("device_id")
            private String deviceId;

            @SerializedName("device_name")
            private String deviceName;

            @SerializedName("device_type")
            private String deviceType;


            @SerializedName("device_img")
            private String deviceImg;


            /**
             * status, rssi, mac, ep and hide have no annotation, so their JSON key equals the Java
             * field name, and renaming one of these fields changes which key is read.
             */
            private String status;


            /**
             * Named online but holds the raw onoffline string rather than a boolean, and onNet
             * below holds the raw onoffnet string in the same way.
             */
            @SerializedName("onoffline")
            private String online;


            @SerializedName("onoffnet")
            private String onNet;


            @SerializedName("commun_mode")
            private String communicationMode;


            /**
             * Four version strings are kept apart: hw_version here, soft_version, stack_version
             * and firmware_version further down. This class never combines or compares them.
             */
            @SerializedName("hw_version")
            private String hardwareVersion;


            @SerializedName("soft_version")
            private String softwareVersion;

            @SerializedName("stack_version")
            private String stackVersion;


            /**
             * manufacturer_name here and manufacturer_id further down are separate keys, and
             * either is null when the reply omits it.
             */
            @SerializedName("manufacturer_name")
            private String manufacturerName;


            @SerializedName("model_id")
            private String modelId;


            private String rssi;


            private String mac;


            private String ep;


            /**
             * Raw text of the hide key, and nothing in this class converts it to a flag.
             */
            private String hide;


            /**
             * The only field with an initializer. Gson creates Device through its no-argument
             * constructor, so getZoneId returns an empty string instead of null when the reply has
             * no zone_id key.
             */
            @SerializedName("zone_id")
            private String zoneId = "";


            /**
             * The area_one id and name arrive as separate keys, and this class does not keep them
             * consistent with each other. The area_two pair below works the same way.
             */
            @SerializedName("area_one_id")
            private String primaryAreaId;


            @SerializedName("area_one_name")
            private String primaryAreaName;


            @SerializedName("area_two_id")
            private String secondaryAreaId;


            @SerializedName("area_two_name")
            private String secondaryAreaName;

            /**
             * Named createDate but read from create_time, and kept as the unparsed string the
             * reply sends.
             */
            @SerializedName("create_time")
            private String createDate;

            /**
             * date_code is a different key from create_time, and both are stored as text without
             * parsing.
             */
            @SerializedName("date_code")
            private String dateCode;

            /**
             * firmware_version, image_type and manufacturer_id use the same key names as in
             * DeviceOta's OtaInfo and Publish. A Device from this list therefore holds values in
             * the form those OTA fields take.
             */
            @SerializedName("firmware_version")
            private String firmwareVersion;

            @SerializedName("image_type")
            private String imageType;

            @SerializedName("manufacturer_id")
            private String manufacturerId;


            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getDeviceImg() {
                return deviceImg;
            }

            public void setDeviceImg(String deviceImg) {
                this.deviceImg = deviceImg;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOnline() {
                return online;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            public String getOnNet() {
                return onNet;
            }

            public void setOnNet(String onNet) {
                this.onNet = onNet;
            }

            public String getCommunicationMode() {
                return communicationMode;
            }

            public void setCommunicationMode(String communicationMode) {
                this.communicationMode = communicationMode;
            }

            public String getHardwareVersion() {
                return hardwareVersion;
            }

            public void setHardwareVersion(String hardwareVersion) {
                this.hardwareVersion = hardwareVersion;
            }

            public String getSoftwareVersion() {
                return softwareVersion;
            }

            public void setSoftwareVersion(String softwareVersion) {
                this.softwareVersion = softwareVersion;
            }

            public String getStackVersion() {
                return stackVersion;
            }

            public void setStackVersion(String stackVersion) {
                this.stackVersion = stackVersion;
            }

            public String getManufacturerName() {
                return manufacturerName;
            }

            public void setManufacturerName(String manufacturerName) {
                this.manufacturerName = manufacturerName;
            }

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getRssi() {
                return rssi;
            }

            public void setRssi(String rssi) {
                this.rssi = rssi;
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

            public String getHide() {
                return hide;
            }

            public void setHide(String hide) {
                this.hide = hide;
            }

            public String getZoneId() {
                return zoneId;
            }

            public void setZoneId(String zoneId) {
                this.zoneId = zoneId;
            }

            public String getPrimaryAreaId() {
                return primaryAreaId;
            }

            public void setPrimaryAreaId(String primaryAreaId) {
                this.primaryAreaId = primaryAreaId;
            }

            public String getPrimaryAreaName() {
                return primaryAreaName;
            }

            public void setPrimaryAreaName(String primaryAreaName) {
                this.primaryAreaName = primaryAreaName;
            }

            public String getSecondaryAreaId() {
                return secondaryAreaId;
            }

            public void setSecondaryAreaId(String secondaryAreaId) {
                this.secondaryAreaId = secondaryAreaId;
            }

            public String getSecondaryAreaName() {
                return secondaryAreaName;
            }

            public void setSecondaryAreaName(String secondaryAreaName) {
                this.secondaryAreaName = secondaryAreaName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getDateCode() {
                return dateCode;
            }

            public void setDateCode(String dateCode) {
                this.dateCode = dateCode;
            }

            public String getFirmwareVersion() {
                return firmwareVersion;
            }

            public void setFirmwareVersion(String firmwareVersion) {
                this.firmwareVersion = firmwareVersion;
            }

            public String getImageType() {
                return imageType;
            }

            public void setImageType(String imageType) {
                this.imageType = imageType;
            }

            public String getManufacturerId() {
                return manufacturerId;
            }

            public void setManufacturerId(String manufacturerId) {
                this.manufacturerId = manufacturerId;
            }
        }

    }



    /**
     * Carries no payload beyond DataPublish. The constructor fills every header value, so the
     * caller gives only the user and host.
     */
    public static class Publish extends DataPublish {


        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10012");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
        }

    }

}
