/*
 * Builds a zigbee-subtype app request naming a host owner, an applying account and an sspen value,
 * with empty opCmd and opCode; Recv adds nothing to the base reply.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class HostAdminDealAuthorization {

    public static class Recv extends DataRecv{

    }

    public static class Publish extends DataPublish{
        @SerializedName("own_id")
        private String ownerId;

        private String sspen ;

        @SerializedName("apply_account_id")
        private String authId;

        /**
         * Argument order is hostId before userId, unlike most requests here. userId becomes
         * own_id, while targetUserId fills both the envelope user id and apply_account_id, so the
         * message is sent under the applying account's id rather than the owner's.
         */
        public Publish(String hostId, String userId, String targetUserId,String sspen) {
            super();
            this.ownerId = userId;
            setUserId(targetUserId);
            this.authId = targetUserId;
            this.sspen = sspen;
            setHostId(hostId);
            setConfig("");
            setOpCmd("");
            setOpCode("");
            setSubtype("zigbee");
            setType("app");
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public String getSspen() {
            return sspen;
        }

        public void setSspen(String sspen) {
            this.sspen = sspen;
        }

        public String getAuthId() {
            return authId;
        }

        public void setAuthId(String authId) {
            this.authId = authId;
        }
    }
}
