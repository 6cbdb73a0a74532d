/*
 * Pairs the wifi_qry request, which lists an account's devices, with its reply. Publish sends the
 * account id. Recv returns the account id and a list of WifiDevice entries.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

public class WifiDeviceList {

    public static class Recv extends DataRecv {

        @SerializedName("account_id")
        private String accountId;

        /**
         * Without an annotation, Gson maps this field to the JSON key config. It is null, not
         * empty, when the reply omits that key.
         */
        private List<WifiDevice> config;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public List<WifiDevice> getConfig() {
            return config;
        }

        public void setConfig(List<WifiDevice> config) {
            this.config = config;
        }
    }

    public static class Publish extends DataPublish {

        @SerializedName("account_id")
        private String accountId;

        /**
         * One accountId fills both the account_id field and the inherited user id. The request
         * therefore carries the same value twice, and changing it later through setAccountId
         * updates only account_id.
         */
        public Publish(String accountId, String hostId) {
            this.accountId = accountId;
            setUserId(accountId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("wifi_qry");
            setSubtype("");
            setType("");
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }
}
