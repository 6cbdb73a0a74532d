/*
 * Builds one zigbee request to the host with op command "01006" and op code "x", naming the target
 * by device id and device type.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class DeviceRebootPublish extends DataPublish {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type")
    private String deviceType;

    /**
     * Only the ids come from the caller. Config is empty, and subtype "zigbee" and type "app" are
     * fixed, the same values the add-mode request uses.
     */
    public DeviceRebootPublish(String userId, String hostId, String deviceId, String deviceType) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01006");
        setOpCode("x");
        setSubtype("zigbee");
        setType("app");
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
