/*
 * Request for the object records of a host and its reply. Publish adds the user whose records are
 * wanted and a range string to a config read with opCmd 10030. Recv lists each record as an object
 * id, an action and a time, all kept as strings.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class ObjectRecord {

    public static class Publish extends DataPublish {
        /**
         * Sent as record_user_id and kept separate from the base userId, so the two may differ.
         */
        @SerializedName("record_user_id")
        private String recordUserId;
        /**
         * The range string is passed through as given, and its format is not checked here.
         */
        private String range;

        public Publish(String userId, String hostId, String recordUserId, String range) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10030");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
            this.recordUserId = recordUserId;
            this.range = range;
        }

        public String getRecordUserId() {
            return recordUserId;
        }

        public void setRecordUserId(String recordUserId) {
            this.recordUserId = recordUserId;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * The reply's config key holds the array, and a missing key leaves this list null.
         */
        private List<Record> config;

        public List<Record> getConfig() {
            return config;
        }

        public static class Record {
            @SerializedName("obj_id")
            private String objId;
            private String action;
            private String time;

            public String getObjId() {
                return objId;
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
