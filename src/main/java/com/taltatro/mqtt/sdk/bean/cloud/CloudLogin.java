/*
 * Login request to the cloud (opcmd 01, opcode login) and its reply, which returns a session id.
 */
package com.taltatro.mqtt.sdk.bean.cloud;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class CloudLogin {

    public static class Publish extends DataPublish {
        @SerializedName("account_id")
        private String accountId;
        private String password;
        private String zone;

        /**
         * type is passed straight through to DataPublish's type key, while subtype and host id are
         * empty; as in the host list request, accountId also fills user_id.
         */
        public Publish(String accountId, String password, String type, String zone) {
            this.accountId = accountId;
            this.password = password;
            this.zone = zone;
            setUserId(accountId);
            setHostId("");
            setConfig("");
            setOpCmd("01");
            setOpCode("login");
            setSubtype("");
            setType(type);
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }
    }

    /**
     * The reply's session_id uses the same JSON key as Head's session id; a missing key leaves
     * sessionId null, so a caller should check it together with code before use.
     */
    public static class Recv extends DataRecv {
        @SerializedName("session_id")
        private String sessionId;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
