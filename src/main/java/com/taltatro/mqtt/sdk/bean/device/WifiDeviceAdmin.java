/*
 * Pairs the request and reply for the wifi_qry_admin operation. Publish carries the requesting
 * code, the host and a device code. Recv returns the admin account id for that device.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class WifiDeviceAdmin {

    public static class Recv extends DataRecv {

        /**
         * The reply key admin_account_id is read into adminUserId. It is null if the key is
         * absent.
         */
        @SerializedName("admin_account_id")
        private String adminUserId;

        public String getAdminUserId() {
            return adminUserId;
        }

        public void setAdminUserId(String adminUserId) {
            this.adminUserId = adminUserId;
        }
    }

    public static class Publish extends DataPublish {

        @SerializedName("device_code")
        private String deviceId;

        /**
         * The code argument becomes the inherited user id. Config, subtype and type are set to
         * empty strings, and opCmd is set to "01", the same fixed values every request class in
         * this package sends.
         */
        public Publish(String code, String hostId, String deviceId) {
            this.deviceId = deviceId;
            setUserId(code);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("wifi_qry_admin");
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
