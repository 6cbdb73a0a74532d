/*
 * Query for an account's details and its reply. Publish sends account_id with opCmd 01, opCode
 * qry_user_info and no host; Recv gives back only the user's phone number.
 */
package com.taltatro.mqtt.sdk.bean.user;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class UserInfo {

    public static class Publish extends DataPublish {
        @SerializedName("account_id")
        private String accountId;

        /**
         * accountId becomes both the own account_id field and the base userId; a later
         * setAccountId updates only the field.
         */
        public Publish(String accountId) {
            this.accountId = accountId;
            setUserId(accountId);
            setHostId("");
            setConfig("");
            setOpCmd("01");
            setOpCode("qry_user_info");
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
        @SerializedName("user_phone")
        private String userPhone;

        public String getUserPhone() {
            return userPhone;
        }
    }
}
