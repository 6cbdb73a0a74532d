package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

/**
 * The offline mutual control setting of a device (opcmd 10013).
 */
public class DeviceBindRecv extends DataRecv {
    @SerializedName("device_id")
    private String deviceId;
    private String value;

    public String getDeviceId() {
        return deviceId;
    }

    public String getValue() {
        return value;
    }
}
