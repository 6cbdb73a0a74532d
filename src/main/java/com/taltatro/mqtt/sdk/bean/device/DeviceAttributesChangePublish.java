/*
 * Request that names one device by device_id for command 10013 with opcode u and an empty config.
 * Beyond the DataPublish fields it carries only that id.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 更新设备属性数据
 */
public class DeviceAttributesChangePublish extends DataPublish {

    @SerializedName("device_id")
    private String deviceId;

    public DeviceAttributesChangePublish(String userId, String hostId, String deviceId) {
        this.deviceId = deviceId;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10013");
        setOpCode("u");
        setSubtype("lmiot-config");
        setType("config");
    }

    /**
     * Same as the first constructor except that type and subtype come from the caller instead of
     * config and lmiot-config. The command and opcode stay fixed.
     */
    public DeviceAttributesChangePublish(String userId, String hostId, String deviceId, String type, String subtype) {
        this.deviceId = deviceId;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10013");
        setOpCode("u");
        setSubtype(subtype);
        setType(type);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
