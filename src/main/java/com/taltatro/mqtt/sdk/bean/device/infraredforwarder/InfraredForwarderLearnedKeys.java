/*
 * Lists the keys learned for one type. Publish asks the host with command 10042 and op code r,
 * sending a key id and a type id. Recv holds the answer as a list whose entries reuse
 * InfraredForwarderLearnSettingKeyNamePublish, so each entry exposes device, type, key id and
 * name.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class InfraredForwarderLearnedKeys {

    public static class Publish extends DataPublish {
        @SerializedName("key_id")
        private String keyId;
        @SerializedName("type_id")
        private String typeId;

        public Publish(String userId, String hostId, String keyId, String typeId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10042");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
            this.keyId = keyId;
            this.typeId = typeId;
        }

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Read from the reply's config key. It is null when the reply has no such key and an empty
         * list when the array holds no keys.
         */
        private List<InfraredForwarderLearnSettingKeyNamePublish> config;

        public List<InfraredForwarderLearnSettingKeyNamePublish> getConfig() {
            return config;
        }
    }
}
