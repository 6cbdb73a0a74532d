/*
 * Read request for automations (opcmd 10018, opcode r) that passes an auto_id alongside the common
 * keys, plus its reply. Gson parses the reply's config rows into AutoCreatePublish objects, so
 * list rows and create requests share one field mapping.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class AutoList {

    public static class Publish extends DataPublish {
        @SerializedName("auto_id")
        private String autoId;

        public Publish(String userId, String hostId, String autoId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10018");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
            // A null autoId is left out of the default Gson output rather than sent as null.
            this.autoId = autoId;
        }

        public String getAutoId() {
            return autoId;
        }

        public void setAutoId(String autoId) {
            this.autoId = autoId;
        }
    }

    public static class Recv extends DataRecv {
        private List<AutoCreatePublish> config;

        public List<AutoCreatePublish> getConfig() {
            return config;
        }
    }
}
