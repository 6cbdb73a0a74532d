/*
 * Lists an NB lock's users. Publish sends the account id and a zone host id with command 01 and op
 * code wifi_user_list. Recv parses the reply's config array into User entries of code, name and
 * remark, each read-only.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class NBLockUserList {

    public static class Publish extends DataPublish {
        @SerializedName("account_id")
        private String accountId;
        /**
         * The zone host id goes out under device_code, the key the unlock request uses for the
         * lock.
         */
        @SerializedName("device_code")
        private String zoneHostId;

        /**
         * The account id feeds both the account_id key and the header user id. Setting it later
         * through setAccountId changes only the body field.
         */
        public Publish(String accountId, String hostId, String zoneHostId) {
            this.accountId = accountId;
            this.zoneHostId = zoneHostId;
            setUserId(accountId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("wifi_user_list");
            setSubtype("");
            setType("");
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getZoneHostId() {
            return zoneHostId;
        }

        public void setZoneHostId(String zoneHostId) {
            this.zoneHostId = zoneHostId;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Null when the reply has no config key, and an empty list when the array has no users.
         */
        private List<User> config;

        public List<User> getConfig() {
            return config;
        }

        /**
         * Its user_code key is the one the remark request writes from its zoneHostId.
         */
        public static class User {
            @SerializedName("user_code")
            private String userCode;
            @SerializedName("user_name")
            private String userName;
            private String remark;

            public String getUserCode() {
                return userCode;
            }

            public String getUserName() {
                return userName;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
