/*
 * Asks the cloud for the hosts tied to an account (opcmd 01, opcode qry_host_list) and maps the
 * reply to a list of host ids and names.
 */
package com.taltatro.mqtt.sdk.bean.cloud;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class CloudHostList {

    public static class Publish extends DataPublish {
        @SerializedName("account_id")
        private String accountId;

        public Publish(String accountId) {
            this.accountId = accountId;
            // The account id is sent twice, as account_id and as user_id. Host id, config, subtype
            // and type are set to empty strings, so all of these keys are present in the JSON.
            setUserId(accountId);
            setHostId("");
            setConfig("");
            setOpCmd("01");
            setOpCode("qry_host_list");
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

    public static class Recv extends DataRecv {
        private List<Host> config;

        public List<Host> getConfig() {
            return config;
        }

        /**
         * Host has getters only; Gson fills it from each config entry.
         */
        public static class Host {
            @SerializedName("host_id")
            private String hostId;
            @SerializedName("host_name")
            private String hostName;

            public String getHostId() {
                return hostId;
            }

            public String getHostName() {
                return hostName;
            }
        }
    }
}
