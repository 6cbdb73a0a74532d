/*
 * Requests removal of a forwarder device from a zone as a config request on command 10041 with op
 * code d. The device-rename request uses the same command with op code u.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class InfraredForwarderRemoveDevicePublish extends DataPublish {
    @SerializedName("zone_id")
    private String zoneId;
    /**
     * The deviceId field is written under the type_id key, so the value passed as deviceId is what
     * the host receives as type_id.
     */
    @SerializedName("type_id")
    private String deviceId;

    public InfraredForwarderRemoveDevicePublish(String userId, String hostId, String zoneId, String deviceId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10041");
        setOpCode("d");
        setSubtype("lmiot-config");
        setType("config");
        this.zoneId = zoneId;
        this.deviceId = deviceId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
