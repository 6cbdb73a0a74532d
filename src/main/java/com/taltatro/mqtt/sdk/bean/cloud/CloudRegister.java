/*
 * Builds the cloud registration request and names its reply type. Publish fills the inherited
 * routing fields so that the account id is also used as the user id, and Recv adds nothing to
 * DataRecv.
 */
package com.taltatro.mqtt.sdk.bean.cloud;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class CloudRegister {

    public static class Publish extends DataPublish {
        @SerializedName("account_id")
        private String accountId;
        @SerializedName("user_phone")
        private String userPhone;
        private String zone;

        public Publish(String accountId, String userPhone, String type, String zone) {
            this.accountId = accountId;
            this.userPhone = userPhone;
            this.zone = zone;
            // The account id is stored twice: once in account_id and once through the inherited
            // user id. Calling setAccountId later changes only the first copy.
            setUserId(accountId);
            setHostId("");
            setConfig("");
            setOpCmd("01");
            setOpCode("register");
            setSubtype("");
            setType(type);
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }
    }

    public static class Recv extends DataRecv {
    }
}
