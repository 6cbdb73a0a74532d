/*
 * Holds a sensor report as Gson reads it. Device id and type come from their snake_case keys, and
 * the reading is kept in value as an unparsed string.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

/**
 * A sensor's report (opcmd 00055).
 */
public class DeviceSensorReportRecv extends DataRecv {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type")
    private String deviceType;
    private String value;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getValue() {
        return value;
    }
}
