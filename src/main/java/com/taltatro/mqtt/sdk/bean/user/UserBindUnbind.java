/*
 * Request for binding or unbinding an account and its reply. The opCode comes from the caller, so
 * one class serves both operations; Recv adds nothing to the base reply.
 */
package com.taltatro.mqtt.sdk.bean.user;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class UserBindUnbind {

    public static class Publish extends DataPublish {
        @SerializedName("account_id")
        private String accountId;
        @SerializedName("check_code")
        private String checkCode;

        /**
         * accountId fills the own account_id field and the base userId. hostId is empty and opCmd
         * is 01, and check_code is sent as given.
         */
        public Publish(String accountId, String opCode, String checkCode) {
            this.accountId = accountId;
            this.checkCode = checkCode;
            setUserId(accountId);
            setHostId("");
            setConfig("");
            setOpCmd("01");
            setOpCode(opCode);
            setSubtype("");
            setType("");
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getCheckCode() {
            return checkCode;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }
    }

    public static class Recv extends DataRecv {
    }
}
