/*
 * Pairs a request for infrared codes with its reply. Publish uses op command "01" with op code
 * "ir_code" and selects by type, brand, remote and key ids. Recv returns a list of strings from
 * the reply's config key.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class InfraredForwarderCode {

    public static class Publish extends DataPublish {
        @SerializedName("type_id")
        private String typeId;
        @SerializedName("brand_id")
        private String brandId;
        @SerializedName("remote_id")
        private String remoteId;
        @SerializedName("key_id")
        private String keyId;

        /**
         * Only the user and host ids come from the constructor. The four selection ids are set
         * afterwards through setters and otherwise stay null.
         */
        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("ir_code");
            setSubtype("");
            setType("");
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setRemoteId(String remoteId) {
            this.remoteId = remoteId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }
    }

    public static class Recv extends DataRecv {
        private List<String> config;

        public List<String> getConfig() {
            return config;
        }
    }
}
