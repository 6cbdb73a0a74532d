/*
 * Describes a firmware update exchange. A caller fills an OtaInfo, including LOCAL or REMOTE as
 * its path type, and passes it to Publish. The Publish constructor copies each of OtaInfo's eight
 * values into its own fields and sets command 0101D, opcode x, subtype lmiot-zigbee and type app.
 * Report is the reply side, with a device's id, zone, type, status, percent and report time as
 * strings. The path type must be set on OtaInfo before Publish is built, because the copy calls
 * getPathType, which dereferences the enum.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class DeviceOta {

    public static class Publish extends DataPublish {

        /**
         * Java name deviceId but written under the id key, while OtaInfo holds the same value
         * under a field with no annotation.
         */
        @SerializedName("id")
        private String deviceId;

        @SerializedName("device_type")
        private String deviceType;


        @SerializedName("md5_sum")
        private String md5Sum;

        @SerializedName("image_type")
        private String imageType;


        @SerializedName("manufacturer_id")
        private String manufacturerId;


        @SerializedName("firmware_version")
        private String firmwareVersion;


        @SerializedName("ota_file")
        private String otaFile;


        @SerializedName("path_type")
        private String pathType;


        /**
         * Copies each value once, here. The copied values are immutable Strings, so later setter
         * calls on the OtaInfo do not reach this request. A null otaInfo throws
         * NullPointerException at the first getter call.
         */
        public Publish(String userId, String hostId, OtaInfo otaInfo) {
            this.deviceId = otaInfo.getDeviceId();
            this.deviceType = otaInfo.getDeviceType();
            this.firmwareVersion = otaInfo.getFirmwareVersion();
            this.imageType = otaInfo.getImageType();
            this.manufacturerId = otaInfo.getManufacturerId();
            this.md5Sum = otaInfo.getMd5Sum();
            this.otaFile = otaInfo.getOtaFile();
            // This is where the enum becomes text, so Publish writes local or remote under
            // path_type. If OtaInfo's pathType was never set, getPathType throws
            // NullPointerException and the request is not built.
            this.pathType = otaInfo.getPathType();
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("0101D");
            setOpCode("x");
            setSubtype("lmiot-zigbee");
            setType("app");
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

        public String getMd5Sum() {
            return md5Sum;
        }

        public void setMd5Sum(String md5Sum) {
            this.md5Sum = md5Sum;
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

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public String getOtaFile() {
            return otaFile;
        }

        public void setOtaFile(String otaFile) {
            this.otaFile = otaFile;
        }

        public String getPathType() {
            return pathType;
        }

        public void setPathType(String pathType) {
            this.pathType = pathType;
        }
    }



    /**
     * Input holder for Publish. Its deviceId and deviceType have no SerializedName, so if Gson
     * reads or writes an OtaInfo directly, those keys are deviceId and deviceType rather than
     * Publish's id and device_type.
     */
    public static class OtaInfo {

        private String deviceId;

        private String deviceType;

        @SerializedName("md5_sum")
        private String md5Sum;

        @SerializedName("image_type")
        private String imageType;


        @SerializedName("manufacturer_id")
        private String manufacturerId;


        @SerializedName("firmware_version")
        private String firmwareVersion;


        @SerializedName("ota_file")
        private String otaFile;


        /**
         * Stored as the enum and turned into text only by the getter, so the setter takes
         * OTAPathType while getPathType returns String.
         */
        private OTAPathType pathType;

        /**
         * Reads value without a null check. For example, new OtaInfo().getPathType() throws
         * NullPointerException, but after setPathType(OTAPathType.REMOTE) it returns remote.
         */
        public String getPathType() {
            return pathType.getValue();
        }

        public void setPathType(OTAPathType pathType) {
            this.pathType = pathType;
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

        public String getMd5Sum() {
            return md5Sum;
        }

        public void setMd5Sum(String md5Sum) {
            this.md5Sum = md5Sum;
        }

        public String getOtaFile() {
            return otaFile;
        }

        public void setOtaFile(String otaFile) {
            this.otaFile = otaFile;
        }
    }



    /**
     * Reply read through DataRecv with six String fields. Because percent is text, any numeric
     * comparison needs the caller to parse it first.
     */
    public static class Report extends DataRecv {

        @SerializedName("id")
        private String id;

        @SerializedName("zone_id")
        private String zoneId;


        @SerializedName("device_type")
        private String deviceType;

        private String status;

        private String percent;


        @SerializedName("report_time")
        private String reportTime;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }
    }

    /**
     * Each constant carries the exact string that Publish sends under path_type, so a new constant
     * must be given the text it should send.
     */
    public enum OTAPathType {
        LOCAL("local"),
        REMOTE("remote");

        private String value;

        OTAPathType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }


}
