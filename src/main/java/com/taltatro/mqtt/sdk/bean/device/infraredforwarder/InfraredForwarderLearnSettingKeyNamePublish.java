/*
 * Carries one learned key's device, type, key id and name, and is sent as a config request on
 * command 10042 with op code u. The same type is also the element type of the learned-keys reply
 * list, so its getters read the parsed reply entries too.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * One learned key.
 */
public class InfraredForwarderLearnSettingKeyNamePublish extends DataPublish {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("key_id")
    private String keyId;
    @SerializedName("key_name")
    private String keyName;

    /**
     * Sets only the header. Device, type, key id and name stay null until their setters run, so
     * fill them before sending.
     */
    public InfraredForwarderLearnSettingKeyNamePublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10042");
        setOpCode("u");
        setSubtype("lmiot-config");
        setType("config");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
