/*
 * Builds the request that adds a list of wifi devices to a host, and names its reply type. Unlike
 * the other requests here, Publish does not extend DataPublish. It declares its own opcmd and
 * opcode fields and carries the account id and host id directly, so it has none of the inherited
 * routing fields.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class WifiDeviceAdd {

    public static class Publish {
        @SerializedName("opcmd")
        private String opCmd;
        @SerializedName("opcode")
        private String opCode;
        @SerializedName("account_id")
        private String accountId;
        @SerializedName("host_id")
        private String hostId;
        /**
         * The device list goes out under the config key, where the DataPublish-based requests here
         * pass an empty string through setConfig.
         */
        private List<WifiDevice> config;

        public Publish(String accountId, String hostId, List<WifiDevice> config) {
            this.accountId = accountId;
            this.hostId = hostId;
            this.config = config;
            // Fixed at construction as "01" and "wifi_add"; the setters can overwrite them.
            this.opCmd = "01";
            this.opCode = "wifi_add";
        }

        public String getOpCmd() {
            return opCmd;
        }

        public void setOpCmd(String opCmd) {
            this.opCmd = opCmd;
        }

        public String getOpCode() {
            return opCode;
        }

        public void setOpCode(String opCode) {
            this.opCode = opCode;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getHostId() {
            return hostId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public List<WifiDevice> getConfig() {
            return config;
        }

        public void setConfig(List<WifiDevice> config) {
            this.config = config;
        }
    }

    public static class Recv extends DataRecv {
    }
}
