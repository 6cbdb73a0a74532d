/*
 * Pairs a query with its reply about which host a device is bound to. Publish sends command 01
 * with opcode qry_device_bindhost and an empty config, type and subtype, and Recv reads back
 * bindhostid and the device code. Both map the Java field deviceId to the device_code key, not to
 * the device_id key that other requests in this package use.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

/**
 * 查询子设备的绑定信息
 */
public class DeviceCheckAdd2Host {


    public static class Recv extends DataRecv {

        @SerializedName("bindhostid")
        private String bindHostId;

        /**
         * Stays null if the reply omits device_code, and bindHostId likewise stays null when
         * bindhostid is absent.
         */
        @SerializedName("device_code")
        private String deviceId;

        public String getBindHostId() {
            return bindHostId;
        }

        public void setBindHostId(String bindHostId) {
            this.bindHostId = bindHostId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }


    public static class Publish extends DataPublish {

        @SerializedName("device_code")
        private String deviceId;

        public Publish(String userId, String hostId, String deviceId) {
            this.deviceId = deviceId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("qry_device_bindhost");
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
