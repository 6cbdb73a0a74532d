/*
 * Reads the host's need_read flag and timeout. Publish is a config request on command 10055 with
 * op code r and no body. Recv returns both values as strings. The write request uses the same
 * command with op code w.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class HostReadAttributeTimeoutGet {

    public static class Publish extends DataPublish {

        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10055");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
        }
    }

    public static class Recv extends DataRecv {
        @SerializedName("need_read")
        private String needRead;
        private String timeout;

        public String getNeedRead() {
            return needRead;
        }

        public String getTimeout() {
            return timeout;
        }
    }
}
