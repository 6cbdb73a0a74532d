/*
 * Logs an account in to a host. Publish sends the account id, password and zone with a
 * caller-chosen type, reusing the id as the envelope user id; Recv returns a session id, the
 * user's rights and an sspen value, each as a String.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class HostLogin {
    public static class Recv extends DataRecv {
        @SerializedName("session_id")
        private String sessionId;

        @SerializedName("user_rights")
        private String userRights;

        /**
         * Unannotated, so read from the key sspen, the same key HostAdminDealAuthorization.Publish
         * sends.
         */
        private String sspen;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getUserRights() {
            return userRights;
        }

        public void setUserRights(String userRights) {
            this.userRights = userRights;
        }

        public String getSspen() {
            return sspen;
        }

        public void setSspen(String sspen) {
            this.sspen = sspen;
        }
    }

    public static class Publish extends DataPublish {
        private String id;

        private String password;

        private String zone;

        /**
         * type is the only envelope value the caller picks; opCmd, opCode, subtype and config are
         * fixed to empty strings. The id argument fills both id and the envelope user id, so setId
         * later changes only the id key.
         */
        public Publish(String hostId, String id, String password, String type, String zone) {
            super();
            this.id = id;
            this.password = password;
            setType(type);
            this.zone = zone;

            setUserId(id);
            setHostId(hostId);
            setConfig("");
            setOpCmd("");
            setOpCode("");
            setSubtype("");
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
}
