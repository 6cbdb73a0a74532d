/*
 * Request for a host's version and its reply. Publish is a type app read with opCode r; Recv gives
 * the current version and, under new_version, a second version string.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class HostVersion {

    public static class Publish extends DataPublish {

        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("");
            setOpCode("r");
            setSubtype("");
            setType("app");
        }
    }

    public static class Recv extends DataRecv {
        private String version;
        /**
         * Read from the JSON key new_version, not newVersion.
         */
        @SerializedName("new_version")
        private String newVersion;

        public String getVersion() {
            return version;
        }

        public String getNewVersion() {
            return newVersion;
        }
    }
}
