/*
 * Read request for a host's security setting and its reply. Publish fixes opCmd 10052, opCode r,
 * subtype lmiot-config and type config; Recv holds the single security string and has no setter.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class HostSecurity {

    public static class Publish extends DataPublish {

        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10052");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
        }
    }

    public static class Recv extends DataRecv {
        private String security;

        public String getSecurity() {
            return security;
        }
    }
}
