/*
 * Lookup of an account id by phone number: Publish sends user_phone with opCmd 01 and opCode
 * qry_user_id, and Recv returns account_id.
 */
package com.taltatro.mqtt.sdk.bean.user;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class UserGetIdByPhoneNumber {

    public static class Publish extends DataPublish {
        @SerializedName("user_phone")
        private String userPhone;

        /**
         * The constructor takes no account id, so userId and hostId are both empty strings, and so
         * are type and subtype.
         */
        public Publish(String userPhone) {
            this.userPhone = userPhone;
            setUserId("");
            setHostId("");
            setConfig("");
            setOpCmd("01");
            setOpCode("qry_user_id");
            setSubtype("");
            setType("");
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }

    public static class Recv extends DataRecv {
        @SerializedName("account_id")
        private String accountId;

        public String getAccountId() {
            return accountId;
        }
    }
}
