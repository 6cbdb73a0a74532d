/*
 * Asks the lock for a record sync and reads back a count. Publish carries the same area id, local
 * id and sort type as the record read. Unlike that config request, it goes out as an app request
 * on command 01016 with op code x and the zigbee subtype. Recv exposes only count.
 */
package com.taltatro.mqtt.sdk.bean.device.jdlock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class JDLockSyncRecord {

    public static class Publish extends DataPublish {
        @SerializedName("area_id")
        private String areaId;
        @SerializedName("local_id")
        private String localId;
        @SerializedName("sort_type")
        private String sortType;

        public Publish(String userId, String hostId, String areaId, String localId, String sortType) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01016");
            setOpCode("x");
            setSubtype("zigbee");
            setType("app");
            this.areaId = areaId;
            this.localId = localId;
            this.sortType = sortType;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getLocalId() {
            return localId;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }

        public String getSortType() {
            return sortType;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Kept as a String, so parse it before doing arithmetic. It is null if the reply has no
         * count key.
         */
        private String count;

        public String getCount() {
            return count;
        }
    }
}
