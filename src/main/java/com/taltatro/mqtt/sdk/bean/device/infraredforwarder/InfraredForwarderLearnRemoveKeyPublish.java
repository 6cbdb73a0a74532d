/*
 * Builds a config request that deletes one learned key, named by key id and type id, from the
 * host. The constructor fixes every header value and takes the key fields, so an instance is ready
 * to send as soon as it is built.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class InfraredForwarderLearnRemoveKeyPublish extends DataPublish {
    @SerializedName("key_id")
    private String keyId;
    @SerializedName("type_id")
    private String typeId;
    /**
     * Has no SerializedName, so it goes out under the key dtype.
     */
    private String dtype;

    public InfraredForwarderLearnRemoveKeyPublish(String userId, String hostId, String keyId, String typeId, String dtype) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        // Shares command 10042 with the key rename and key list requests; only the op code d sets
        // it apart from their u and r.
        setOpCmd("10042");
        setOpCode("d");
        setSubtype("lmiot-config");
        setType("config");
        this.keyId = keyId;
        this.typeId = typeId;
        this.dtype = dtype;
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

    public String getDtype() {
        return dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }
}
