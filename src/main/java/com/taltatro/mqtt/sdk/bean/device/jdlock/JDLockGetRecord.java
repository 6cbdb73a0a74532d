/*
 * Reads lock records from the host. Publish sends an area id, local id and sort type as a config
 * request on command 10043 with op code r. Recv parses the reply's config list into Record entries
 * of id, action and time. Every value, time included, is kept as a String, so any ordering or
 * parsing is left to the caller.
 */
package com.taltatro.mqtt.sdk.bean.device.jdlock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class JDLockGetRecord {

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
            setOpCmd("10043");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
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
         * Null when the reply has no config key. Each element maps the keys id, action and time by
         * field name.
         */
        private List<Record> config;

        public List<Record> getConfig() {
            return config;
        }

        /**
         * Declared static, so Gson can create it without an outer Recv instance. It has getters
         * only.
         */
        public static class Record {
            private String id;
            private String action;
            private String time;

            public String getId() {
                return id;
            }

            public String getAction() {
                return action;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
