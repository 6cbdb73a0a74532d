/*
 * Asks for an NB lock to be opened. Publish carries an account id, device code, password and reg
 * with command 01 and op code unlock, and empty subtype and type. Recv adds no fields beyond the
 * base reply.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class NBLockUnlock {

    public static class Publish extends DataPublish {
        @SerializedName("account_id")
        private String accountId;
        /**
         * Sent under device_code, the same key the cloud's unlock request uses to name the lock.
         */
        @SerializedName("device_code")
        private String deviceId;
        private String password;
        private String reg;

        /**
         * Only the account and host are fixed here; device id, password and reg stay null until
         * their setters run. The account id is copied into the header user id at construction, so
         * setAccountId later changes only the body field.
         */
        public Publish(String accountId, String hostId) {
            this.accountId = accountId;
            setUserId(accountId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("unlock");
            setSubtype("");
            setType("");
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getReg() {
            return reg;
        }

        public void setReg(String reg) {
            this.reg = reg;
        }
    }

    public static class Recv extends DataRecv {
    }
}
