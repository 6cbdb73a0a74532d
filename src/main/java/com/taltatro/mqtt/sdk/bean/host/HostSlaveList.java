/*
 * Request for a host's child list and its reply. Publish sets opCmd 10054 with opCode r, and
 * HostSlaveRemovePublish uses the same opCmd with opCode d. Recv reads the reply's config array as
 * HostSlave records.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class HostSlaveList {

    public static class Publish extends DataPublish {

        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10054");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
        }
    }

    public static class Recv extends DataRecv {
        private List<HostSlave> config;

        public List<HostSlave> getConfig() {
            return config;
        }
    }
}
