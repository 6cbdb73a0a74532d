/*
 * Carries a lock's status query and its answer. Publish sets the base envelope to opCmd 01 and
 * opCode get_state_info and adds only the device code; Recv maps the reply's status keys to string
 * fields. NBLockRecord reuses Recv for each log entry, so a change to its mapping changes how both
 * replies are read.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class NBLockState {
    /**
     * Every field is a String, so numeric values in the reply arrive as their text (a power of 85
     * reads as "85") and any conversion is left to the caller; absent keys stay null.
     */
    public static class Recv extends DataRecv {

        /**
         * signal_power and datetime are kept as raw strings; no unit or format is checked.
         */
        @SerializedName("signal_power")
        private String signal;

        @SerializedName("datetime")
        private String dateTime;

        @SerializedName("lock_way")
        private String lockWay;
        @SerializedName("lock_power")
        private String lockPower;
        @SerializedName("warn_code")
        private String warnCode;
        /**
         * The JSON key is system_langue as written; only the annotation decides parsing, not the
         * field name.
         */
        @SerializedName("system_langue")
        private String systemLanguage;
        @SerializedName("system_volume")
        private String systemVolume;
        @SerializedName("system_time")
        private String systemTime;
        @SerializedName("system_versions")
        private String systemVersion;
        @SerializedName("user_code")
        private String userCode;
        /**
         * Has no annotation, so it is read from the key value itself.
         */
        private String value;

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLockWay() {
            return lockWay;
        }

        public void setLockWay(String lockWay) {
            this.lockWay = lockWay;
        }

        public String getLockPower() {
            return lockPower;
        }

        public void setLockPower(String lockPower) {
            this.lockPower = lockPower;
        }

        public String getWarnCode() {
            return warnCode;
        }

        public void setWarnCode(String warnCode) {
            this.warnCode = warnCode;
        }

        public String getSystemLanguage() {
            return systemLanguage;
        }

        public void setSystemLanguage(String systemLanguage) {
            this.systemLanguage = systemLanguage;
        }

        public String getSystemVolume() {
            return systemVolume;
        }

        public void setSystemVolume(String systemVolume) {
            this.systemVolume = systemVolume;
        }

        public String getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(String systemTime) {
            this.systemTime = systemTime;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }

        public String getSignal() {
            return signal;
        }

        public void setSignal(String signal) {
            this.signal = signal;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }

    /**
     * Unlike the log request, it sends no page number, only the device code.
     */
    public static class Publish extends DataPublish {
        @SerializedName("device_code")
        private String deviceId;


        /**
         * Config, subtype and type are set to empty strings explicitly, the same way the other
         * lock requests set them.
         */
        public Publish(String userId, String hostId, String deviceId) {
            super();
            this.deviceId = deviceId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("get_state_info");
            setSubtype("");
            setType("");
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
