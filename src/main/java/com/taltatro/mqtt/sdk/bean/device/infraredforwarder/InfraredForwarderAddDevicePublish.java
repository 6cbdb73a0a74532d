/*
 * Builds a config write, op command "10041" with op code "w", that pairs a zone id with one
 * InfraredDevice nested whole under the device key.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class InfraredForwarderAddDevicePublish extends DataPublish {
    @SerializedName("zone_id")
    private String zoneId;
    private InfraredDevice device;

    /**
     * zoneId is a separate top-level value and is not copied into the device, so the device's own
     * zone_id key can hold a different value.
     */
    public InfraredForwarderAddDevicePublish(String userId, String hostId, String zoneId, InfraredDevice device) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10041");
        setOpCode("w");
        setSubtype("lmiot-config");
        setType("config");
        this.zoneId = zoneId;
        this.device = device;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public InfraredDevice getDevice() {
        return device;
    }

    public void setDevice(InfraredDevice device) {
        this.device = device;
    }
}
