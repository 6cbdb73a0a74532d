/*
 * Read request for the automation condition list (opcmd 10022, opcode r) and its reply. Gson
 * parses the reply's config rows into AutoConditionCreatePublish objects, so each row reuses the
 * create request's field mapping.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class AutoConditionList {

    public static class Publish extends DataPublish {

        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10022");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
        }
    }

    public static class Recv extends DataRecv {
        private List<AutoConditionCreatePublish> config;

        public List<AutoConditionCreatePublish> getConfig() {
            return config;
        }
    }
}
