/*
 * Query for a count of messages and its reply, built like MsgPushSettingList but with opCode
 * msg_undeal_count. Recv keeps the count as a string.
 */
package com.taltatro.mqtt.sdk.bean.msg;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class MsgUnDealCount {

    public static class Publish extends DataPublish {
        @SerializedName("account_id")
        private String accountId;

        public Publish(String accountId, String hostId) {
            this.accountId = accountId;
            setUserId(accountId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("msg_undeal_count");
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
        /**
         * This is a string, not a number, so callers that need arithmetic must parse it and handle
         * a null or non-numeric value.
         */
        private String count;

        public String getCount() {
            return count;
        }
    }
}
